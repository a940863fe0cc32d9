/*
 * Keeps the show screen fullscreen: whenever the system reports that the fullscreen flag was
 * cleared, for example because the bars were shown, it asks the show to go fullscreen again.
 */
package common.base.app;

import android.view.View;

import com.obvalio.estekhdam.Show;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final Show show;

    public SystemUiVisibilityListener(Show show, View decorView) {
        this.show = show;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) show.setFullscreen();
    }
}
