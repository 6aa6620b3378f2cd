package analytics;

import G0.k_2;
import G0.p;

import runtime.NullChecks;

import java.io.IOException;

import m0.G_2;
import m0.L_2;
import m0.P_2;
import m0.Q_2;
import m0.k0_2;
import m0.n0_2;
import m0.q_2;

import u0.a_2;
import u0.b_2;

/**
 * Passes each analytics callback on to one optional delegate, except u and i, which are dropped.
 * With no delegate set, every other callback still runs its own null checks and then returns.
 */
public final class ForwardingAnalyticsListener implements b_2 {
    /**
     * May be null or replaced at any time. Callbacks arriving after a change go to the new value,
     * and while the field is null they are dropped.
     */
    public b_2 delegate;

    @Override // u0.b_2
    public final void A(a_2 eventTime, long timeMs) {
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if the field is reassigned between them. Every forwarding method below follows this
        // pattern.
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.A(eventTime, timeMs);
    }

    @Override // u0.b_2
    public final void B(a_2 eventTime, int value) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.B(eventTime, value);
    }

    @Override // u0.b_2
    public final void C(a_2 eventTime, boolean flag, int reason) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.C(eventTime, flag, reason);
    }

    @Override // u0.b_2
    public final void D(a_2 eventTime, boolean flag, int state) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.D(eventTime, flag, state);
    }

    @Override // u0.b_2
    public final void E(a_2 eventTime, float volume) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.E(eventTime, volume);
    }

    /**
     * Empty body: this callback never reaches the delegate, even when one is set.
     */
    @Override // u0.b_2
    public final void u(P1.g player, g3.g events) {
    }

    @Override // u0.b_2
    public final void F(a_2 eventTime, P_2 error) {
        // The null check runs before the delegate check, so it applies to the argument even when no
        // delegate is set. Methods taking error, output, metadata, counters, playbackParameters,
        // format, tracks, decoderName or videoSize arguments repeat this step first.
        NullChecks.checkParameter("error", error);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.F(eventTime, error);
    }

    @Override // u0.b_2
    public final void G(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.G(eventTime);
    }

    @Override // u0.b_2
    public final void H(a_2 eventTime, int mode) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.H(eventTime, mode);
    }

    @Override // u0.b_2
    public final void I(a_2 eventTime, int count, long firstValue, long secondValue) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.I(eventTime, count, firstValue, secondValue);
    }

    @Override // u0.b_2
    public final void J(a_2 eventTime, boolean enabled) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.J(eventTime, enabled);
    }

    /**
     * Like u, this callback is never forwarded, even when a delegate is set.
     */
    @Override // u0.b_2
    public final void i(int value) {
    }

    @Override // u0.b_2
    public final void K(a_2 eventTime, Object output, long renderTimeMs) {
        NullChecks.checkParameter("output", output);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.K(eventTime, output, renderTimeMs);
    }

    @Override // u0.b_2
    public final void L(a_2 eventTime, Exception error) {
        NullChecks.checkParameter("error", error);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.L(eventTime, error);
    }

    @Override // u0.b_2
    public final void M(a_2 eventTime, L_2 metadata) {
        NullChecks.checkParameter("metadata", metadata);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.M(eventTime, metadata);
    }

    @Override // u0.b_2
    public final void N(a_2 eventTime, int reason) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.N(eventTime, reason);
    }

    @Override // u0.b_2
    public final void P(a_2 eventTime, t0.g counters) {
        NullChecks.checkParameter("counters", counters);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.P(eventTime, counters);
    }

    /**
     * The info and data arguments get no null check here or in t, z and l; they go to the delegate
     * as received.
     */
    @Override // u0.b_2
    public final void Q(a_2 eventTime, k_2 info, p data) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Q(eventTime, info, data);
    }

    @Override // u0.b_2
    public final void R(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.R(eventTime);
    }

    @Override // u0.b_2
    public final void S(a_2 eventTime, int count, long timeMs) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.S(eventTime, count, timeMs);
    }

    @Override // u0.b_2
    public final void T(a_2 eventTime, boolean flag) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.T(eventTime, flag);
    }

    /**
     * The item argument is forwarded without the null check that most other object arguments get.
     */
    @Override // u0.b_2
    public final void U(a_2 eventTime, G_2 item, int reason) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.U(eventTime, item, reason);
    }

    @Override // u0.b_2
    public final void V(a_2 eventTime, boolean flag) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.V(eventTime, flag);
    }

    @Override // u0.b_2
    public final void W(a_2 eventTime, Q_2 playbackParameters) {
        NullChecks.checkParameter("playbackParameters", playbackParameters);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.W(eventTime, playbackParameters);
    }

    @Override // u0.b_2
    public final void X(a_2 eventTime, int width, int height) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.X(eventTime, width, height);
    }

    @Override // u0.b_2
    public final void Y(a_2 eventTime, int state) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Y(eventTime, state);
    }

    @Override // u0.b_2
    public final void Z(a_2 eventTime, t0.g counters) {
        NullChecks.checkParameter("counters", counters);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.Z(eventTime, counters);
    }

    @Override // u0.b_2
    public final void a(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.a(eventTime);
    }

    @Override // u0.b_2
    public final void a0(a_2 eventTime, int reason) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.a0(eventTime, reason);
    }

    /**
     * Only the IOException is null-checked. info, data and wasCanceled are forwarded as received.
     */
    @Override // u0.b_2
    public final void d(a_2 eventTime, k_2 info, p data, IOException error, boolean wasCanceled) {
        NullChecks.checkParameter("error", error);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.d(eventTime, info, data, error, wasCanceled);
    }

    @Override // u0.b_2
    public final void e(a_2 eventTime, q_2 format) {
        NullChecks.checkParameter("format", format);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.e(eventTime, format);
    }

    @Override // u0.b_2
    public final void f(a_2 eventTime, int count, long firstValue, long secondValue) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.f(eventTime, count, firstValue, secondValue);
    }

    @Override // u0.b_2
    public final void g(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.g(eventTime);
    }

    @Override // u0.b_2
    public final void h(a_2 eventTime, int width, int height, int rotation, float ratio) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.h(eventTime, width, height, rotation, ratio);
    }

    @Override // u0.b_2
    public final void j(a_2 eventTime, t0.g counters) {
        NullChecks.checkParameter("counters", counters);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.j(eventTime, counters);
    }

    @Override // u0.b_2
    public final void k(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.k(eventTime);
    }

    @Override // u0.b_2
    public final void l(a_2 eventTime, p data) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.l(eventTime, data);
    }

    @Override // u0.b_2
    public final void n(a_2 eventTime) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.n(eventTime);
    }

    @Override // u0.b_2
    public final void o(a_2 eventTime, k0_2 tracks) {
        NullChecks.checkParameter("tracks", tracks);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.o(eventTime, tracks);
    }

    @Override // u0.b_2
    public final void p(a_2 eventTime, String decoderName, long timeMs) {
        NullChecks.checkParameter("decoderName", decoderName);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.p(eventTime, decoderName, timeMs);
    }

    @Override // u0.b_2
    public final void q(a_2 eventTime, p data) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.q(eventTime, data);
    }

    @Override // u0.b_2
    public final void r(a_2 eventTime, t0.g counters) {
        NullChecks.checkParameter("counters", counters);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.r(eventTime, counters);
    }

    @Override // u0.b_2
    public final void s(a_2 eventTime, q_2 format) {
        NullChecks.checkParameter("format", format);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.s(eventTime, format);
    }

    @Override // u0.b_2
    public final void t(a_2 eventTime, k_2 info, p data) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.t(eventTime, info, data);
    }

    @Override // u0.b_2
    public final void v(a_2 eventTime, n0_2 videoSize) {
        NullChecks.checkParameter("videoSize", videoSize);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.v(eventTime, videoSize);
    }

    @Override // u0.b_2
    public final void w(a_2 eventTime, int count, long timeMs) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.w(eventTime, count, timeMs);
    }

    @Override // u0.b_2
    public final void x(a_2 eventTime, boolean flag) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.x(eventTime, flag);
    }

    @Override // u0.b_2
    public final void y(a_2 eventTime, String decoderName, long timeMs) {
        NullChecks.checkParameter("decoderName", decoderName);
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.y(eventTime, decoderName, timeMs);
    }

    @Override // u0.b_2
    public final void z(a_2 eventTime, k_2 info, p data) {
        b_2 listener = this.delegate;
        if (listener == null) {
            return;
        }
        listener.z(eventTime, info, data);
    }
}
