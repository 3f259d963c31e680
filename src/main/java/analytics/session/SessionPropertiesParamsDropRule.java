/*
 * Allows at most ten distinct session-property names. They are kept in one static set that all
 * instances share and that reset empties. Data of any other type passes.
 */
package analytics.session;

import android.util.Log;

import java.util.HashSet;

import logging.Logger;

public final class SessionPropertiesParamsDropRule implements DropRule {
    public static final HashSet params = new HashSet();
    @Override
    public final DropRule.DropResult apply(SessionData session) {
        if (!session.getType().equals(SessionInfoType.SESSION_PROPERTIES_PARAMS)) {
            return DropRule.ALLOW;
        }
        // The params must be UserPropertyParams for this type, or the cast throws.
        String name = ((UserPropertyParams) session.getParams()).userPropertyName;
        int MAX_SESSION_PROPERTIES_PARAMS = 10;
        // With ten names stored, a new name returns MAX_PARAMS_EXCEEDED, while a name already
        // stored is allowed again.
        if (params.size() >= MAX_SESSION_PROPERTIES_PARAMS && !params.contains(name)) {
            Logger.log(Log.WARN, "SessionPropertiesParamsDropRule", "MaxSessionPropertiesParams exceeded: " + MAX_SESSION_PROPERTIES_PARAMS);
            return DropRule.MAX_PARAMS_EXCEEDED;
        }
        params.add(name);
        return DropRule.ALLOW;
    }

    @Override
    public final void reset() {
        params.clear();
    }
}
