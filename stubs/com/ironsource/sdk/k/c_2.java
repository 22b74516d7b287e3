// Stands in for ironSource's native ad data (an obfuscated ironSource class, not served).
package com.ironsource.sdk.k;

public class c_2 {
}
