/*
 * Runnable that calls onFailure on its NetworkCallback owner and skips a null owner. run passes
 * nothing on; the response is only kept in a public field.
 */
package responses;

import app.game.NetworkCallback;

/**
 * Reports a response with a code outside 2xx as a failed request; the response stays in response.
 */
public final class StatusTask implements Runnable {
    public final Object owner;
    public final Object response;

    public StatusTask(Object owner, Object response, int kind) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        if (owner != null) {
            ((NetworkCallback) owner).onFailure();
        }
    }
}
