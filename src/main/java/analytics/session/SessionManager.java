package analytics.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SessionManager {
    public final ReentrantLock lock = new ReentrantLock();
    public final List<SessionData> finished = new ArrayList<>();

    public static void finishSession(SessionManager manager, SessionData session) {
        manager.finished.add(session);
    }
}
