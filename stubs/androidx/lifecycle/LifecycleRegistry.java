// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, served only as an AAR).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver wrapped = Lifecycling.lifecycleEventObserver(observer);
        observers.put(observer, wrapped);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.get(observer) == wrapped) {
            Event event = Event.upFrom(reached);
            wrapped.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /**
     * Every observer gets only this one event, whatever state it last saw; androidx steps each
     * observer through any events it missed, in order.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (Map.Entry<LifecycleObserver, LifecycleEventObserver> entry : new ArrayList<>(observers.entrySet())) {
            if (observers.get(entry.getKey()) == entry.getValue()) {
                entry.getValue().onStateChanged(owner, event);
            }
        }
    }
}
