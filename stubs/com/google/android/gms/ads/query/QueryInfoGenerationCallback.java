package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads' QueryInfo callback: told the generated query or why there is none.
 */
public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);

    public abstract void onFailure(String errorMessage);
}
