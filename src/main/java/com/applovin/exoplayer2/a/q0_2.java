/*
 * Holds a target and a kind code. On invoke it passes the target and the received object to a_2.h
 * for kind 0, or to a_2.I for any other kind.
 */
package com.applovin.exoplayer2.a;

public final class q0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;

    public q0_2(b_2.a_2 target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.h(d, (b_2) obj);
                return;
            default:
                a_2.I(d, (b_2) obj);
                return;
        }
    }
}
