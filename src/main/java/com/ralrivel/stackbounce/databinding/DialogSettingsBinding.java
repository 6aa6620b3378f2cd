/*
 * Typed references to the settings dialog's close icon and its four option rows. The rows are
 * LinearLayouts rather than buttons, so click handling is set on whole rows. inflate creates the
 * tree detached and delegates to bind. bind verifies each child by id in a fixed order and casts
 * the root to LinearLayout.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class DialogSettingsBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView btnClose;

/**
 * This field and the three below are LinearLayout rows, so click listeners attach to the whole
 * row.
 */
@NonNull
public final LinearLayout btnExit;

@NonNull
public final LinearLayout btnMoreGames;

@NonNull
public final LinearLayout btnPrivacy;

@NonNull
public final LinearLayout btnShare;

/**
 * Private; only bind constructs this, after all five lookups succeed.
 */
private DialogSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
    @NonNull LinearLayout btnExit, @NonNull LinearLayout btnMoreGames,
    @NonNull LinearLayout btnPrivacy, @NonNull LinearLayout btnShare) {
  this.rootView = rootView;
  this.btnClose = btnClose;
  this.btnExit = btnExit;
  this.btnMoreGames = btnMoreGames;
  this.btnPrivacy = btnPrivacy;
  this.btnShare = btnShare;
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
public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached returns the dialog's own root. When attachToParent is true, parent must
  // be non-null or addView throws.
  View root = inflater.inflate(R.layout.dialog_settings, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogSettingsBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // Lookup order is close, exit, more games, privacy, share; the first missing one ends the block.
  missingId: {
    id = R.id.btnClose;
    ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      break missingId;
    }

    id = R.id.btnExit;
    LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
    if (btnExit == null) {
      break missingId;
    }

    id = R.id.btnMoreGames;
    LinearLayout btnMoreGames = ViewBindings.findChildViewById(rootView, id);
    if (btnMoreGames == null) {
      break missingId;
    }

    id = R.id.btnPrivacy;
    LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
    if (btnPrivacy == null) {
      break missingId;
    }

    id = R.id.btnShare;
    LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
    if (btnShare == null) {
      break missingId;
    }

    // Every field is non-null at this point, matching the @NonNull annotations.
    return new DialogSettingsBinding((LinearLayout) rootView, btnClose, btnExit, btnMoreGames,
        btnPrivacy, btnShare);
  }
  // Reports the first missing id by its full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
