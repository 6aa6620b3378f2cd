/*
 * Inflates or wraps the frag_withdraw layout and exposes its go-home AppCompatButton and the
 * RecyclerView named rvVouchers. inflate produces the tree, and bind resolves both children and
 * calls the private constructor. If either child is absent, no binding is built and an exception
 * names the first one not found.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class FragWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoHome;

  @NonNull
  public final RecyclerView rvVouchers;

  private FragWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnGoHome,
      @NonNull RecyclerView rvVouchers) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.rvVouchers = rvVouchers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent. The manual
    // addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.frag_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id tracks the lookup in progress, so if btnGoHome exists but rvVouchers does not, the break
    // leaves id equal to R.id.rvVouchers for the message below.
    missingId: {
      id = R.id.btnGoHome;
      AppCompatButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.rvVouchers;
      RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
        break missingId;
      }

      return new FragWithdrawBinding((RelativeLayout) rootView, btnGoHome, rvVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
