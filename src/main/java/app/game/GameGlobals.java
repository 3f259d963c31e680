/*
 * Static state shared across screens: AcyMain, BoardView, MusicPlayer and ResetListener read and
 * write these fields directly instead of receiving them as arguments.
 */
package app.game;

import app.data.GameSession;
import app.data.Preferences;

/**
 * Process-wide game state: the engine, its session, the painter and player, the stored settings
 * (set by App) and the undos and hints left.
 */
public final class GameGlobals {
    public static GameEngine gameEngine = new GameEngine();
    public static GameSession wasteHolder = new GameSession();
    public static final CardPainter cardDeckFactory = new CardPainter();
    public static final MusicPlayer cardDeckSource = new MusicPlayer();
    public static Preferences stockHolder;
    /**
     * Undos left; AcyMain.useUndo spends one per successful undo and ResetListener sets it back to
     * 5.
     */
    public static int firstCount = 5;
    public static int secondCount = 5;
}
