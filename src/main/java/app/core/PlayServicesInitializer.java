/*
 * Dispatcher that checks Google Play services availability and announces the outcome as a
 * PlayServicesEvent. It hears the config provider through its ConfigListener and process-state
 * changes through callback; both routes end in checkPlayServices, which needs a stored config
 * before it does anything.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesInitializer extends EventDispatcher<androidx.navigation.fragment.PlayServicesEvent> {
    public Listener callback = new Listener() {
        @Override
        public final void onEvent(Object obj) {
            PlayServicesInitializer.checkPlayServices(PlayServicesInitializer.this);
        }
    };
    public ConfigResult config;
    /**
     * Also handed to ConfigUpdateTask, which removes it from the provider after a config result is
     * applied.
     */
    public ConfigListener configListener = new ConfigListener(this);
    public ConfigProvider provider;

    public PlayServicesInitializer(ConfigProvider configProvider, ProcessStateTracker processStateTracker) {
        this.provider = configProvider;
        configProvider.addListener(this.configListener);
        processStateTracker.addListener(this.callback);
    }

    /**
     * Static so the listener and update task can call it with the initializer; the reflective
     * lookup catches every Throwable, so a missing or failing Play services call still leads to
     * the dispatch below.
     */
    public static void checkPlayServices(PlayServicesInitializer playServicesInitializer) {
        playServicesInitializer.getClass();
        if (!TextUtils.isEmpty(null) && playServicesInitializer.config != null) {
            if (CrashMarker.instance == null) {
                CrashMarker.instance = new CrashMarker();
            }
            CrashMarker crashMarker = CrashMarker.instance;
            // Falls back to the directory as marker name when none is set.
            if (TextUtils.isEmpty(crashMarker.markerName) && TextUtils.isEmpty(crashMarker.markerName)) {
                crashMarker.markerName = (String) (Object) crashMarker.directory;
            }
            Context context = ContextFileSerializer.appContext;
            try {
                int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                Object availability = GoogleApiAvailability.class.getMethod("getInstance").invoke(null);
                Integer result = (Integer) GoogleApiAvailability.class
                        .getMethod("isGooglePlayServicesAvailable", Context.class).invoke(availability, context);
                int status;
                // A null result maps to status -1.
                if (result != null) {
                    status = result;
                } else {
                    status = -1;
                }
            } catch (Throwable ignored) {
            }
            playServicesInitializer.dispatch(new androidx.navigation.fragment.PlayServicesEvent());
        }
    }
}
