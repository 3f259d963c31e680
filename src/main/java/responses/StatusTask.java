package responses;

import app.game.NetworkCallback;

/**
 * Reports a response with a code outside 2xx as a failed request; the response stays in second.
 */
public final class StatusTask implements Runnable {
    public final Object first;
    public final Object second;

    public StatusTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (first != null) {
            ((NetworkCallback) first).onFailure();
        }
    }
}
