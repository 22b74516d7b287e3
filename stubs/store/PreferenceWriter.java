// Stands in for an SDK's (not served; invented name; R8-merged into app.callbacks.DispatchRunnable)
// queue kept in SharedPreferences: its values, the preferences, the key it is saved under and the
// separator written after each value. Nothing fills it here.
package store;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PreferenceWriter {
    public final ArrayDeque<String> values = new ArrayDeque<>();
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
