/*
 * Inflates or wraps the view_action_bar layout and holds typed references to three TextViews for
 * coins, level and tickets under a LinearLayout root. inflate builds the tree without attaching
 * it, adds it to parent only when asked, then hands it to bind. bind locates each TextView and
 * passes them to the private constructor, so every field is set once and is never null afterwards.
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

import com.ralrivel.stackbounce.R;

public final class ViewActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtTickets;

  private ViewActionBarBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCoins,
      @NonNull TextView txtLevel, @NonNull TextView txtTickets) {
    this.rootView = rootView;
    this.txtCoins = txtCoins;
    this.txtLevel = txtLevel;
    this.txtTickets = txtTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_action_bar, parent, false);
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out past the return, so the code below runs only when a TextView
    // is missing, with id naming it. For example, a missing txtTickets yields a message ending in
    // id/txtTickets.
    missingId: {
      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtTickets;
      TextView txtTickets = ViewBindings.findChildViewById(rootView, id);
      if (txtTickets == null) {
        break missingId;
      }

      return new ViewActionBarBinding((LinearLayout) rootView, txtCoins, txtLevel, txtTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
