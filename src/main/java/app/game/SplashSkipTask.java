/*
 * Timeout runnable for the splash screen.
 */
package app.game;

import com.calmedor.mobile.cardgames.solitaire.AcySplash;

/**
 * The splash timeout: stops a late ad from showing and moves on to the main screen.
 */
public final class SplashSkipTask implements Runnable {
    public final AcySplash acy;

    public SplashSkipTask(AcySplash acy) {
        this.acy = acy;
    }

    @Override
    public final void run() {
        // Set before scheduling, so code that checks proceeded sees that the timeout already
        // fired.
        acy.proceeded = true;
        // A delay of zero asks for the main screen at once.
        acy.scheduleMain(0L);
    }
}
