/*
 * Typed access to the dialog_tickets layout, whose only required child is the watch-ad button.
 * inflate creates the tree detached and delegates to bind. bind does a single lookup, so it needs
 * no labeled block.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class DialogTicketsBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnWatchAd;

/**
 * Private; only bind builds this, once the button is found.
 */
private DialogTicketsBinding(@NonNull LinearLayout rootView,
    @NonNull AppCompatButton btnWatchAd) {
  this.rootView = rootView;
  this.btnWatchAd = btnWatchAd;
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
public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached returns the layout's own root for bind; with attachToParent true, parent
  // must be non-null.
  View root = inflater.inflate(R.layout.dialog_tickets, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTicketsBinding bind(@NonNull View rootView) {
  int id = R.id.btnWatchAd;
  AppCompatButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
  // With a single child to find, the error is thrown inline instead of through a shared exit.
  if (btnWatchAd == null) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Throws ClassCastException unless the root is a LinearLayout.
  return new DialogTicketsBinding((LinearLayout) rootView, btnWatchAd);
}
}
