// Stands in for the Facebook SDK's collection of pending app events (not served; obfuscated name):
// c holds the pending events, none here.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    public List<d_2> c = new ArrayList<>();
}
