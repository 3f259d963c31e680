/*
 * Tracks the current deal's seed and its two flags, and saves them in the game's preferences.
 * newGame picks a random seed and restart deals it again. Because the deal depends only on the
 * seed, restarting replays the same layout.
 */
package app.data;

import java.util.Random;

import app.game.GameGlobals;

/**
 * The current deal's seed and whether it is running and can be resumed at the next start.
 */
public final class GameSession {
    public boolean running, resumable;
    public long seed;

    public void newGame() {
        seed = new Random().nextLong();
        restart();
    }

    /**
     * Clears resumable, so a restarted game is not offered for resume until something sets the
     * flag again.
     */
    public void restart() {
        GameGlobals.gameEngine.deal(seed);
        running = true;
        resumable = false;
    }

    public void save() {
        GameGlobals.stockHolder.sharedPreferences.edit().putBoolean("running", running)
                .putBoolean("resumable", resumable).putLong("seed", seed).apply();
    }

    /**
     * Missing keys load as not running, not resumable and seed 0.
     */
    public void load() {
        Preferences prefs = GameGlobals.stockHolder;
        running = prefs.sharedPreferences.getBoolean("running", false);
        resumable = prefs.sharedPreferences.getBoolean("resumable", false);
        seed = prefs.sharedPreferences.getLong("seed", 0L);
    }
}
