// Stands in for the Facebook SDK's Utility (not served; obfuscated name): f lists a JSON array's strings,
// h (an object's string map) reads nothing.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class f0_2 {
    private f0_2() {}

    // A JSON object's string values by key; none are read here.
    public static Map<String, String> h(org.json.JSONObject object) {
        return new HashMap<>();
    }

    public static List<String> f(org.json.JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
