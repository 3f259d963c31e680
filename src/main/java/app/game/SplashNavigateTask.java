/*
 * Runnable that replaces the splash activity with AcyMain.
 */
package app.game;

import android.content.Intent;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;
import com.calmedor.mobile.cardgames.solitaire.AcySplash;

/**
 * Opens the main screen and closes the splash; once it has finished, later runs do nothing.
 */
public final class SplashNavigateTask implements Runnable {
    public final AcySplash acy;

    public SplashNavigateTask(AcySplash acy) {
        this.acy = acy;
    }

    @Override
    public final void run() {
        // finish() makes isFinishing true, so a repeated run cannot open a second main screen.
        if (acy.isFinishing()) {
            return;
        }
        acy.startActivity(new Intent(acy, AcyMain.class));
        acy.finish();
    }
}
