// Stands in for Firebase Cloud Messaging (not served): only the auto-init state its token-sync
// callback reads. Auto-init is never enabled here, so no sync starts.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** Where the auto-init default comes from when nothing was set explicitly. */
    public final Defaults a = new Defaults();
    /** The auto-init setting. */
    public final AutoInit g = new AutoInit();

    public static class Defaults {
        public boolean j() {
            return false;
        }
    }

    public static class AutoInit {
        /** The value set explicitly, or null when none was. */
        public Boolean c;

        public void a() {
        }
    }
}
