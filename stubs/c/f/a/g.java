package c.f.a;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

/** Stand-in for the key-value store: hands on to Hawk. */
public class g {
    public static final g a_4 = new g();

    public static HawkBuilder a(Context context) { return Hawk.init(context); }

    public static void a(HawkBuilder builder) { builder.build(); }

    public boolean contains(String key) { return Hawk.contains(key); }

    public <T> T a(String key) { return Hawk.get(key); }
}
