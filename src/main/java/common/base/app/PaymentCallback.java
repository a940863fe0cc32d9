/*
 * Handles the answer to a payment request: status 100 starts the given intent to open the gateway,
 * and any other status shows the payment-failed message on the activity.
 */
package common.base.app;

import android.content.Intent;
import android.net.Uri;

import com.obvalio.estekhdam.MainActivity;
import com.obvalio.estekhdam.R;

import c.i.a.a.k;

public class PaymentCallback implements k.RequestListener {
    private final MainActivity activity;

    public PaymentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentRequest(int status, String authority, Uri gatewayUri, Intent intent) {
        if (status == 100) activity.startActivity(intent);
        else activity.showMessage(activity.getString(R.string.payment_failed));
    }
}
