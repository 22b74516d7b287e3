// Stands in for Google datatransport's AutoValue_SchedulerConfig_ConfigValue (not served): delay, maximum delay and flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public final class AutoValue_SchedulerConfig_ConfigValue extends SchedulerConfig.ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerConfig.Flag> flags;

    AutoValue_SchedulerConfig_ConfigValue(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public static final class Builder {
        public Long delta;
        public Long maxAllowedDelay;
        public Set<SchedulerConfig.Flag> flags;

        /**
         * An unset delta or maximum delay throws NullPointerException on unboxing here, where
         * AutoValue's builder throws IllegalStateException instead.
         */
        public SchedulerConfig.ConfigValue build() {
            return new AutoValue_SchedulerConfig_ConfigValue(delta, maxAllowedDelay, flags);
        }
    }
}
