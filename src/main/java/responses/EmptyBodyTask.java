/*
 * Runnable that calls its NetworkCallback owner's onSuccess with a new zero-length array, and does
 * nothing when the owner is null.
 */
package responses;

import app.game.NetworkCallback;

/**
 * Reports a successful response without a body to the owner as an empty body.
 */
public final class EmptyBodyTask implements Runnable {
    public final Object owner;

    public EmptyBodyTask(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner != null) {
            ((NetworkCallback) owner).onSuccess(new byte[0]);
        }
    }
}
