package app.ads;

import android.app.Application;

/**
 * Holds the app's ad state. One instance, made on first use; AdApplication hands it the
 * application before the subclass sets ads up.
 */
public final class AdManager {
    private static AdManager instance;

    public Application application;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
