// Stand-in for Google Mobile Ads (not served here): an ad request; nothing is ever sent.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The error code the SDK gives when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() { }

    public static class Builder {
        /**
         * The extras are dropped here; the SDK passes them to the adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
