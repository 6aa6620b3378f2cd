package com.unity3d.scar.adapter.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the adapter's errors: the error kind, its message and the custom fields that go with
 * it, in a domain each subclass names.
 */
public abstract class AdapterError {
  private final Enum<?> error;
  private final String message;
  private final Object[] customFields;

  public AdapterError(@NonNull Enum<?> error, @Nullable String message,
                      @Nullable Object[] customFields) {
    this.error = error;
    this.message = message;
    this.customFields = customFields;
  }

  @NonNull
  public abstract String getDomain();

  @NonNull
  public Enum<?> getError() {return error;}

  @Nullable
  public String getMessage() {return message;}

  @Nullable
  public Object[] getCustomFields() {return customFields;}
}
