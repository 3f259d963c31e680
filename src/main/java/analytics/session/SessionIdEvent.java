/*
 * Builds a SESSION_ID event whose SessionParams hold a session id, start and end times, and an id
 * state.
 */
package analytics.session;

public final class SessionIdEvent extends WrappedParams {
    public SessionIdEvent(BaseParams params) {
        super(params);
    }

    /**
     * Checks nothing itself; SessionParams decides whether the end time is written.
     */
    public static SessionIdEvent create(long sessionID, long startTime, long endTime, int idState) {
        SessionParams params = new SessionParams(sessionID, startTime, endTime, idState);
        return new SessionIdEvent (params);
    }

    @Override
    public final SessionInfoType getType() {
        return SessionInfoType.SESSION_ID;
    }

}
