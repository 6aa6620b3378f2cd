package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The bindings' view lookups: both names find the view with the id among rootView's descendants.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
