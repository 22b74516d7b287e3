// Stands in for ironSource's controller message (an obfuscated ironSource class, not served): its report.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class h_2 {
    public static class a_2 {
        public JSONObject a;
    }
}
