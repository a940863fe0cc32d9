/*
 * Dialog click handler that starts the payment on the activity whatever button was pressed, since
 * the which argument is ignored.
 */
package common.base.app;

import android.content.DialogInterface;

import com.obvalio.estekhdam.MainActivity;

public class DialogButtonListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public DialogButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startPayment();
    }
}
