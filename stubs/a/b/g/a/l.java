package a.b.g.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;

/** Stand-in: the support AlertDialog; c is the dialog itself. */
public class l extends AlertDialog {
    public final l c = this;

    protected l(Context context) { super(context); }

    public void a(CharSequence message) { setMessage(message); }

    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        setButton(which, text, listener);
    }

    public static class a_2 {
        private final Context context;

        public a_2(Context context) { this.context = context; }

        public l a() { return new l(context); }
    }
}
