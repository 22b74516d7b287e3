// Stands in for Google datatransport's TimeModule_EventClockFactory (not served): the event clock's provider.
package com.google.android.datatransport.runtime.time;

import dagger.internal.Factory;

public final class TimeModule_EventClockFactory implements Factory<Clock> {
    @Override
    public Clock get() {
        // Returns a clock with no methods, unlike the library's wall-time clock.
        return new Clock() {};
    }

    public static final class InstanceHolder {
        public static final TimeModule_EventClockFactory INSTANCE = new TimeModule_EventClockFactory();
    }
}
