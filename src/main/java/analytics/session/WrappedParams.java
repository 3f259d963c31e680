/*
 * Base frame that wraps params and meets SessionData with fixed defaults. Apart from the params,
 * only the start time differs between frames.
 */
package analytics.session;

/**
 * A frame carrying params; subclasses give its type.
 */
public abstract class WrappedParams implements SessionData {
    public final BaseParams params;
    /**
     * Taken once, in wall-clock milliseconds, when the frame is constructed.
     */
    public final long startTime = System.currentTimeMillis();

    public WrappedParams(BaseParams params) {
        this.params = params;
    }

    @Override
    public BaseParams getParams() {
        return params;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public byte getStatus() {
        return 0;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
