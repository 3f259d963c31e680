/*
 * Finishes one session through SessionManager.finishSession while holding the manager's lock, so
 * it cannot interleave with other work guarded by that lock. The finally block releases the lock
 * even if finishing throws.
 */
package analytics.session;

public final class SessionUpdateTask extends SafeRunnable {
   public final SessionManager sessionManager;
   public final SessionData session;

   public SessionUpdateTask(SessionManager sessionManager, SessionData session) {
      this.sessionManager = sessionManager;
      this.session = session;
   }

   @Override
   public final void execute() {
      sessionManager.lock.lock();
      try {
         SessionManager.finishSession(sessionManager, session);
      } finally {
         sessionManager.lock.unlock();
      }
   }

}
