/*
 * Wraps the dialog_loading layout, which exposes no child views. bind therefore only checks and
 * casts the root.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivel.stackbounce.R;

public final class DialogLoadingBinding {
@NonNull
private final LinearLayout rootView;

private DialogLoadingBinding(@NonNull LinearLayout rootView) {
  this.rootView = rootView;
}

@NonNull
public View getRoot() {
  return getRootLayout();
}

@NonNull
public LinearLayout getRootLayout() {
  return rootView;
}

@NonNull
public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_loading, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogLoadingBinding bind(@NonNull View rootView) {
  // There is no child lookup that would fail on a null root, so null is rejected explicitly here.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // Throws ClassCastException if the layout's top element is not a LinearLayout.
  return new DialogLoadingBinding((LinearLayout) rootView);
}
}
