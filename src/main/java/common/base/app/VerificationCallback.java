/*
 * Handles the result of verifying a payment: a verified payment is recorded under a key in Hawk
 * storage and the activity writes its test file. In either case a done or a failed message is
 * shown.
 */
package common.base.app;

import com.obvalio.estekhdam.MainActivity;
import com.obvalio.estekhdam.R;
import com.orhanobut.hawk.Hawk;

import c.i.a.a.k;

public class VerificationCallback implements k.VerifyListener {
    private final MainActivity activity;

    public VerificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerification(boolean verified) {
        if (verified) {
            Hawk.put("khar", true);
            activity.writeTestFile();
        }
        activity.showMessage(activity.getString(verified ? R.string.payment_done : R.string.payment_failed));
    }
}
