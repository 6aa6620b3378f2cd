/*
 * Inflates or wraps the item_vouchers layout, whose root is a LinearLayout, and exposes its
 * LottieAnimationView, the coins TextView and the LinearLayout named viewLock. The one-argument
 * inflate uses no parent, so the root gets no parent-derived layout params. The three-argument
 * form with attachToParent false supplies those params without adding the view. Either way, bind
 * checks every child before the private constructor stores them.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivel.stackbounce.R;

public final class ItemVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final LinearLayout viewLock;

  private ItemVouchersBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull TextView txtCoins, @NonNull LinearLayout viewLock) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.txtCoins = txtCoins;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Children are checked in the order lottie, txtCoins, viewLock. If lottie is found but
    // txtCoins is not, id is left at R.id.txtCoins and the rest are skipped.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout.
      return new ItemVouchersBinding((LinearLayout) rootView, lottie, txtCoins, viewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
