/*
 * Inflates or wraps the frag_home layout and holds typed references to its play button, the two
 * SquircleConstraintLayout buttons for settings and withdraw, and a Space. inflate builds the tree
 * and hands the root to bind, which resolves every child before the private constructor runs, so a
 * bound instance never holds a null field. No state changes after construction.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.ralrivel.stackbounce.R;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final SquircleConstraintLayout btnSettings;

  @NonNull
  public final SquircleConstraintLayout btnWithdraw;

  @NonNull
  public final Space spacer;

  private FragHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlay,
      @NonNull SquircleConstraintLayout btnSettings,
      @NonNull SquircleConstraintLayout btnWithdraw, @NonNull Space spacer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSettings = btnSettings;
    this.btnWithdraw = btnWithdraw;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent's layout params
    // while bind still sees the finished tree. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it holds
    // the id that failed. For example, a layout lacking btnWithdraw exits here with id set to
    // R.id.btnWithdraw, even though btnPlay and btnSettings were found.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      SquircleConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      SquircleConstraintLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new FragHomeBinding((RelativeLayout) rootView, btnPlay, btnSettings, btnWithdraw,
          spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
