/*
 * Click listener shared by AdsActivity views, where the action code fixed at construction picks
 * what a click does: 0 opens the ad's target URL, 1 claims the reward and finishes, and any other
 * value toggles sound.
 */
package com.ralrivel.stackbounce.Activities;

import android.view.View;

public final class AdsActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AdsActivity activity;

    public AdsActivityClickListener(AdsActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdsActivity.openAdTargetUrl(this.activity, view);
                return;
            case 1:
                AdsActivity.claimRewardAndFinish(this.activity, view);
                return;
            default:
                AdsActivity.toggleSound(this.activity, view);
                return;
        }
    }
}
