// Stands in for the Facebook SDK's app event (not served; obfuscated name): f is its event name.
package com.facebook.appevents;

public final class d_2 {
    public String f;
}
