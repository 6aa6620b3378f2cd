/*
 * Typed references to the withdraw dialog's redeem button, text entry field and two labels. The
 * inflate overloads create the tree detached and delegate to bind. bind looks each child up in a
 * fixed order and throws naming the first absent one.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class DialogWithdrawBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnRedeem;

/**
 * An editable field; its current text is read through this reference.
 */
@NonNull
public final EditText edtTxtUpiId;

@NonNull
public final TextView txtCoins;

@NonNull
public final TextView txtTitle;

/**
 * Private, so every field is non-null by construction through bind.
 */
private DialogWithdrawBinding(@NonNull LinearLayout rootView,
    @NonNull AppCompatButton btnRedeem, @NonNull EditText edtTxtUpiId,
    @NonNull TextView txtCoins, @NonNull TextView txtTitle) {
  this.rootView = rootView;
  this.btnRedeem = btnRedeem;
  this.edtTxtUpiId = edtTxtUpiId;
  this.txtCoins = txtCoins;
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
public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached gives bind the layout's own root. When attachToParent is true, parent
  // must be non-null or addView throws.
  View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogWithdrawBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // Order is button, entry field, coins label, title; the first one missing ends the block.
  missingId: {
    id = R.id.btnRedeem;
    AppCompatButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
    if (btnRedeem == null) {
      break missingId;
    }

    id = R.id.edtTxtUpiId;
    EditText edtTxtUpiId = ViewBindings.findChildViewById(rootView, id);
    if (edtTxtUpiId == null) {
      break missingId;
    }

    id = R.id.txtCoins;
    TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
    if (txtCoins == null) {
      break missingId;
    }

    id = R.id.txtTitle;
    TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtTitle == null) {
      break missingId;
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new DialogWithdrawBinding((LinearLayout) rootView, btnRedeem, edtTxtUpiId, txtCoins,
        txtTitle);
  }
  // Reports the failing view by resource name, for example com.ralrivel.stackbounce:id/txtCoins.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
