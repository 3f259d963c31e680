/*
 * An abstract timed task that holds request state: a listener, a URL, an int state and a
 * connection.
 */
package analytics.session;

import java.net.HttpURLConnection;

/**
 * An HTTP request run as a task. Nothing here reaches a network.
 */
public abstract class RequestTask extends TimedRunnable {
    public Listener listener;
    public String url;
    public int state;
    public HttpURLConnection connection;
    /**
     * The holder receives this task during field initialization, before any subclass constructor
     * has run.
     */
    public final TimerHolder timerHolder = new TimerHolder(this);

    public void send() throws Exception {
    }

    public void finish() {
    }

    public interface Listener {
    }
}
