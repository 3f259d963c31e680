/*
 * Contract for rules that judge one session frame and return a DropResult. The result is ALLOW or
 * the reason the frame is dropped.
 */
package analytics.session;

/**
 * Decides whether a frame may be kept; reset() clears the rule's counts.
 */
public interface DropRule {
    /**
     * These constants mirror the enum values, so implementations can return them without the
     * DropResult prefix.
     */
    DropResult ALLOW = DropResult.ALLOW;
    DropResult EMPTY_NAME = DropResult.EMPTY_NAME;
    DropResult MAX_COUNT_EXCEEDED = DropResult.MAX_COUNT_EXCEEDED;
    DropResult MAX_NAMES_EXCEEDED = DropResult.MAX_NAMES_EXCEEDED;
    DropResult MAX_ORIGINS_EXCEEDED = DropResult.MAX_ORIGINS_EXCEEDED;
    DropResult MAX_PARAMS_EXCEEDED = DropResult.MAX_PARAMS_EXCEEDED;

    DropResult apply(SessionData session);

    void reset();

    enum DropResult {
        ALLOW, EMPTY_NAME, MAX_COUNT_EXCEEDED, MAX_NAMES_EXCEEDED, MAX_ORIGINS_EXCEEDED, MAX_PARAMS_EXCEEDED
    }
}
