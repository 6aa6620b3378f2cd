package common;

import android.content.Context;

import core.LazyValue;

import dispatch.FailureDispatcher;

import functions.Producer;

import signals.SignalsCallback;

/**
 * Base of the ad signal providers, with the helpers they and the player share.
 */
public abstract class CommonBase {
    // Asks for the signals of placementId (interstitial or rewarded) and hands them to the callbacks.
    public abstract void generateSignal(Context context, String placementId, boolean isInterstitial, SignalsCallback signalCallback, FailureDispatcher failureCallback);

    // Reports through the callbacks why no signals can be had.
    public abstract void generateErrorSignal(Context context, boolean isInterstitial, SignalsCallback signalCallback, FailureDispatcher failureCallback);

    // Hands the message to both callbacks.
    public static void reportSignalError(String message, SignalsCallback signalCallback, FailureDispatcher failureCallback) {
        signalCallback.onSignalFailed(message);
        failureCallback.onFailure(message);
    }

    // A value the producer computes on first use.
    public static LazyValue lazy(Producer producer) {
        return new LazyValue(producer);
    }
}
