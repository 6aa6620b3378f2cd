/*
 * A Producer whose step chooses one MediaPlayer action for a VideoPlayer. VideoPlayer uses step 0
 * to supply its player. Step 1 resets and releases that player, and any other step stops it.
 */
package player;

import android.media.MediaPlayer;

import core.Unit;

import functions.Producer;

import runtime.LambdaBase;

public final class PlayerInitializer extends LambdaBase implements Producer {
    public final int step;
    public final VideoPlayer player;

    public PlayerInitializer(VideoPlayer videoPlayer, int step) {
        super(0);
        this.step = step;
        this.player = videoPlayer;
    }

    // Step 0 creates the media player, step 1 releases it, any other step stops it.
    @Override // Producer
    public final Object invoke() {
        switch (this.step) {
            case 0:
                // Registers the owning VideoPlayer for every event type, so each MediaPlayer
                // callback arrives at that player's on* methods.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnInfoListener(this.player);
                mediaPlayer.setOnErrorListener(this.player);
                mediaPlayer.setOnPreparedListener(this.player);
                mediaPlayer.setOnCompletionListener(this.player);
                mediaPlayer.setOnSeekCompleteListener(this.player);
                mediaPlayer.setOnBufferingUpdateListener(this.player);
                mediaPlayer.setOnVideoSizeChangedListener(this.player);
                return mediaPlayer;
            case 1:
                // Reset comes before release. Both go through getMediaPlayer, which reads the
                // player from the VideoPlayer's lazy value.
                this.player.getMediaPlayer().reset();
                this.player.getMediaPlayer().release();
                return Unit.INSTANCE;
            default:
                this.player.getMediaPlayer().stop();
                return Unit.INSTANCE;
        }
    }
}
