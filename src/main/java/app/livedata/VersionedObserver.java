/*
 * LiveData observer that unwraps Versioned values and forwards them to its owning Subscriber.
 */
package app.livedata;

import androidx.lifecycle.Observer;

public final class VersionedObserver implements Observer {
    public final Subscriber owner;

    public VersionedObserver(Subscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Subscriber owner = this.owner;
        Versioned versioned = (Versioned) o;
        // Only deliver values newer than the subscriber has already seen.
        if (versioned != null && versioned.version > owner.version) {
            // Example: with owner.version at 2, a value at version 3 is delivered and one at
            // version 2 is dropped; owner.version itself is not changed here.
            owner.value(versioned.value);
        }
    }
}
