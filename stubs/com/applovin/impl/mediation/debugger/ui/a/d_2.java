// Stands in for the AppLovin mediation debugger's ad units screen (not served; obfuscated): opening an ad
// unit's detail screen does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

public final class d_2 {
    private d_2() {}

    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.sdk.o_2 sdk,
            com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) {}
}
