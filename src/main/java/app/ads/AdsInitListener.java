/*
 * Logs only the names of the mediation adapters. Their individual states are not included.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs when the ads SDK has started, with the adapters it reports.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("Application", "ads initialized: " + status.getAdapterStatusMap().keySet());
    }
}
