// Stands in for the Facebook SDK's Utility (not served; obfuscated name): f lists a JSON array's strings;
// s digests bytes, which gives null here; h (an object's string map) reads nothing.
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

    public static String s(String algorithm, byte[] bytes) {
        return null;
    }

    // The callback of its Me request: the user's JSON, or the failure.
    public interface a_2 {
        void a(org.json.JSONObject user);

        void b(s8.SdkException error);
    }
}
