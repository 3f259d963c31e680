package analytics.session;

/**
 * Wraps LocationProvider.flush so it can be handed to an executor.
 */
public final class FlushTask extends SafeRunnable {

   public final LocationProvider provider;

   public FlushTask(LocationProvider provider) {
      this.provider = provider;
   }

   @Override
   public final void execute() {
      provider.flush();
   }
}
