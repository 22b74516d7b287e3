// Stands in for Google datatransport's SchedulerConfig (not served): per-priority job delays and flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract static class ConfigValue {
    }
}
