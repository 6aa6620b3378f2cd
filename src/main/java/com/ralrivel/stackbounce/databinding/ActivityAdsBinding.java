/*
 * Typed references to the views of the activity_ads layout. The inflate overloads build the view
 * tree detached, add it to a parent if asked, then hand the root to bind. bind looks up each
 * required child by id and throws on the first one that is absent. The root is cast to
 * RelativeLayout, so the layout's top element must be one.
 */
package com.ralrivel.stackbounce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.ralrivel.stackbounce.R;

public final class ActivityAdsBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView btnCloseAd;

@NonNull
public final ImageView btnVolume;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final VideoView videoView;

/**
 * Private, so every instance comes from bind, which only builds one after all four lookups
 * succeed.
 */
private ActivityAdsBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView btnCloseAd, @NonNull ImageView btnVolume,
    @NonNull ProgressBar progressBar, @NonNull VideoView videoView) {
  this.rootView = rootView;
  this.btnCloseAd = btnCloseAd;
  this.btnVolume = btnVolume;
  this.progressBar = progressBar;
  this.videoView = videoView;
}

@NonNull
public View getRoot() {
  // Returns the same object as getRootLayout, typed as a plain View.
  return getRootLayout();
}

@NonNull
public RelativeLayout getRootLayout() {
  return rootView;
}

@NonNull
public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root gets no layout params from a parent and stays detached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach set to false makes the call return the layout's own root rather than the
  // parent, which is what bind needs. When attachToParent is true, parent must be non-null or
  // addView throws.
  View root = inflater.inflate(R.layout.activity_ads, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityAdsBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be named in the exception.
  int id;
  // The labeled block lets any failed lookup jump to the error path below with id still holding
  // the missing view's id.
  missingId: {
    id = R.id.btnCloseAd;
    ImageView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
    if (btnCloseAd == null) {
      break missingId;
    }

    id = R.id.btnVolume;
    ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
    if (btnVolume == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.videoView;
    VideoView videoView = ViewBindings.findChildViewById(rootView, id);
    if (videoView == null) {
      break missingId;
    }

    return new ActivityAdsBinding((RelativeLayout) rootView, btnCloseAd, btnVolume, progressBar,
        videoView);
  }
  // Turns the numeric id into its resource name, in the form package:id/entry (for example
  // com.ralrivel.stackbounce:id/btnVolume), for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
