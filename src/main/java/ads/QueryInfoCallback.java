/*
 * Relays the result of generating a GMA query to the caller's callbacks. On success the placement
 * id given at construction goes with the query string to onSignalCollected. On failure the message
 * goes through CommonBase.reportSignalError, which calls onSignalFailed first and then the
 * FailureDispatcher. The fields are final, so each instance serves one placement and one pair of
 * callbacks.
 */
package ads;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import common.CommonBase;

import dispatch.FailureDispatcher;

import signals.SignalsCallback;

/**
 * Hands a generated query (the placement's signal) or its failure to the callbacks.
 */
public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    private final String placementId;
    private final SignalsCallback signalCallback;
    private final FailureDispatcher failureCallback;

    public QueryInfoCallback(String placementId, SignalsCallback signalCallback, FailureDispatcher failureCallback) {
        this.placementId = placementId;
        this.signalCallback = signalCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        signalCallback.onSignalCollected(placementId, queryInfo.getQuery());
    }

    @Override
    public void onFailure(String errorMessage) {
        CommonBase.reportSignalError(errorMessage, signalCallback, failureCallback);
    }
}
