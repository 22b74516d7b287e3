// Stands in for the AppLovin mediation debugger's list item (not served; obfuscated): only its type.
package com.applovin.impl.mediation.debugger.ui.d;

public final class a_2 {
}
