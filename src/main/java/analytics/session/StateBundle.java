/*
 * Immutable pair of a state code and its Android Bundle extras; ActivityNameUpdate reads
 * activity_name from the extras.
 */
package analytics.session;

import android.os.Bundle;

public final class StateBundle {
    public final int state;

    public final Bundle extras;

    public StateBundle(int state, Bundle extras) {
        this.state = state;
        this.extras = extras;
    }
}
