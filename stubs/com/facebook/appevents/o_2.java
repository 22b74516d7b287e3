// Stands in for the Facebook SDK's app-events logger (not served; obfuscated name): c logs an event,
// which sends nothing here.
package com.facebook.appevents;

import android.os.Bundle;

public class o_2 {
    public void c(String eventName, Bundle parameters) {
    }
}
