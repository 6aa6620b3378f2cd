package com.devbrackets.android.exomedia.ui.widget;

import analytics.PlayerCallbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.IOException;

import playback.PlaybackState;

import player.PlayerInitializer;
import player.VideoPlayer;

/**
 * Stand-in for ExoMedia's VideoView (ExoMedia can't be had here): a SurfaceView that plays through
 * the project's own player.VideoPlayer and its MediaPlayer, drawing into its surface once that
 * exists. It has no controls of its own.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
    private final VideoPlayer player;
    private OnPreparedListener preparedListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new VideoPlayer(context);
        // The surface takes the video's size; the view scales it to its own.
        player.listener = new PlayerCallbacks((width, height, rotationDegrees, pixelRatio) -> {
            if (width > 0 && height > 0) {
                getHolder().setFixedSize(width, height);
            }
        }) {
            @Override
            public void onStateChanged(PlaybackState state) {
                if (state == PlaybackState.READY && preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        };
        getHolder().addCallback(this);
    }

    // Sets the player's uri and data source and prepares it; READY then reaches the listener.
    public void setMedia(Uri uri) {
        MediaPlayer mediaPlayer = player.getMediaPlayer();
        player.uri = uri;
        try {
            mediaPlayer.setDataSource(getContext(), uri);
        } catch (IOException e) {
            player.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        mediaPlayer.prepareAsync();
    }

    // The stand-in draws no controls, so there are none to set; AdsActivity passes null.
    public void setVideoControls(View controls) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    // MediaPlayer takes 0 to 1; anything above plays at full volume.
    public void setVolume(float volume) {
        player.volume = Math.max(0f, Math.min(1f, volume));
        player.getMediaPlayer().setVolume(player.volume, player.volume);
    }

    public boolean isPlaying() {
        return player.isStatePlayable() && player.getMediaPlayer().isPlaying();
    }

    public void start() {
        player.startPlayback();
    }

    // The stand-in holds no audio focus, so a transient focus loss pauses like any other.
    public void pause(boolean transientFocusLoss) {
        player.playWhenReady = false;
        if (player.isStatePlayable()) {
            if (player.getMediaPlayer().isPlaying()) {
                player.getMediaPlayer().pause();
            }
            player.setState(PlaybackState.PAUSED);
        }
    }

    // Stops a prepared player (PlayerInitializer step 2); clearSurface also takes the surface away.
    public void stopPlayback(boolean clearSurface) {
        player.playWhenReady = false;
        if (player.isStatePlayable()) {
            new PlayerInitializer(player, 2).invoke();
        }
        player.setState(PlaybackState.IDLE);
        if (clearSurface) {
            player.surface = null;
            player.getMediaPlayer().setSurface(null);
        }
    }

    public PlayerHandle getVideoPlayer() {
        return new PlayerHandle();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.surface = holder.getSurface();
        player.getMediaPlayer().setSurface(player.surface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.surface = null;
        player.getMediaPlayer().setSurface(null);
    }

    /**
     * The view's player as AdsActivity reaches it: release frees the MediaPlayer for good
     * (PlayerInitializer step 1).
     */
    public final class PlayerHandle {
        public void release() {
            getHolder().removeCallback(VideoView.this);
            player.playWhenReady = false;
            new PlayerInitializer(player, 1).invoke();
            player.setState(PlaybackState.IDLE);
        }
    }
}
