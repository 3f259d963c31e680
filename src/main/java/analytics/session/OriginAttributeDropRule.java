/*
 * Limits origin-attribute session data to ten distinct origins, held in one static set shared by
 * all instances. Data of any other type is allowed without being checked.
 */
package analytics.session;

import android.util.Log;

import java.util.HashSet;

import logging.Logger;

public final class OriginAttributeDropRule implements DropRule {
    public static final HashSet origins = new HashSet();
    @Override
    public final void reset() {

    }
    @Override
    public final DropRule.DropResult apply(SessionData session) {
        if (!session.getType().equals(SessionInfoType.ORIGIN_ATTRIBUTE)) {
            return DropRule.ALLOW;
        }
        // For this type the params must be OriginAttributeParams, or the cast throws.
        String origin = ((OriginAttributeParams)session.getParams()).origin;
        // With ten origins stored, a new origin returns MAX_ORIGINS_EXCEEDED, while an origin
        // already in the set still passes.
        if (origins.size() >= 10 && !origins.contains(origin)) {
            Logger.log(Log.WARN, "OriginAttributeDropRule", "MaxOrigins exceeded: " + origins.size());
            return DropRule.MAX_ORIGINS_EXCEEDED;
        }
        origins.add(origin);
        return DropRule.ALLOW;
    }
}
