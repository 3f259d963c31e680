/*
 * Event whose session info type is chosen by an integer code.
 */
package analytics.session;

public final class TypedEvent extends WrappedParams {

    public final int type;
    
    public TypedEvent(BaseParams params, int type) {
        super(params);
        this.type = type;
    }

    @Override
    public final SessionInfoType getType() {
        // Only 0 maps to REPORTING; any other value, for example 1 or -1, maps to LAUNCH_OPTIONS.
        switch (type) {
            case 0:
                return SessionInfoType.REPORTING;
            default:
                return SessionInfoType.LAUNCH_OPTIONS;
        }
    }
}
