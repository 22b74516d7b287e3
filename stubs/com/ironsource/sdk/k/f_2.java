// Stands in for ironSource's native ad (an obfuscated ironSource class, not served): its listener.
package com.ironsource.sdk.k;

public class f_2 {
    public a f;

    public interface a {
        void a(String reason);

        void a(c_2 adData);
    }
}
