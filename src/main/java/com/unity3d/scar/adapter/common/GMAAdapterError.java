/*
 * Builds AdapterError instances tagged with the domain GMA for two failures tied to an AdRequest2:
 * missing queryInfoMetadata, and showing an ad that has not loaded. Each factory formats a message
 * with the request's placement. It then packs placement, adUnitId and that message, in that order,
 * as custom fields.
 */
package com.unity3d.scar.adapter.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdRequest2;

public final class GMAAdapterError extends AdapterError {
  @NonNull
  @Override
  public final String getDomain() {return "GMA";}

  public static GMAAdapterError
  queryNotFoundError(AdRequest2 request) {
    String message = String.format("Missing queryInfoMetadata for ad %s", request.placement);

    return new GMAAdapterError(
        AdapterErrorType.QUERY_NOT_FOUND_ERROR, message,
        new Object[] {request.placement, request.adUnitId, message});
  }

  public static GMAAdapterError
  adNotLoadedError(AdRequest2 request) {
    String message =
        String.format("Cannot show ad that is not loaded for placement %s", request.placement);

    return new GMAAdapterError(
        AdapterErrorType.AD_NOT_LOADED_ERROR, message,
        new Object[] {request.placement, request.adUnitId, message});
  }

  public GMAAdapterError(@NonNull Enum<?> error, @Nullable String message,
                         @Nullable Object[] customFields) {
    super(error, message, customFields);
  }
}
