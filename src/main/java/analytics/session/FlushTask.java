package analytics.session;

/**
 * Wraps SessionEndTask.flush so it can be handed to an executor.
 */
public final class FlushTask extends SafeRunnable {

   public final SessionEndTask sender;

   public FlushTask(SessionEndTask sender) {
      this.sender = sender;
   }

   @Override
   public final void execute() {
      sender.flush();
   }
}
