package responses;

import app.game.NetworkCallback;

/**
 * Hands a successful response's body to the owner on the handler's thread.
 */
public final class BodyTask implements Runnable {
    public final Object first;
    public final Object second;

    public BodyTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (second != null) {
            ((NetworkCallback) second).onSuccess((byte[]) first);
        }
    }
}
