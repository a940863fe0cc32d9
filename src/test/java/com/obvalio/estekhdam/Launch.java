/*
 * Renders the main activity's first screen with native graphics and saves it as a PNG under
 * target. It extends AppTest to reuse start, so the inherited tests also run with this class.
 */
package com.obvalio.estekhdam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: the README's start command, which writes the first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
    @Test
    public void screen() throws Exception {
        View screen = start(null).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or the FileOutputStream constructor throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/start.png"));
    }
}
