package dispatch;

/**
 * Receives the failure of a signal request.
 */
public interface FailureDispatcher {
    void onFailure(String message);
}
