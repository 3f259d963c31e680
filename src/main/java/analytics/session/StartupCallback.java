/*
 * Turns a startup event into app-state params that hold the previous and current states, in that
 * order. It wraps them in a typed event with the value 1 and publishes it on the event bus.
 */
package analytics.session;

public final class StartupCallback implements Callback {
   @Override
   public final void accept(Object object) {
      StartupEvent event = (StartupEvent) object;
      int startupState = event.current.state;
      int previousState = event.previous.state;
      AppStateParams params = new AppStateParams(previousState, startupState);
      TypedEvent envelope = new TypedEvent(params, 1);
      EventBus.getInstance().publish(envelope);
   }
}
