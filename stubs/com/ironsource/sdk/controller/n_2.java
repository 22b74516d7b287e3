// Stands in for ironSource's controller message callback (an obfuscated ironSource class, not served).
package com.ironsource.sdk.controller;

public class n_2 {
    public interface a_2 {
        void onReceive(h_2.a_2 result);
    }
}
