/*
 * Opens the private game_prefs store once and exposes it. Music defaults to on when it has never
 * been saved. GameSession and GameEngine read and write through this same store.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored settings and saved game.
 */
public final class Preferences {
    public static final String MUSIC_KEY = "music";
    public final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("game_prefs", Context.MODE_PRIVATE);
    }

    public boolean isMusicOn() {
        return sharedPreferences.getBoolean(MUSIC_KEY, true);
    }
}
