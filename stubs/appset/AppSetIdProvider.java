// Stands in for an ad SDK's (not served; obfuscated) app set id collector, which the merged
// app.ui.callbacks.DispatchCallback hands Play's answer to: it keeps nothing.
package appset;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdProvider {
    public static void onAppSetIdInfo(AppSetIdProvider provider, AppSetIdInfo info) {}
}
