// Stands in for the AppLovin mediation debugger's waterfall screen (not served; obfuscated): opening its keywords screen does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

public final class c_2 {
    private c_2() {}

    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 waterfall, com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.sdk.o_2 sdk, com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity activity) {}
}
