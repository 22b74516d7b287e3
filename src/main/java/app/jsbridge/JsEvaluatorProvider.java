package app.jsbridge;

import android.os.Handler;

import app.binding.InstanceFactory;
import inject.ValueProvider;
import jobs.JobConfig;
import jobs.JobEntry;
import jobs.SimpleJobConfig;
import time.TimeSource;
import time.TimeSourceFactory;
import transport.TransportPriority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The no-arg constructor stores a Handler in clock for posting results. get() expects the instance
 * built with the int constructor.
 */
public final class JsEvaluatorProvider implements InstanceFactory {

    public final Object clock;

    public JsEvaluatorProvider(int variant) {
        TimeSourceFactory source = TimeSourceFactory.Holder.INSTANCE;
        clock = source;
    }

    /**
     * Builds one job entry per transport priority, each with a maxDelay of 86,400,000 ms, which is
     * one day. DEFAULT waits 30,000 ms, HIGHEST waits 1,000 ms, and VERY_LOW waits one day.
     */
    @Override
    public final Object get() {
        TimeSource clockInstance = (TimeSource) ((ValueProvider) clock).get();
        HashMap<TransportPriority, JobConfig.Entry> queueProviders = new HashMap<>();
        TransportPriority defaultPriority = TransportPriority.DEFAULT;
        JobEntry.Builder defaultEntry = new JobEntry.Builder();
        Set<JobConfig.Flag> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultEntry.flags = defaultFlags;
        defaultEntry.delay = 30000L;
        defaultEntry.maxDelay = 86400000L;
        queueProviders.put(defaultPriority, defaultEntry.build());
        TransportPriority highestPriority = TransportPriority.HIGHEST;
        JobEntry.Builder highestEntry = new JobEntry.Builder();
        Set<JobConfig.Flag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestEntry.flags = highestFlags;
        highestEntry.delay = 1000L;
        highestEntry.maxDelay = 86400000L;
        queueProviders.put(highestPriority, highestEntry.build());
        TransportPriority lowPriority = TransportPriority.VERY_LOW;
        JobEntry.Builder lowEntry = new JobEntry.Builder();
        Set<JobConfig.Flag> lowFlags = Collections.emptySet();
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowEntry.flags = lowFlags;
        lowEntry.delay = 86400000L;
        lowEntry.maxDelay = 86400000L;
        JobConfig.Flag[] idleFlagArray = {JobConfig.Flag.DEVICE_IDLE};
        Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlagArray)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // This replaces the empty set above, so VERY_LOW entries require DEVICE_IDLE.
        lowEntry.flags = idleFlags;
        queueProviders.put(lowPriority, lowEntry.build());
        if (clockInstance == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every TransportPriority constant needs an entry. Adding a constant without configuring
        // it here makes get() throw.
        if (queueProviders.keySet().size() < TransportPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SimpleJobConfig(clockInstance, queueProviders);
    }

    public JsEvaluatorProvider() {
        // A Handler made this way binds to the calling thread's Looper and throws if that thread
        // has none.
        clock = new Handler();
    }
}
