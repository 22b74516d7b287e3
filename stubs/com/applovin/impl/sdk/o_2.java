// Stands in for the AppLovin SDK's core instance (not served; obfuscated): only its type.
package com.applovin.impl.sdk;

public final class o_2 {
}
