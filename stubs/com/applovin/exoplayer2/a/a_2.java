// Stands in for the AppLovin SDK's repackaged ExoPlayer analytics collector (not served; its own name is obfuscated): the event
// senders the R8-merged lambdas of this package call. Nothing plays here, so they send nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;

public final class a_2 {
    private a_2() {}

    /**
     * Each of these static helpers has an empty body, so the listener never hears of any event,
     * unlike ExoPlayer's analytics collector, whose helpers pass the event time and values on to
     * the listener's matching callback.
     */
    public static void u(b_2.a_2 eventTime, com.applovin.exoplayer2.an_2.a_2 commands, b_2 listener) {}

    public static void M(a_2 collector, com.applovin.exoplayer2.an_2 player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {}

    public static void E(b_2.a_2 eventTime, String value, b_2 listener) {}

    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 first, com.applovin.exoplayer2.h.m_2 second, b_2 listener) {}

    public static void r(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 first, com.applovin.exoplayer2.h.m_2 second, b_2 listener) {}

    public static void h(b_2.a_2 eventTime, b_2 listener) {}

    public static void I(b_2.a_2 eventTime, b_2 listener) {}

    public static void p(b_2.a_2 eventTime, b_2 listener) {}

    public static void q(b_2.a_2 eventTime, b_2 listener) {}

    public static void S(b_2.a_2 eventTime, int value, b_2 listener) {}

    public static void X(b_2.a_2 eventTime, int value, b_2 listener) {}

    public static void T(b_2.a_2 eventTime, Exception error, b_2 listener) {}

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {}

    public static void k(b_2.a_2 eventTime, am_2 value, b_2 listener) {}

    public static void N(b_2.a_2 eventTime, ad_2 first, h_2 second, b_2 listener) {}

    public static void o(b_2.a_2 eventTime, Exception error, b_2 listener) {}

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {}

    public static void l(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation, b_2 listener) {}

    public static void i(b_2.a_2 eventTime, boolean value, b_2 listener) {}

    public static void f0(b_2.a_2 eventTime, int reason, an_2.e_2 oldPosition, an_2.e_2 newPosition, b_2 listener) {}

    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {}

    public static void j0(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {}

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {}
}
