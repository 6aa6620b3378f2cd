/*
 * Produces ad query signals. generateSignal builds a default AdRequest and asks QueryInfo for an
 * interstitial or rewarded signal, with the result going to a QueryInfoCallback that holds the
 * placement id and both callbacks. generateErrorSignal produces no signal and reports a fixed
 * error instead.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import common.CommonBase;

import dispatch.FailureDispatcher;

import signals.SignalsCallback;

public final class AdSignalProvider extends CommonBase {

    @Override
    public final void generateSignal(Context context, String placementId, boolean isInterstitial, SignalsCallback signalCallback, FailureDispatcher failureCallback) {
        AdRequest request = new AdRequest.Builder().build();
        // The flag picks the format: true gives INTERSTITIAL and false gives REWARDED.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request, new QueryInfoCallback(placementId, signalCallback, failureCallback));
    }

    @Override
    public final void generateErrorSignal(Context context, boolean isInterstitial, SignalsCallback signalCallback, FailureDispatcher failureCallback) {
        // Passes a fixed message and both callbacks to the base class's reporter. Neither the
        // context nor the format flag is used.
        CommonBase.reportSignalError("GMA v1950 - SCAR signal retrieval required a placementId", signalCallback, failureCallback);
    }
}
