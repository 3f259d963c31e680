package androidx.emoji2.text;

import app.game.NetworkCallback;

/**
 * Reports a successful response without a body to the owner as an empty body.
 */
public final class m implements Runnable {
    public final Object owner;

    public m(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner != null) {
            ((NetworkCallback) owner).onSuccess(new byte[0]);
        }
    }
}
