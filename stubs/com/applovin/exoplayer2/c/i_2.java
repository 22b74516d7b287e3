// Stands in for the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): a decoder's
// output buffer and the owner it is handed back to once used, for the R8-merged app.callbacks
// ResultHandler and MultiCallback. Nothing decodes here.
package com.applovin.exoplayer2.c;

public class i_2 {
    /** Takes a used output buffer back. */
    public interface a_2<S extends i_2> {
        void releaseOutputBuffer(S buffer);
    }
}
