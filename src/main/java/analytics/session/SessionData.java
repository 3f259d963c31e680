/*
 * Read-only view of one session's type, id, params, status, timing and first-launch flag.
 */
package analytics.session;

public interface SessionData {
   SessionInfoType getType();

   String getSessionId();

   BaseParams getParams();

   byte getStatus();

   long getStartTime();

   boolean isFirstLaunch();

   long getDuration();
}
