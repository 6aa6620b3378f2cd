package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia's OnPreparedListener: told when the media is ready to play.
 */
public interface OnPreparedListener {
    void onPrepared();
}
