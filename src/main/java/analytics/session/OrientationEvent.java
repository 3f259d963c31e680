/*
 * Wraps orientation params as an APP_ORIENTATION session event. setOrientation publishes one on
 * the event bus whenever the recorded orientation changes.
 */
package analytics.session;

public final class OrientationEvent extends WrappedParams {
    /**
     * Starts at 0, a value setOrientation ignores when passed in.
     */
    public static int currentOrientation;

    public OrientationEvent(BaseParams params) {
        super(params);
    }

    public static void setOrientation(int orientation) {
        // Calls with 1, 1, 2 publish two events, one for 1 and one for 2, because 0 and repeated
        // values return early.
        if (orientation == 0) {
            return;
        }
        if (currentOrientation == orientation) {
            return;
        }
        currentOrientation = orientation;
        OrientationParams params = new OrientationParams(currentOrientation);
        OrientationEvent event = new OrientationEvent(params);
        EventBus busInstance = EventBus.getInstance();
        busInstance.publish(event);
    }

    @Override
    public final SessionInfoType getType() {
        return SessionInfoType.APP_ORIENTATION;
    }

}
