/*
 * Listener to register for a dialog's dismissal; its callback takes no action and the activity
 * argument is not kept.
 */
package common.base.app;

import android.content.DialogInterface;

import com.obvalio.estekhdam.MainActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener(MainActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
