/*
 * Holds at most one looping MediaPlayer: AcyMain calls refresh on resume to start or stop it by
 * the stored setting, and stop on pause to release it.
 */
package app.game;

import android.app.Activity;
import android.media.MediaPlayer;

import com.calmedor.mobile.cardgames.solitaire.R;

/**
 * Loops the background music while the music setting is on.
 */
public final class MusicPlayer {
    private MediaPlayer player;

    public void refresh(Activity activity) {
        // Reads the setting on every call, so GameGlobals.stockHolder must be assigned before the
        // first refresh.
        if (!GameGlobals.stockHolder.isMusicOn()) {
            stop();
        } else if (player == null) {
            // create returns null when the sound cannot be opened; then nothing plays.
            player = MediaPlayer.create(activity.getApplicationContext(), R.raw.bgm);
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            // Clearing the field lets the next refresh build a new player, because a released one
            // cannot be started again.
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null;
    }
}
