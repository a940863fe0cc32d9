package c.d.a.a.d;

import android.content.Context;
import android.view.View;

/** Stand-in for the PDF viewer's scroll handle. */
public class b_2 extends View {
    public b_2(Context context) { super(context); }
}
