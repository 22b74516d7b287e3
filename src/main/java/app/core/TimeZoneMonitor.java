/*
 * Dispatches the default time zone ID each time the system broadcasts a time zone change.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.TimeZone;

public final class TimeZoneMonitor extends EventDispatcher<String> {
    public BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String id = TimeZone.getDefault().getID();
            TimeZoneMonitor.this.dispatch(id);
        }
    };

    public TimeZoneMonitor() {
        Context appContext = ContextFileSerializer.appContext;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
        // If no app context has been set, no receiver is registered, and this monitor never
        // dispatches anything.
        if (!(appContext == null)) {
            appContext.registerReceiver(this.timeZoneReceiver, intentFilter);
        }
    }
}
