package c.i.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the payment gateway SDK (no server). It answers unpaid unless a test's own call sets paid. */
public class k {
    public static boolean paid;
    private static final k instance = new k();
    public Context b;
    public h c;

    public interface RequestListener {
        void onPaymentRequest(int status, String authority, Uri gateway, Intent intent);
    }

    public interface VerifyListener {
        void onVerification(boolean verified);
    }

    public static k a(Context context) {
        instance.b = context;
        return instance;
    }

    public void a(Uri callback, VerifyListener listener) {
        String authority = callback.getQueryParameter("Authority");
        // Verification is decided locally from paid, c's Authority and Status OK; the real SDK
        // asks its server.
        boolean verified = paid && c != null && authority != null && authority.equals(c.authority)
                && "OK".equals(callback.getQueryParameter("Status"));
        listener.onVerification(verified);
    }
}
