/*
 * Serves two unrelated uses depending on the constructor. The no-argument constructor stores a
 * Handler in clock, and JsResultBridge posts results to it. The int constructor stores the
 * data-transport event-clock factory, and get() then builds a SchedulerConfig from that clock and
 * one ConfigValue for each of three priorities: DEFAULT, HIGHEST and VERY_LOW. get() casts clock
 * to Provider, so it works only on an instance built with the int constructor; on a Handler-backed
 * instance the cast throws ClassCastException.
 */
package app.jsbridge;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class JsEvaluatorProvider implements Factory {

    /**
     * Callers cast this field to the type they expect: Handler or Provider.
     */
    public final Object clock;

    /**
     * variant is not read; choosing this constructor is what selects the event clock.
     */
    public JsEvaluatorProvider(int variant) {
        TimeModule_EventClockFactory source = TimeModule_EventClockFactory.InstanceHolder.INSTANCE;
        clock = source;
    }

    @Override
    public final Object get() {
        Clock clockInstance = (Clock) ((Provider) clock).get();
        HashMap<Priority, SchedulerConfig.ConfigValue> queueProviders = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        AutoValue_SchedulerConfig_ConfigValue.Builder defaultEntry = new AutoValue_SchedulerConfig_ConfigValue.Builder();
        Set<SchedulerConfig.Flag> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultEntry.flags = defaultFlags;
        // For DEFAULT the delta is 30000 ms (30 s) and the maximum allowed delay is 86400000 ms
        // (24 h), with no flags.
        defaultEntry.delta = 30000L;
        defaultEntry.maxAllowedDelay = 86400000L;
        queueProviders.put(defaultPriority, defaultEntry.build());
        Priority highestPriority = Priority.HIGHEST;
        AutoValue_SchedulerConfig_ConfigValue.Builder highestEntry = new AutoValue_SchedulerConfig_ConfigValue.Builder();
        Set<SchedulerConfig.Flag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestEntry.flags = highestFlags;
        // HIGHEST uses the shortest delta, 1000 ms, and the same 24 h maximum delay.
        highestEntry.delta = 1000L;
        highestEntry.maxAllowedDelay = 86400000L;
        queueProviders.put(highestPriority, highestEntry.build());
        Priority lowPriority = Priority.VERY_LOW;
        AutoValue_SchedulerConfig_ConfigValue.Builder lowEntry = new AutoValue_SchedulerConfig_ConfigValue.Builder();
        Set<SchedulerConfig.Flag> lowFlags = Collections.emptySet();
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowEntry.flags = lowFlags;
        // VERY_LOW uses a delta equal to its maximum delay, both 86400000 ms.
        lowEntry.delta = 86400000L;
        lowEntry.maxAllowedDelay = 86400000L;
        SchedulerConfig.Flag[] idleFlagArray = {SchedulerConfig.Flag.DEVICE_IDLE};
        // The empty set assigned just above is replaced, so VERY_LOW ends up requiring only
        // DEVICE_IDLE, held in an unmodifiable set.
        Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlagArray)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowEntry.flags = idleFlags;
        queueProviders.put(lowPriority, lowEntry.build());
        // The clock is checked only after the map is built, so a null clock still fails before any
        // config is returned.
        if (clockInstance == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every Priority constant needs an entry. Adding a constant without configuring
        // it here makes get() throw.
        if (queueProviders.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        // The returned config pairs the event clock with the three-entry priority map.
        return new AutoValue_SchedulerConfig(clockInstance, queueProviders);
    }

    public JsEvaluatorProvider() {
        // Handler() binds to the Looper of the thread that builds this provider, so results are
        // delivered on that thread. Android throws if that thread has no Looper.
        clock = new Handler();
    }
}
