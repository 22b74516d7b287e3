// Stands in for Google datatransport's (not served) client-metrics cursor reader, under the R8 name the
// merged QueryMapper uses: it reads no rows and builds empty metrics.
package com.applovin.exoplayer2.actions;

import java.util.Map;

public final class x_2 implements ab.p_2.a_2 {
    private final wa.a_2.a_3 builder;

    public x_2(ab.p_2 reader, Map extras, wa.a_2.a_3 builder) {
        this.builder = builder;
    }

    @Override
    public Object apply(Object cursor) {
        return builder.build();
    }
}
