/*
 * Holds the single agent object and the task types it queues. Through ExecutorSelector, the
 * agent's tasks run one at a time on the shared serial queue. When ErrorEvent runs, it appends
 * itself to the static errors list, so errors are kept in the order their tasks execute rather
 * than the order they were created. getSession is the only way to reach the agent, because the
 * constructor is private.
 */
package analytics.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The analytics agent: one per process, set up once by App.onCreate.
 */
public final class AgentImpl extends ExecutorSelector {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static AgentImpl session;
    /**
     * Errors reported through ErrorLogger, kept in memory.
     */
    public static final List<ErrorEvent> errors = new ArrayList<>();
    public List pendingCallbacks;

    /**
     * The name is passed up to the executor base, and the queue is always the shared one.
     */
    private AgentImpl() {
        super("FlurryAgentImpl");
    }

    /**
     * Synchronized lazy creation, so concurrent first callers all get the same agent.
     */
    public static synchronized AgentImpl getSession() {
        if (session == null) {
            session = new AgentImpl();
        }
        return session;
    }

    /**
     * The event stores only the error id and the throwable taken by the constructor.
     */
    public static final class ErrorEvent extends SafeRunnable {
        public final String errorId;
        public final Throwable error;

        public ErrorEvent(String errorId, long timestamp, String message, Throwable error, HashMap params) {
            this.errorId = errorId;
            this.error = error;
        }

        @Override
        public void execute() {
            // The append happens under the list's own monitor, so readers that lock the same list
            // see each event added whole.
            synchronized (errors) {
                errors.add(this);
            }
        }
    }

    /**
     * App sets the context and A itself just before queueing this, so nothing is left to do.
     */
    public static final class InitTask extends SafeRunnable {
        public InitTask(Context context, List callbacks) {
        }

        @Override
        public void execute() {
        }
    }

    public static final class SessionTimeoutTask extends SafeRunnable {
        @Override
        public void execute() {
        }
    }

    public static final class BackgroundSessionTask extends SafeRunnable {
        @Override
        public void execute() {
        }
    }

    public static final class PinningTask extends SafeRunnable {
        @Override
        public void execute() {
        }
    }

    /**
     * Starts activity tracking and cold-start metrics for the given Application.
     */
    public static final class PerformanceTask extends SafeRunnable {
        /**
         * Kept on the task so that, when it runs later, it uses the context it was created with.
         */
        public final Context context;

        public PerformanceTask(Context context) {
            this.context = context;
        }

        @Override
        public void execute() {
            // The context is passed through unchanged, and the second argument is always null.
            ActivityLifecycleTracker.getInstance().register(context, null);
        }
    }
}
