/*
 * Releases each MediaPlayer as soon as its playback completes, so that player cannot be started
 * again afterwards.
 */
package com.ralrivel.stackbounce.Utils;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
