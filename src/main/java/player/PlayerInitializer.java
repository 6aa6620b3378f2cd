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
        VideoPlayer videoPlayer = this.player;
        switch (this.step) {
            case 0:
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnInfoListener(videoPlayer);
                mediaPlayer.setOnErrorListener(videoPlayer);
                mediaPlayer.setOnPreparedListener(videoPlayer);
                mediaPlayer.setOnCompletionListener(videoPlayer);
                mediaPlayer.setOnSeekCompleteListener(videoPlayer);
                mediaPlayer.setOnBufferingUpdateListener(videoPlayer);
                mediaPlayer.setOnVideoSizeChangedListener(videoPlayer);
                return mediaPlayer;
            case 1:
                // Reset comes before release; after release this MediaPlayer cannot be used again.
                videoPlayer.getMediaPlayer().reset();
                videoPlayer.getMediaPlayer().release();
                return Unit.INSTANCE;
            default:
                videoPlayer.getMediaPlayer().stop();
                return Unit.INSTANCE;
        }
    }
}
