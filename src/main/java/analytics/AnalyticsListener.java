/*
 * Declares the callbacks a playback analytics sink implements. No method has a default body, so an
 * implementer must supply every one. The interface holds no state and sets no order of calls.
 * EventTime and most argument types here (Format, Tracks, VideoSize, DecoderCounters,
 * LoadEventInfo, MediaLoadData, Metadata, Player) are empty classes. A callback therefore tells
 * events apart only by which method fires and by its primitive arguments.
 */
package analytics;

import java.io.IOException;

import media.DecoderCounters;
import media.Format;
import media.LoadEventInfo;
import media.MediaEntry;
import media.MediaLoadData;
import media.PlaybackError;
import media.PlaybackParameters;
import media.Tracks;
import media.VideoSize;

import metadata.Metadata;

import player.Player;
import player.PlayerEvents;

/**
 * The analytics listener: one callback per playback event, most taking the event time first.
 */
public interface AnalyticsListener {
    void A(EventTime eventTime, long timeMs);

    void B(EventTime eventTime, int value);

    void C(EventTime eventTime, boolean flag, int reason);

    void D(EventTime eventTime, boolean flag, int state);

    void onVolumeChanged(EventTime eventTime, float volume);

    /**
     * Takes the player and its event set instead of an event time; i is the only other callback
     * without one.
     */
    void onEvents(Player player, PlayerEvents events);

    void onPlayerError(EventTime eventTime, PlaybackError error);

    void G(EventTime eventTime);

    void H(EventTime eventTime, int mode);

    void I(EventTime eventTime, int count, long firstValue, long secondValue);

    void J(EventTime eventTime, boolean enabled);

    void i(int value);

    /**
     * The output is typed Object, so a render target of any type can be passed.
     */
    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    void L(EventTime eventTime, Exception error);

    void onMetadata(EventTime eventTime, Metadata metadata);

    void N(EventTime eventTime, int reason);

    void P(EventTime eventTime, DecoderCounters counters);

    void Q(EventTime eventTime, LoadEventInfo info, MediaLoadData data);

    void R(EventTime eventTime);

    void S(EventTime eventTime, int count, long timeMs);

    void T(EventTime eventTime, boolean flag);

    /**
     * The only callback handed a full MediaEntry: its id, clipping, source, live settings and
     * details. The int reason has no constants defined here.
     */
    void onMediaItemTransition(EventTime eventTime, MediaEntry item, int reason);

    void V(EventTime eventTime, boolean flag);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void X(EventTime eventTime, int width, int height);

    void Y(EventTime eventTime, int state);

    void Z(EventTime eventTime, DecoderCounters counters);

    void a(EventTime eventTime);

    void a0(EventTime eventTime, int reason);

    /**
     * Besides the load's info and media data, it gets the IOException raised and whether the load
     * was canceled. Q, t and z take the same first three arguments without these two.
     */
    void onLoadError(EventTime eventTime, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    void e(EventTime eventTime, Format format);

    void f(EventTime eventTime, int count, long firstValue, long secondValue);

    void g(EventTime eventTime);

    void h(EventTime eventTime, int width, int height, int rotation, float ratio);

    void j(EventTime eventTime, DecoderCounters counters);

    void k(EventTime eventTime);

    void l(EventTime eventTime, MediaLoadData data);

    void n(EventTime eventTime);

    void onTracksChanged(EventTime eventTime, Tracks tracks);

    void p(EventTime eventTime, String decoderName, long timeMs);

    void q(EventTime eventTime, MediaLoadData data);

    void r(EventTime eventTime, DecoderCounters counters);

    void s(EventTime eventTime, Format format);

    void t(EventTime eventTime, LoadEventInfo info, MediaLoadData data);

    /**
     * VideoSize, Tracks and PlaybackParameters have no members, so onVideoSizeChanged,
     * onTracksChanged and onPlaybackParametersChanged receive only an object's identity.
     */
    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);

    void w(EventTime eventTime, int count, long timeMs);

    void x(EventTime eventTime, boolean flag);

    void y(EventTime eventTime, String decoderName, long timeMs);

    void z(EventTime eventTime, LoadEventInfo info, MediaLoadData data);
}
