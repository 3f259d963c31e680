package app.game;

/**
 * Told when a network request fails.
 */
public interface NetworkCallback {
    void onFailure();
}
