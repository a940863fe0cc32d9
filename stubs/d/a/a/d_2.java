package d.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/** Small replacement for the toast library (not served); it shows no icon. */
public class d_2 {
    public static final Typeface a_4 = Typeface.DEFAULT;
    public static Typeface b = a_4;
    public static int c = 16;
    public static boolean d_3 = true;
    private static boolean queue = true;
    private static Toast last;

    public static void a(Typeface typeface) { b = typeface; }

    public static void a(int textSize) { c = textSize; }

    public static void a(boolean tintIcon) { d_3 = tintIcon; }

    public static void b(boolean allowQueue) { queue = allowQueue; }

    public static Toast a(Context context, CharSequence text, Drawable icon, int tint, int textColor, int duration,
                          boolean withIcon, boolean shouldTint) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTypeface(b);
        view.setTextSize(c);
        view.setTextColor(textColor);
        if (shouldTint) view.setBackgroundColor(tint);
        if (!queue && last != null) last.cancel();
        last = new Toast(context);
        last.setView(view);
        last.setDuration(duration);
        return last;
    }
}
