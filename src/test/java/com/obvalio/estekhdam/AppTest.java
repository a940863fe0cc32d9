/*
 * Robolectric tests that drive the main screen and the show screen through real intents, row taps,
 * menu items and dialogs. The helpers chain together: start launches the main activity, tap clicks
 * a row and returns whatever it started, and pay goes through the locked row's dialog to the
 * gateway and builds the callback URL, which a new start then receives. The static paid flag of
 * the payment SDK decides whether verification can pass, and it is reset after each test.
 */
package com.obvalio.estekhdam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import c.i.a.a.k;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * paid is static, so without this reset a test that sets it would let later tests'
     * verifications pass.
     */
    @After
    public void unpaid() {
        k.paid = false;
    }

    /**
     * null launches the activity as the launcher would; any other string is delivered as the data
     * URI of an ACTION_VIEW intent, which is how callback URLs from pay come back.
     */
    MainActivity start(String callback) {
        Intent intent = callback == null ? RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obvalio.estekhdam") : new Intent(Intent.ACTION_VIEW, Uri.parse(callback));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the activity that the click started, or null when it started none, as with row 1
     * before payment.
     */
    Intent tap(MainActivity main, int row) {
        main.recyclerView.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Row 1 must be locked: the tap must start nothing and show a dialog whose neutral button
     * starts the payment.
     */
    String pay(MainActivity main, String status) {
        assertNull(tap(main, 1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs any work posted to the main thread before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gateway = shadowOf(main).getNextStartedActivity();
        return gateway == null ? null : "azmoon://app1?Status=" + status + "&Authority=" + gateway.getData().getLastPathSegment();
    }

    /**
     * Reads the text of the latest toast's view, so that view must be a TextView.
     */
    void assertMessage(int id) {
        assertEquals(RuntimeEnvironment.getApplication().getString(id), ((TextView) ShadowToast.getLatestToast().getView()).getText());
    }

    Show open(Intent intent) {
        return Robolectric.buildActivity(Show.class, intent).setup().get();
    }

    /**
     * Checks the action bar, the right-to-left layout and the titles in the first three rows. Then
     * it checks that share sends the installed APK's file URI as the stream of a wrapped intent
     * and that privacy starts an ACTION_VIEW.
     */
    @Test
    public void startListsTheTitlesAndItsMenuSharesTheAppOrOpensPrivacy() {
        MainActivity main = start(null);
        assertNotNull(main.getSupportActionBar());
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        for (int i = 0; i < 3; i++) {
            assertEquals(main.getResources().getStringArray(R.array.titles)[i], ((TextView) main.recyclerView.getChildAt(i)).getText());
        }
        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + main.getApplicationInfo().publicSourceDir, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        shadowOf(main).clickMenuItem(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void firstRowOpensShowFullScreenAtItsSavedPage() {
        Intent intent = tap(start(null), 0);
        // Row 0 reaches the show as position "1", one above its adapter position.
        assertEquals("1", intent.getStringExtra("position"));
        Show show = open(intent);
        show.a(1, 2);
        show.onPause();
        View decor = open(intent).getWindow().getDecorView();
        // Clearing the flags and dispatching the change acts like the system showing its bars; the
        // listener must then set the fullscreen flag again.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // A new Show opened with the same intent reads back page 1, which was saved at onPause;
        // position 9, for which nothing was saved, gives 0.
        assertEquals(1, open(intent).page);
        assertEquals(0, open(new Intent().putExtra("position", "9")).page);
    }

    @Test
    public void paymentNeedsInternet() {
        MainActivity main = start(null);
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        // Removing both the mobile network and the active network makes the app see no connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setActiveNetworkInfo(null);
        // pay returns null because no gateway activity was started.
        assertNull(pay(main, "OK"));
        assertMessage(R.string.internet);
    }

    @Test
    public void onlyAVerifiedPaymentOpensEveryRowAndIsKept() {
        // While paid is false, the callback fails verification even though it carries OK and the
        // right authority.
        MainActivity back = start(pay(start(null), "OK"));
        assertMessage(R.string.payment_failed);
        // From here on, only Status and Authority decide whether verification passes.
        k.paid = true;
        // Status NOK fails even when paid is true, and row 1 stays locked in the activity that the
        // callback launches.
        assertNull(tap(start(pay(back, "NOK")), 1));
        assertMessage(R.string.payment_failed);
        // Each pay from back makes a new request, so its authority is the latest one that k
        // compares against.
        MainActivity paid = start(pay(back, "OK"));
        assertMessage(R.string.payment_done);
        // After a verified payment, row 1 opens with position "2", and a new launch still opens
        // row 2 because the payment is kept.
        assertEquals("2", tap(paid, 1).getStringExtra("position"));
        assertEquals("3", tap(start(null), 2).getStringExtra("position"));
    }
}
