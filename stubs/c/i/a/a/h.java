package c.i.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the payment gateway SDK's request body. */
public class h {
    public String a, e, f, authority;
    public long b;

    public JSONObject a() throws JSONException {
        return new JSONObject().put("merchant", a).put("amount", b).put("description", e).put("callback", f);
    }

    public String b() { return "https://gateway.example/request"; }
}
