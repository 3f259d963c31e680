/*
 * Owns one reentrant lock for callers to share. finishSession is static and takes the manager as
 * an explicit argument.
 */
package analytics.session;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Nothing reads finished sessions, so finishSession keeps none.
 */
public final class SessionManager {
    public final ReentrantLock lock = new ReentrantLock();

    public static void finishSession(SessionManager manager, SessionData session) {
    }
}
