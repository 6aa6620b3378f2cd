/*
 * Typed references to the four required children of the dialog_alert layout. The inflate overloads
 * create the tree detached and then delegate to bind. bind checks the children in a fixed order:
 * button, icon, description, title. The root is cast to LinearLayout.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class DialogAlertBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnConfirm;

@NonNull
public final ImageView imgIcon;

@NonNull
public final TextView txtDescription;

@NonNull
public final TextView txtTitle;

/**
 * Reachable only from bind, so each field is guaranteed non-null.
 */
private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnConfirm,
    @NonNull ImageView imgIcon, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
  this.rootView = rootView;
  this.btnConfirm = btnConfirm;
  this.imgIcon = imgIcon;
  this.txtDescription = txtDescription;
  this.txtTitle = txtTitle;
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
public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays detached and gets no layout params from a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false here means the call returns the dialog's own root for bind. When attachToParent
  // is true, parent must be non-null or addView throws.
  View root = inflater.inflate(R.layout.dialog_alert, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogAlertBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // Any failed lookup breaks out of this block to the error path, skipping the constructor.
  missingId: {
    id = R.id.btnConfirm;
    AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnConfirm == null) {
      break missingId;
    }

    id = R.id.imgIcon;
    ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
    if (imgIcon == null) {
      break missingId;
    }

    id = R.id.txtDescription;
    TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
    if (txtDescription == null) {
      break missingId;
    }

    id = R.id.txtTitle;
    TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtTitle == null) {
      break missingId;
    }

    // A ClassCastException here means the layout's top element is not a LinearLayout.
    return new DialogAlertBinding((LinearLayout) rootView, btnConfirm, imgIcon, txtDescription,
        txtTitle);
  }
  // Names the failing id, for example com.ralrivel.stackbounce:id/txtTitle, so a missing view is
  // easy to trace.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
