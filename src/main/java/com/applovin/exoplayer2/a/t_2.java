/*
 * Captures a target, a kind value and two an_2.e_2 values. On invoke it passes them with the
 * received object to a_2.f0, with the kind placed second.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final b_2.a_2 c;
    public final int d;
    public final an_2.e_2 e;
    public final an_2.e_2 f;

    public t_2(b_2.a_2 target, an_2.e_2 first, an_2.e_2 second, int kind) {
        this.c = target;
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.f0(this.c, this.d, this.e, this.f, (b_2) obj);
    }
}
