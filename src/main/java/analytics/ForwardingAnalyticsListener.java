/*
 * Stands between whatever emits analytics callbacks and a single AnalyticsListener held in a
 * public field, so the receiving listener can be swapped or cleared by plain assignment. Each
 * callback follows the same path: certain object arguments are validated with
 * NullChecks.checkParameter, the delegate field is read once into a local, and the call is
 * repeated with identical arguments on that reference. No other state is kept and nothing is
 * returned. There is no try or catch, so anything the delegate throws reaches the caller. The
 * eventTime argument is never checked in any callback.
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

import runtime.NullChecks;

/**
 * Passes each analytics callback on to one optional delegate, except onEvents and i, which are
 * dropped. With no delegate set, every other callback still runs its own null checks and then
 * returns.
 */
public final class ForwardingAnalyticsListener implements AnalyticsListener {
    /**
     * Public, mutable and reached without any accessor; null turns forwarding off while leaving
     * the argument checks in force. Every callback reads it once at entry, so assigning a new
     * listener affects only callbacks that begin after the assignment.
     */
    public AnalyticsListener delegate;

    @Override // AnalyticsListener
    public final void A(EventTime eventTime, long timeMs) {
        // Copying the field into a local makes the null test and the forwarded call use the same
        // reference, so a reassignment to null between them cannot cause a NullPointerException
        // here; every forwarding method repeats this pattern.
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // Primitive arguments such as timeMs cannot be null and get no range check, so they reach
        // the delegate exactly as received.
        listener.A(eventTime, timeMs);
    }

    @Override // AnalyticsListener
    public final void B(EventTime eventTime, int value) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // value is forwarded without interpretation, so negative or unexpected ints pass through
        // as received.
        listener.B(eventTime, value);
    }

    @Override // AnalyticsListener
    public final void C(EventTime eventTime, boolean flag, int reason) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // C and D both take a boolean then an int, so exchanging the two forwarding calls would
        // still compile while routing each event to the wrong handler of the delegate.
        listener.C(eventTime, flag, reason);
    }

    @Override // AnalyticsListener
    public final void D(EventTime eventTime, boolean flag, int state) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.D(eventTime, flag, state);
    }

    @Override // AnalyticsListener
    public final void onVolumeChanged(EventTime eventTime, float volume) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // volume is neither clamped nor tested for NaN before forwarding, so the delegate sees the
        // float exactly as the caller produced it.
        listener.onVolumeChanged(eventTime, volume);
    }

    /**
     * The body is empty, so player and events are neither null-checked nor passed on, unlike many
     * object arguments elsewhere; a delegate handler for this callback is never reached through
     * this class.
     */
    @Override // AnalyticsListener
    public final void onEvents(Player player, PlayerEvents events) {
    }

    @Override // AnalyticsListener
    public final void onPlayerError(EventTime eventTime, PlaybackError error) {
        // The null check runs before the delegate check, so it applies to the argument even when no
        // delegate is set. Methods taking error, output, metadata, counters, playbackParameters,
        // format, tracks, decoderName or videoSize arguments repeat this step first.
        NullChecks.checkParameter("error", error);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.onPlayerError(eventTime, error);
    }

    @Override // AnalyticsListener
    public final void G(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // Callbacks whose only argument is eventTime, namely G, R, a, g, k and n, run no check at
        // all before the delegate test.
        listener.G(eventTime);
    }

    @Override // AnalyticsListener
    public final void H(EventTime eventTime, int mode) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.H(eventTime, mode);
    }

    @Override // AnalyticsListener
    public final void I(EventTime eventTime, int count, long firstValue, long secondValue) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.I(eventTime, count, firstValue, secondValue);
    }

    @Override // AnalyticsListener
    public final void J(EventTime eventTime, boolean enabled) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.J(eventTime, enabled);
    }

    /**
     * Like onEvents, this callback is never forwarded, even when a delegate is set.
     */
    @Override // AnalyticsListener
    public final void i(int value) {
    }

    @Override // AnalyticsListener
    public final void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        // output is typed Object, so any non-null instance passes this step; only its presence is
        // tested, never its type.
        NullChecks.checkParameter("output", output);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // renderTimeMs is forwarded as received; only output has been checked.
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override // AnalyticsListener
    public final void L(EventTime eventTime, Exception error) {
        // L takes a plain Exception rather than a PlaybackError but gets the same "error" check,
        // which runs before the delegate is looked up.
        NullChecks.checkParameter("error", error);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.L(eventTime, error);
    }

    @Override // AnalyticsListener
    public final void onMetadata(EventTime eventTime, Metadata metadata) {
        NullChecks.checkParameter("metadata", metadata);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.onMetadata(eventTime, metadata);
    }

    @Override // AnalyticsListener
    public final void N(EventTime eventTime, int reason) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.N(eventTime, reason);
    }

    @Override // AnalyticsListener
    public final void P(EventTime eventTime, DecoderCounters counters) {
        // P, Z, j and r all take DecoderCounters and apply the same check; the delegate receives
        // the caller's own counters object, since Java passes the reference and nothing here
        // copies it.
        NullChecks.checkParameter("counters", counters);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.P(eventTime, counters);
    }

    /**
     * The info and data arguments get no null check here or in t, z and l; they go to the delegate
     * as received.
     */
    @Override // AnalyticsListener
    public final void Q(EventTime eventTime, LoadEventInfo info, MediaLoadData data) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Q(eventTime, info, data);
    }

    @Override // AnalyticsListener
    public final void R(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.R(eventTime);
    }

    @Override // AnalyticsListener
    public final void S(EventTime eventTime, int count, long timeMs) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // S and w have the same parameter shape, an int then a long; each forwards only to the
        // delegate method of its own name, so the two stay distinct.
        listener.S(eventTime, count, timeMs);
    }

    @Override // AnalyticsListener
    public final void T(EventTime eventTime, boolean flag) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // T, V and x each take a single boolean and forward it unchanged; only the method name
        // separates them for the delegate.
        listener.T(eventTime, flag);
    }

    /**
     * The item argument is forwarded without the null check that most other object arguments get.
     */
    @Override // AnalyticsListener
    public final void onMediaItemTransition(EventTime eventTime, MediaEntry item, int reason) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.onMediaItemTransition(eventTime, item, reason);
    }

    @Override // AnalyticsListener
    public final void V(EventTime eventTime, boolean flag) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.V(eventTime, flag);
    }

    @Override // AnalyticsListener
    public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        NullChecks.checkParameter("playbackParameters", playbackParameters);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // The same PlaybackParameters reference that passed the check is the one forwarded;
        // nothing here stores it.
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override // AnalyticsListener
    public final void X(EventTime eventTime, int width, int height) {
        // X forwards two ints; h forwards two ints plus rotation and a float ratio, and neither
        // converts into the other's form.
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.X(eventTime, width, height);
    }

    @Override // AnalyticsListener
    public final void Y(EventTime eventTime, int state) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Y(eventTime, state);
    }

    @Override // AnalyticsListener
    public final void Z(EventTime eventTime, DecoderCounters counters) {
        NullChecks.checkParameter("counters", counters);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Z(eventTime, counters);
    }

    @Override // AnalyticsListener
    public final void a(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.a(eventTime);
    }

    @Override // AnalyticsListener
    public final void a0(EventTime eventTime, int reason) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.a0(eventTime, reason);
    }

    /**
     * Only the IOException is null-checked. info, data and wasCanceled are forwarded as received.
     */
    @Override // AnalyticsListener
    public final void onLoadError(EventTime eventTime, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        NullChecks.checkParameter("error", error);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // The delegate receives the error that passed the check, alongside info and data that this
        // class lets through even when null.
        listener.onLoadError(eventTime, info, data, error, wasCanceled);
    }

    @Override // AnalyticsListener
    public final void e(EventTime eventTime, Format format) {
        // e and s both validate a Format the same way and differ only in which delegate method
        // receives it.
        NullChecks.checkParameter("format", format);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.e(eventTime, format);
    }

    @Override // AnalyticsListener
    public final void f(EventTime eventTime, int count, long firstValue, long secondValue) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.f(eventTime, count, firstValue, secondValue);
    }

    @Override // AnalyticsListener
    public final void g(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.g(eventTime);
    }

    @Override // AnalyticsListener
    public final void h(EventTime eventTime, int width, int height, int rotation, float ratio) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // All four numbers travel by position; width and height come first, in the same order X
        // uses.
        listener.h(eventTime, width, height, rotation, ratio);
    }

    @Override // AnalyticsListener
    public final void j(EventTime eventTime, DecoderCounters counters) {
        NullChecks.checkParameter("counters", counters);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.j(eventTime, counters);
    }

    @Override // AnalyticsListener
    public final void k(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.k(eventTime);
    }

    @Override // AnalyticsListener
    public final void l(EventTime eventTime, MediaLoadData data) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.l(eventTime, data);
    }

    @Override // AnalyticsListener
    public final void n(EventTime eventTime) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.n(eventTime);
    }

    @Override // AnalyticsListener
    public final void onTracksChanged(EventTime eventTime, Tracks tracks) {
        NullChecks.checkParameter("tracks", tracks);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        // Tracks are forwarded by reference and not retained, so this class keeps no record of the
        // last tracks seen.
        listener.onTracksChanged(eventTime, tracks);
    }

    @Override // AnalyticsListener
    public final void p(EventTime eventTime, String decoderName, long timeMs) {
        // Only decoderName is checked; timeMs travels unchecked. y repeats this check under the
        // same name.
        NullChecks.checkParameter("decoderName", decoderName);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.p(eventTime, decoderName, timeMs);
    }

    @Override // AnalyticsListener
    public final void q(EventTime eventTime, MediaLoadData data) {
        // data is forwarded unchecked, as in l, Q, t and z.
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.q(eventTime, data);
    }

    @Override // AnalyticsListener
    public final void r(EventTime eventTime, DecoderCounters counters) {
        NullChecks.checkParameter("counters", counters);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.r(eventTime, counters);
    }

    @Override // AnalyticsListener
    public final void s(EventTime eventTime, Format format) {
        NullChecks.checkParameter("format", format);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.s(eventTime, format);
    }

    @Override // AnalyticsListener
    public final void t(EventTime eventTime, LoadEventInfo info, MediaLoadData data) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.t(eventTime, info, data);
    }

    @Override // AnalyticsListener
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        NullChecks.checkParameter("videoSize", videoSize);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    @Override // AnalyticsListener
    public final void w(EventTime eventTime, int count, long timeMs) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.w(eventTime, count, timeMs);
    }

    @Override // AnalyticsListener
    public final void x(EventTime eventTime, boolean flag) {
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.x(eventTime, flag);
    }

    @Override // AnalyticsListener
    public final void y(EventTime eventTime, String decoderName, long timeMs) {
        NullChecks.checkParameter("decoderName", decoderName);
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.y(eventTime, decoderName, timeMs);
    }

    @Override // AnalyticsListener
    public final void z(EventTime eventTime, LoadEventInfo info, MediaLoadData data) {
        // z shares its signature with Q and t; each forwards to its own delegate method, so their
        // bodies must keep calling the matching name.
        AnalyticsListener listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.z(eventTime, info, data);
    }
}
