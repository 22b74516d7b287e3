// Stands in for the AppLovin mediation debugger's waterfall (not served; obfuscated): only its type.
package com.applovin.impl.mediation.debugger.b.a;

public final class a_2 {
}
