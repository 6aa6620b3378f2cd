/*
 * Runs an Android MediaPlayer behind the Playback interface. The player comes from a lazy value
 * built by PlayerInitializer step 0, which registers this object for every MediaPlayer event. The
 * on* callbacks and startPlayback move a PlaybackState through setState, which notifies the
 * PlayerCallbacks listener of the new state and then of a fresh timeline. playWhenReady records a
 * requested start so that it can happen after preparing, buffering or seeking. pendingSeekMs is a
 * seek that onPrepared carries out.
 */
package player;

import analytics.PlayerCallbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import collections.MapSizes;

import common.CommonBase;

import core.LazyValue;

import java.util.LinkedHashSet;

import listeners.SeekListener;

import media.MediaTimeline;

import playback.PlaybackState;

import runtime.NullChecks;

public final class VideoPlayer implements Playback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * These are the five states for which isStatePlayable returns true. IDLE, COMPLETED and ERROR
     * are not among them.
     */
    public static final LinkedHashSet bufferingStates;
    public final Context context;
    public boolean playWhenReady;
    public final LazyValue playerLazy;
    public long pendingSeekMs;
    public PlayerCallbacks listener;
    public Surface surface;
    public Uri uri;
    public boolean prepared;
    public float volume;
    public int bufferedPercent;
    public PlaybackState state;

    static {
        PlaybackState[] elements = new PlaybackState[]{PlaybackState.BUFFERING, PlaybackState.SEEKING, PlaybackState.READY, PlaybackState.PLAYING, PlaybackState.PAUSED};
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapSizes.capacityFor(5));
        for (int i = 0; i < 5; i++) {
            linkedHashSet.add(elements[i]);
        }
        bufferingStates = linkedHashSet;
    }

    public VideoPlayer(Context context) {
        NullChecks.checkParameter("context", context);
        this.context = context;
        this.playerLazy = CommonBase.lazy(new PlayerInitializer(this, 0));
        this.volume = 1.0f;
        this.state = PlaybackState.IDLE;
    }

    public final MediaTimeline currentTimeline() {
        Uri uri = this.uri;
        // The timeline is empty with no uri, or when the state is neither playable nor COMPLETED
        // (for example IDLE or ERROR).
        if (uri == null || (!this.isStatePlayable() && this.state != PlaybackState.COMPLETED)) {
            return MediaTimeline.EMPTY;
        }
        // Milliseconds are multiplied by 1000 to give microseconds, so 12500 ms becomes
        // 12,500,000. The duration is 0 before preparation and in COMPLETED, since COMPLETED is
        // not playable.
        return new SingleUriTimeline(uri, (this.prepared && this.isStatePlayable() ? this.getMediaPlayer().getDuration() : 0L) * 1000);
    }

    public final boolean isStatePlayable() {
        return bufferingStates.contains(this.state);
    }

    public final MediaPlayer getMediaPlayer() {
        return (MediaPlayer) this.playerLazy.getValue();
    }

    public final void startPlayback() {
        if (this.isStatePlayable()) {
            this.getMediaPlayer().start();
            this.setState(PlaybackState.PLAYING);
        }

        // The start request is recorded even when the player can't start yet, so onPrepared,
        // onInfo or onSeekComplete can start playback later.
        this.playWhenReady = true;
    }

    public final void setState(PlaybackState newState) {
        // Setting the current state again sends no notifications.
        if (newState == this.state) {
            return;
        }

        this.state = newState;
        PlayerCallbacks listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(newState);
        }

        // The listener is read again so that one replaced or cleared during onStateChanged is
        // honoured.
        listener = this.listener;
        if (listener != null) {
            listener.onTimelineChanged(this.currentTimeline());
        }

    }

    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        NullChecks.checkParameter("mp", mp);
        this.bufferedPercent = percent;

        PlayerCallbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onBufferingUpdate(percent);
        }
    }

    public final void onCompletion(MediaPlayer mp) {
        NullChecks.checkParameter("mp", mp);
        this.setState(PlaybackState.COMPLETED);
    }

    public final boolean onError(MediaPlayer mp, int what, int extra) {
        this.setState(PlaybackState.ERROR);
        PlayerCallbacks listener = this.listener;
        if(listener != null)
        {
            listener.onError(this,what,extra);
        }
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion and the state moves on to COMPLETED.
        return false;
    }

    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        NullChecks.checkParameter("mp", mp);
        // Buffering start enters BUFFERING. Its end picks PLAYING, a deferred start, or PAUSED.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.setState(PlaybackState.BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // When buffering ends, a player that is still playing goes back to PLAYING. Otherwise
            // a recorded start request starts playback, and failing that the state becomes PAUSED.
            if (this.isStatePlayable() && this.getMediaPlayer().isPlaying()) {
                this.setState(PlaybackState.PLAYING);
            } else if (this.playWhenReady) {
                this.startPlayback();
            } else {
                this.setState(PlaybackState.PAUSED);
            }
        }

        return false;
    }

    public final void onPrepared(MediaPlayer mp) {
        NullChecks.checkParameter("mp", mp);
        this.prepared = true;
        this.setState(PlaybackState.READY);

        PlayerCallbacks callbacks = this.listener;
        if (callbacks != null) {
            // Reports the prepared video's width and height to the listener's size sink.
            callbacks.videoSizeSink.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight(), 0, 1.0F);
        }

        long pendingSeek = this.pendingSeekMs;
        // A pending seek goes before any start: the state moves to SEEKING, and onSeekComplete
        // later starts playback or pauses. The seek position is cast to int milliseconds. If the
        // state is not playable, the request is kept for later.
        if (pendingSeek != 0L) {
            if (this.isStatePlayable()) {
                this.setState(PlaybackState.SEEKING);
                this.getMediaPlayer().seekTo((int) pendingSeek);
                this.pendingSeekMs = 0L;
            } else {
                this.pendingSeekMs = pendingSeek;
            }
        } else if (this.playWhenReady) {
            this.startPlayback();
        }
    }

    public final void onSeekComplete(MediaPlayer mp) {
        NullChecks.checkParameter("mp", mp);
        PlayerCallbacks callbacks = this.listener;
        if (callbacks != null) {
            SeekListener seekListener = callbacks.seekCallback;
            if (seekListener != null) {
                seekListener.onSeekComplete();
            }
        }

        // After a seek, a recorded start request resumes playback. Otherwise a prepared player
        // shows PAUSED, and an unprepared one keeps its state.
        if (this.playWhenReady) {
            this.startPlayback();
        } else if (this.prepared) {
            this.setState(PlaybackState.PAUSED);
        }

    }

    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        NullChecks.checkParameter("mp", mp);
        PlayerCallbacks callbacks = this.listener;
        if (callbacks != null) {
            // Reports the player's current width and height, just as onPrepared does.
            callbacks.videoSizeSink.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight(), 0, 1.0F);
        }

    }
}
