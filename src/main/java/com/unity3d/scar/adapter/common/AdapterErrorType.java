package com.unity3d.scar.adapter.common;

/**
 * The kinds of adapter error.
 */
public enum AdapterErrorType {
  QUERY_NOT_FOUND_ERROR,
  AD_NOT_LOADED_ERROR
}
