// Stands in for the Facebook SDK's (not served; obfuscated) login constant that the merged
// app.onedrive.handlers.MediaFilterConsumer reads before it hands an activity result on.
package com.facebook.login;

public final class t_2 {
    public static final int h = 0;

    private t_2() {}
}
