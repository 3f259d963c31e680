/*
 * Wraps SessionInfoParams as an event whose type is SESSION_INFO.
 */
package analytics.session;

public final class SessionInfoEvent extends WrappedParams {
    public SessionInfoEvent(SessionInfoParams params) {
        super(params);
    }

    @Override
    public final SessionInfoType getType() {
        return SessionInfoType.SESSION_INFO;
    }

}
