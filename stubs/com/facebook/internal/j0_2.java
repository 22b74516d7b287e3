// Stands in for the Facebook SDK's (not served; obfuscated) web dialog, which the merged
// app.onedrive.handlers.ClickDispatcher's kind 1 cancels: nothing shows it here.
package com.facebook.internal;

public class j0_2 {
    public static final int o = 0;

    public void cancel() {}
}
