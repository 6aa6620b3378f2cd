/*
 * Runnable meant to be posted with a delay: when run, it casts its stored target to AdsActivity
 * and has that activity reveal its close button.
 */
package com.ralrivel.stackbounce.Activities;

public final class ActivityDelayedRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActivityDelayedRunnable(Object target, int type) {
        this.action = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdsActivity.revealCloseButton((AdsActivity)  target);
    }
}
