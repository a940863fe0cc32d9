package c.i.a.a;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the payment gateway SDK's request: valid with a merchant id and an amount. */
public class d_2 {
    public int e, f;
    public JSONObject g;

    public d_2(Context context, String address) {
    }

    public void a(j answer) {
        answer.a(!g.optString("merchant").isEmpty() && g.optLong("amount") > 0);
    }
}
