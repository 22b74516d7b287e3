/*
 * Holds a target, an exception and a kind code. On invoke it passes all three to a_2.T for kind 0,
 * or to a_2.x for any other kind.
 */
package com.applovin.exoplayer2.a;

public final class t0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    public t0_2(b_2.a_2 target, Exception error, int kind) {
        this.c = kind;
        this.d = target;
        this.e = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.T(d, e, (b_2) obj);
                return;
            default:
                a_2.x(d, e, (b_2) obj);
                return;
        }
    }

}
