package c.i.a.a;

import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

/** Stand-in for the payment gateway SDK's answer: status 100 for a valid request. */
public class j {
    private final h request;
    private final k.RequestListener listener;

    public j(k instance, h request, k.RequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    void a(boolean valid) {
        if (!valid) {
            listener.onPaymentRequest(-1, null, null, null);
            return;
        }
        // The authority here is a random UUID, whereas the real gateway's server issues it.
        request.authority = UUID.randomUUID().toString();
        Uri gateway = Uri.parse("https://gateway.example/pay/" + request.authority);
        listener.onPaymentRequest(100, request.authority, gateway, new Intent(Intent.ACTION_VIEW, gateway));
    }
}
