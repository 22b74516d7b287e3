// Stands in for the Facebook SDK's (not served; obfuscated) login screen piece whose button
// app.callbacks2.ClickDispatcher's kind 2 forwards to d(), which does nothing here.
package com.facebook.login;

public class j_2 {
    public void d() {
    }
}
