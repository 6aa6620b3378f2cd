package u0;

import G0.k_2;
import G0.p;

import java.io.IOException;

import m0.G_2;
import m0.L_2;
import m0.P_2;
import m0.Q_2;
import m0.k0_2;
import m0.n0_2;
import m0.q_2;

/**
 * The analytics listener: one callback per playback event, most taking the event time first.
 */
public interface b_2 {
    void A(a_2 eventTime, long timeMs);

    void B(a_2 eventTime, int value);

    void C(a_2 eventTime, boolean flag, int reason);

    void D(a_2 eventTime, boolean flag, int state);

    void E(a_2 eventTime, float volume);

    void u(P1.g player, g3.g events);

    void F(a_2 eventTime, P_2 error);

    void G(a_2 eventTime);

    void H(a_2 eventTime, int mode);

    void I(a_2 eventTime, int count, long firstValue, long secondValue);

    void J(a_2 eventTime, boolean enabled);

    void i(int value);

    void K(a_2 eventTime, Object output, long renderTimeMs);

    void L(a_2 eventTime, Exception error);

    void M(a_2 eventTime, L_2 metadata);

    void N(a_2 eventTime, int reason);

    void P(a_2 eventTime, t0.g counters);

    void Q(a_2 eventTime, k_2 info, p data);

    void R(a_2 eventTime);

    void S(a_2 eventTime, int count, long timeMs);

    void T(a_2 eventTime, boolean flag);

    void U(a_2 eventTime, G_2 item, int reason);

    void V(a_2 eventTime, boolean flag);

    void W(a_2 eventTime, Q_2 playbackParameters);

    void X(a_2 eventTime, int width, int height);

    void Y(a_2 eventTime, int state);

    void Z(a_2 eventTime, t0.g counters);

    void a(a_2 eventTime);

    void a0(a_2 eventTime, int reason);

    void d(a_2 eventTime, k_2 info, p data, IOException error, boolean wasCanceled);

    void e(a_2 eventTime, q_2 format);

    void f(a_2 eventTime, int count, long firstValue, long secondValue);

    void g(a_2 eventTime);

    void h(a_2 eventTime, int width, int height, int rotation, float ratio);

    void j(a_2 eventTime, t0.g counters);

    void k(a_2 eventTime);

    void l(a_2 eventTime, p data);

    void n(a_2 eventTime);

    void o(a_2 eventTime, k0_2 tracks);

    void p(a_2 eventTime, String decoderName, long timeMs);

    void q(a_2 eventTime, p data);

    void r(a_2 eventTime, t0.g counters);

    void s(a_2 eventTime, q_2 format);

    void t(a_2 eventTime, k_2 info, p data);

    void v(a_2 eventTime, n0_2 videoSize);

    void w(a_2 eventTime, int count, long timeMs);

    void x(a_2 eventTime, boolean flag);

    void y(a_2 eventTime, String decoderName, long timeMs);

    void z(a_2 eventTime, k_2 info, p data);
}
