/*
 * Holds a target, an index and a kind code, and on invoke passes the target, the index and the
 * received object to one of two static methods of a_2.
 */
package com.applovin.exoplayer2.a;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    public j0_2(b_2.a_2 target, int index, int kind) {
        this.c = kind;
        this.d = target;
        this.e = index;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 selects a_2.X, and every other kind value falls to a_2.S.
        switch (c) {
            case 0:
                a_2.X(d, e, (b_2) obj);
                return;
            default:
                a_2.S(d, e, (b_2) obj);
                return;
        }
    }
}
