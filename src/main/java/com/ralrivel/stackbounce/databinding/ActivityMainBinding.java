/*
 * Typed access to the activity_main layout, including bindings for five included sections. Each
 * included section's root is found by id and passed straight to that section's own bind. A view
 * missing inside an included layout therefore throws from the nested bind before this bind
 * finishes. The root is cast to LinearLayout.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrivel.stackbounce.R;

public final class ActivityMainBinding {
@NonNull
private final LinearLayout rootView;

/**
 * This field and the next four hold bindings of included layouts, not views; reach their inner
 * views through these objects.
 */
@NonNull
public final ViewActionBarBinding actionBar;

@NonNull
public final FragGameBinding fragGame;

@NonNull
public final FragHomeBinding fragHome;

@NonNull
public final FragSplashBinding fragSplash;

@NonNull
public final FragWithdrawBinding fragWithdraw;

@NonNull
public final LinearLayout layoutMain;

@NonNull
public final LinearLayout layoutSplash;

private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewActionBarBinding actionBar,
    @NonNull FragGameBinding fragGame, @NonNull FragHomeBinding fragHome,
    @NonNull FragSplashBinding fragSplash, @NonNull FragWithdrawBinding fragWithdraw,
    @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutSplash) {
  this.rootView = rootView;
  this.actionBar = actionBar;
  this.fragGame = fragGame;
  this.fragHome = fragHome;
  this.fragSplash = fragSplash;
  this.fragWithdraw = fragWithdraw;
  this.layoutMain = layoutMain;
  this.layoutSplash = layoutSplash;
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
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached so that bind gets the layout's own root; when attachToParent is true, parent
  // must be non-null.
  View root = inflater.inflate(R.layout.activity_main, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // Lookups run in a fixed order and stop at the first absent id. If several views are missing,
  // the exception names only the first of them.
  missingId: {
    id = R.id.actionBar;
    View actionBar = ViewBindings.findChildViewById(rootView, id);
    if (actionBar == null) {
      break missingId;
    }
    // The nested bind runs right after its lookup, so a fault inside the action bar layout
    // surfaces before fragGame is even searched.
    ViewActionBarBinding binding_actionBar = ViewActionBarBinding.bind(actionBar);

    id = R.id.fragGame;
    View fragGame = ViewBindings.findChildViewById(rootView, id);
    if (fragGame == null) {
      break missingId;
    }
    FragGameBinding binding_fragGame = FragGameBinding.bind(fragGame);

    id = R.id.fragHome;
    View fragHome = ViewBindings.findChildViewById(rootView, id);
    if (fragHome == null) {
      break missingId;
    }
    FragHomeBinding binding_fragHome = FragHomeBinding.bind(fragHome);

    id = R.id.fragSplash;
    View fragSplash = ViewBindings.findChildViewById(rootView, id);
    if (fragSplash == null) {
      break missingId;
    }
    FragSplashBinding binding_fragSplash = FragSplashBinding.bind(fragSplash);

    id = R.id.fragWithdraw;
    View fragWithdraw = ViewBindings.findChildViewById(rootView, id);
    if (fragWithdraw == null) {
      break missingId;
    }
    FragWithdrawBinding binding_fragWithdraw = FragWithdrawBinding.bind(fragWithdraw);

    id = R.id.layoutMain;
    LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
    if (layoutMain == null) {
      break missingId;
    }

    id = R.id.layoutSplash;
    LinearLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
    if (layoutSplash == null) {
      break missingId;
    }

    // All seven child references have been checked non-null by this point.
    return new ActivityMainBinding((LinearLayout) rootView, binding_actionBar, binding_fragGame,
        binding_fragHome, binding_fragSplash, binding_fragWithdraw, layoutMain, layoutSplash);
  }
  // Builds the message from the last id tried, which is the one that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
