/*
 * Runnable that hands its stored body, cast to byte[], to the owner's onSuccess. A null owner
 * makes run do nothing, and other types throw ClassCastException.
 */
package responses;

import app.game.NetworkCallback;

/**
 * Hands a successful response's body to the owner on the handler's thread.
 */
public final class BodyTask implements Runnable {
    public final Object body;
    public final Object owner;

    public BodyTask(Object body, Object owner, int kind) {
        this.body = body;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner != null) {
            ((NetworkCallback) owner).onSuccess((byte[]) body);
        }
    }
}
