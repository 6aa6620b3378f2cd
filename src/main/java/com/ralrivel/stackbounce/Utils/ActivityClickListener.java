/*
 * Runs one of several static click handlers, chosen by an integer mode fixed at construction. The
 * host and data fields are typed as Object and only cast inside onClick, so each mode needs
 * specific runtime types. Modes 0 to 3 need an Activity and a Dialog. Any other mode needs a
 * VouchersAdapter and its ViewHolder.
 */
package com.ralrivel.stackbounce.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralrivel.stackbounce.Adapters.VouchersAdapter;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which settings-dialog action or adapter callback runs on click.
    public final int mode;
    /**
     * For modes 0 to 3 this is the Dialog passed to the handler; for any other mode it is the
     * adapter's ViewHolder.
     */
    public final Object data;
    public final Object host;

    public ActivityClickListener(Object host, int mode, Object data) {
        this.mode = mode;
        this.host = host;
        this.data = data;
    }
    /**
     * Shortcut constructor that always sets mode 3, so a click runs the exit handler with this
     * dialog and activity.
     */
    public ActivityClickListener(Dialog dialog, Activity activity) {
        mode = 3;
        this.data = dialog;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CustomUtils.DialogUtils.shareGameLink((Activity) host, (Dialog) data, view);
                break;
            case 1:
                CustomUtils.DialogUtils.openMoreGames((Activity) host, (Dialog) data, view);
                break;
            case 2:
                CustomUtils.DialogUtils.openPrivacyPolicy((Activity) host, (Dialog) data, view);
                break;
            case 3:
                CustomUtils.DialogUtils.exitApp((Activity) host, (Dialog) data, view);
                break;
            default:
                // Every mode outside 0..3, negative values included, reaches this branch, so host
                // and data must have these types or the casts throw ClassCastException.
                VouchersAdapter.forwardItemClick((VouchersAdapter) host, (VouchersAdapter.ViewHolder) data, view);
                break;
        }
    }
}
