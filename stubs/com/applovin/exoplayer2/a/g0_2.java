// Stands in for an R8-merged lambda class of the AppLovin SDK's repackaged ExoPlayer package (not served;
// obfuscated name) whose kind 5 is datatransport's metadata cursor reader: it reads nothing here.
package com.applovin.exoplayer2.a;

import eventstore.EventDatabase;

public final class g0_2 implements EventDatabase.Function {
    public g0_2(Object target, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
