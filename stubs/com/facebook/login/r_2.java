// Stands in for the Facebook SDK's (not served; obfuscated) login callback type that the merged
// app.onedrive.handlers.OneDriveCallbackAdapter implements: types only.
package com.facebook.login;

public final class r_2 {
    private r_2() {}

    public interface c_2 {}
}
