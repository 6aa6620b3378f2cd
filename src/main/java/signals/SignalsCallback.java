package signals;

/**
 * Receives the ad signal of a placement, or why there is none.
 */
public interface SignalsCallback {
    void onSignalCollected(String placementId, String signal);

    void onSignalFailed(String message);
}
