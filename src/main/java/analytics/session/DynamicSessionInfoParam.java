/*
 * Wraps existing params and marks them as dynamic session info through getType.
 */
package analytics.session;

public final class DynamicSessionInfoParam extends WrappedParams {

   public DynamicSessionInfoParam(BaseParams params) {
      super(params);
   }

   @Override
   public final SessionInfoType getType() {
      return SessionInfoType.DYNAMIC_SESSION_INFO;
   }
}
