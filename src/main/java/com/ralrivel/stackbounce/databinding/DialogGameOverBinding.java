/*
 * Typed references to the game-over dialog layout's button and coin text. The inflate overloads
 * create the tree detached and delegate to bind. bind checks the button first, then the text, and
 * throws naming the first one missing.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class DialogGameOverBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnGoHome;

@NonNull
public final TextView txtWonCoins;

/**
 * Private; instances come only from bind after both lookups succeed.
 */
private DialogGameOverBinding(@NonNull LinearLayout rootView,
    @NonNull AppCompatButton btnGoHome, @NonNull TextView txtWonCoins) {
  this.rootView = rootView;
  this.btnGoHome = btnGoHome;
  this.txtWonCoins = txtWonCoins;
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
public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached returns the layout root itself for bind. With attachToParent true, parent
  // must be non-null.
  View root = inflater.inflate(R.layout.dialog_game_over, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogGameOverBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // If btnGoHome is missing, the text view is never searched and the error names btnGoHome.
  missingId: {
    id = R.id.btnGoHome;
    AppCompatButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
    if (btnGoHome == null) {
      break missingId;
    }

    id = R.id.txtWonCoins;
    TextView txtWonCoins = ViewBindings.findChildViewById(rootView, id);
    if (txtWonCoins == null) {
      break missingId;
    }

    // The root must be a LinearLayout or this cast throws.
    return new DialogGameOverBinding((LinearLayout) rootView, btnGoHome, txtWonCoins);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
