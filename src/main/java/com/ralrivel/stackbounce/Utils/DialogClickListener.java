/*
 * Runs one of three dialog-dismiss helpers, chosen by a mode fixed at construction, passing each
 * the stored dialog and the clicked view.
 */
package com.ralrivel.stackbounce.Utils;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CustomUtils.DialogUtils.dismissSettingsDialog(dialog, view);
                break;
            case 1:
                CustomUtils.DialogUtils.dismissTicketsDialog(dialog, view);
                break;
            // Any mode other than 0 or 1, negative values included, uses the alert-dialog helper.
            default:
                CustomUtils.DialogUtils.dismissAlertDialog(dialog, view);
                break;
        }
    }
}
