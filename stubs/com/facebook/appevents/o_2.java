// Stands in for the Facebook SDK's internal app-events logger (not served; obfuscated name): a and c log
// an event, which sends nothing here.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class o_2 {
    public o_2() {
    }

    public o_2(Context context, String applicationId) {
    }

    public void a(Bundle parameters, String eventName) {
    }

    public void c(String eventName, Bundle parameters) {
    }
}
