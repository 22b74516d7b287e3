// Stands in for the Facebook SDK's (not served; R8-renamed) keeper of the current profile, reached through
// its holder: no keeper is handed out here, and setting a profile keeps nothing.
package s8;

public final class ProfileCache {
    public static final Holder holder = new Holder();

    public void setProfile(EmailAuthCredential profile, boolean writeToCache) {
    }

    public static final class Holder {
        public ProfileCache getInstance() {
            return null;
        }
    }
}
