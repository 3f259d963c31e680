// Stands in for the synchronization guard of Google's datatransport runtime (SynchronizationGuard).
package sync;

public interface Guard {
    interface Section {
        Object execute();
    }
}
