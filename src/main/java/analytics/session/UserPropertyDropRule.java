/*
 * Checks user-property data for each instance. Empty names are dropped, at most 200 properties
 * with non-empty names pass in total, and at most 100 distinct names are kept. reset clears both
 * the set and the count.
 */
package analytics.session;

import android.text.TextUtils;

import java.util.HashSet;

public final class UserPropertyDropRule implements DropRule {
    public final HashSet names;
    public int count;
    public UserPropertyDropRule() {
        this.names = new HashSet();
        this.count = 0;
    }
    @Override
    public final void reset() {
        names.clear();
        count = 0;
    }
    @Override
    public final DropRule.DropResult apply(SessionData session) {
        if (!session.getType().equals(SessionInfoType.USER_PROPERTY)) {
            return DropRule.ALLOW;
        }
        // The params must be UserPropertyData for this type, or the cast throws.
        String name = ((UserPropertyData) session.getParams()).name;
        if (TextUtils.isEmpty(name)) {
            return DropRule.EMPTY_NAME;
        }
        // The count rises before the checks, even for calls the name limit later rejects, so the
        // 201st non-empty call gets i = 200 and is dropped.
        int i = count++;
        int MAX_USER_PROPERTIES = 200;
        if (i >= MAX_USER_PROPERTIES) {
            return DropRule.MAX_COUNT_EXCEEDED;
        }
        // Once 100 names are stored, a name already in the set still passes and a new one is
        // dropped.
        if (!names.contains(name) && names.size() >= 100) {
            return DropRule.MAX_NAMES_EXCEEDED;
        }
        names.add(name);
        return DropRule.ALLOW;
    }
}
