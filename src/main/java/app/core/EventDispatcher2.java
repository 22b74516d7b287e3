/*
 * Writes frame events to an in-progress file through FrameWriter, using background tasks. The
 * first write opens the file in append mode and begins it with a persisted counter frame. A flush
 * frame sets state 3, and while that state holds, processEvent queues new events in pending. When
 * the flush write completes, the file is closed and then moved to the completed folder or deleted.
 * The timer is restarted, the state becomes 4, and the queued events are replayed. A timer task
 * posts a flush event every ten minutes, but only when flushPending shows that an event worth
 * flushing was written.
 */
package app.core;

import app.update.AnalyticsTracker;
import text.PathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class EventDispatcher2 extends EventProcessor {
    public Timer flushTimer;
    public FlushTimerTask flushTask;
    public FrameWriter frameWriter;
    /**
     * Set by analytics events other than type 7, by errors and by user properties. It starts true,
     * so the first timer run always posts a flush.
     */
    public boolean flushPending;

    public EventDispatcher2() {
        super(null);
        this.flushTimer = null;
        this.flushTask = null;
        this.flushPending = true;
        this.frameWriter = null;
        this.frameWriter = new FrameWriter();
    }

    @Override
    public final void processEvent(final FrameEvent frameEvent) {
        // Events are queued in pending only while state is 3, which is a flush in progress.
        // Otherwise a write task is enqueued.
        if (this.state != 3) {
            enqueue(new BackgroundTask() {
                @Override
                public final void execute() {
                    // FrameWriter.stream is static, so all writers share one open stream. A null
                    // stream means no in-progress file is open.
                    BufferedOutputStream currentStream = FrameWriter.stream;
                    boolean opened = false;
                    // Open the in-progress frame file when no stream is open yet.
                    if (currentStream == null) {
                        if (currentStream != null) {
                            EventDispatcher2.this.frameWriter.closeCurrent();
                        }
                        FrameWriter writer = EventDispatcher2.this.frameWriter;
                        String directory = PathUtils.join(new StringBuilder(AnalyticsTracker.getDirectory()), File.separator, "fInProgress");
                        writer.lock.lock();
                        try {
                            File file = new File(directory, "currentFile");
                            if (!file.exists() && !FileHelper.createParentDirectory(file)) {
                                // This exception is caught below and only its message is read.
                                // opened stays false, so no counter frame is written and the event
                                // is still submitted.
                                throw new IOException("Frame file: Error creating directory for :" + file.getAbsolutePath());
                            }
                            // Append mode means a reopened file keeps the frames already written
                            // to it.
                            FileOutputStream outputStream = new FileOutputStream(file, true);
                            FrameWriter.stream = new BufferedOutputStream(outputStream);
                            opened = true;
                        } catch (IOException e) {
                            e.getMessage();
                        } finally {
                            writer.lock.unlock();
                        }
                        if (opened) {
                            FrameWriter counterWriter = EventDispatcher2.this.frameWriter;
                            // Each newly opened file starts with a counter frame. For example, a
                            // stored value of 4 gives counter 5, which is saved before the frame
                            // is submitted.
                            long counter = PrefsStore.getLong("frame.counter", 0L) + 1L;
                            PrefsStore.putLong("frame.counter", counter);
                            FrameCounter frameCounter = new FrameCounter(counter);
                            FrameCounterFrame counterFrame = new FrameCounterFrame(frameCounter);
                            Objects.toString(FrameType.FRAME_COUNTER);
                            counterWriter.submit(new WriteTask(counterWriter, counterFrame, null));
                        }
                    }
                    if (frameEvent.getType().equals(FrameType.FLUSH_FRAME)) {
                        // The state changes here, before the write finishes, so that events
                        // reaching processEvent from now on go to pending instead of the file.
                        EventDispatcher2.this.state = 3;
                        frameEvent.prepare();
                        FrameWriter frameWriter = EventDispatcher2.this.frameWriter;
                        FrameEvent flushEvent = frameEvent;
                        // This runs when WriteTask completes the flush frame. It finalizes the
                        // file and then resumes normal processing.
                        FrameWriter.Completion completion = new FrameWriter.Completion() {

                            @Override
                            public final void onComplete() {
                                EventDispatcher2.this.state = 3;
                                EventDispatcher2 eventDispatcher2 = EventDispatcher2.this;
                                FrameWriter writer = eventDispatcher2.frameWriter;
                                writer.lock.lock();
                                try {
                                    // The stream is closed before the file is checked and moved,
                                    // so buffered frames reach the disk first.
                                    if (FrameWriter.stream != null) {
                                        writer.closeCurrent();
                                    }
                                    String separator = File.separator;
                                    FileLocation inProgress = new FileLocation(new StringBuilder(AnalyticsTracker.getDirectory()).append(separator).append("fInProgress").toString(), "currentFile");
                                    File file = new File(inProgress.directory, inProgress.name);
                                    // Move the in-progress file to the completed folder on status 2, otherwise delete it.
                                    if (FileStatusChecker.check(file) != 2) {
                                        synchronized (Streams.class) {
                                        }
                                        file.delete();
                                    } else {
                                        // The completed name carries System.currentTimeMillis, so
                                        // each flush gets its own name unless two flushes fall in
                                        // the same millisecond.
                                        ContextFileSerializer.copyFile(inProgress, new FileLocation(new StringBuilder(AnalyticsTracker.getDirectory()).append(separator).append("fCompleted").toString(), String.format(Locale.US, "completed-%d", Long.valueOf(System.currentTimeMillis()))));
                                    }
                                } finally {
                                    writer.lock.unlock();
                                }
                                // Restarting the timer here puts the next timed flush ten minutes
                                // after this one.
                                EventDispatcher2.this.rescheduleFlush();
                                EventDispatcher2.this.state = 4;
                                // State is 4 at this point, so each replayed event goes through
                                // processEvent as a new write task. A replayed flush frame sets
                                // state 3 again when its task runs.
                                while (eventDispatcher2.pending.peek() != null) {
                                    FrameEvent queued = (FrameEvent) eventDispatcher2.pending.poll();
                                    queued.prepare();
                                    eventDispatcher2.processEvent(queued);
                                }
                            }
                        };
                        Objects.toString(flushEvent.getType());
                        frameWriter.submit(new WriteTask(frameWriter, flushEvent, completion));
                        return;
                    }
                    FrameType type = frameEvent.getType();
                    Objects.toString(type);
                    frameEvent.prepare();
                    FrameWriter eventWriter = EventDispatcher2.this.frameWriter;
                    Objects.toString(frameEvent.getType());
                    eventWriter.submit(new WriteTask(eventWriter, frameEvent, null));
                    // Only these frame types mark a flush as pending. Other frames are written
                    // without changing flushPending.
                    if (type == FrameType.ANALYTICS_EVENT) {
                        AnalyticsEventFrame analyticsEventFrame = (AnalyticsEventFrame) frameEvent.getPayload();
                        if (analyticsEventFrame.type != 7) {
                            EventDispatcher2.this.flushPending = true;
                            return;
                        }
                        return;
                    } else if (type == FrameType.ANALYTICS_ERROR || type == FrameType.USER_PROPERTY) {
                        EventDispatcher2.this.flushPending = true;
                    }
                }
            });
            return;
        }
        this.pending.add(frameEvent);
        Objects.toString(frameEvent.getType());
    }

    /**
     * Cancels any existing timer and task, then schedules a new task 600000 ms (ten minutes) ahead
     * on a new Timer thread. Synchronizing on this keeps the fields from being swapped at the same
     * time as FlushTimerTask clears them.
     */
    public final void rescheduleFlush() {
        synchronized (this) {
            if (this.flushTimer != null) {
                synchronized (this) {
                    if (this.flushTimer != null) {
                        this.flushTimer.cancel();
                        this.flushTimer = null;
                    }
                    if (this.flushTask != null) {
                        this.flushTask.cancel();
                        this.flushTask = null;
                    }
                }
            }
            this.flushTimer = new Timer("FlurryFlushTimer");
            this.flushTask = new FlushTimerTask();
            this.flushTimer.schedule(this.flushTask, 600000);
        }
    }

    /**
     * Each run clears the timer fields, posts a flush if one is pending, and calls
     * rescheduleFlush, so the task repeats every ten minutes.
     */
    public final class FlushTimerTask extends TimerTask {
        @Override
        public final void run() {
            synchronized (EventDispatcher2.this) {
                if (EventDispatcher2.this.flushTimer != null) {
                    EventDispatcher2.this.flushTimer.cancel();
                    EventDispatcher2.this.flushTimer = null;
                }
                if (EventDispatcher2.this.flushTask != null) {
                    EventDispatcher2.this.flushTask.cancel();
                    EventDispatcher2.this.flushTask = null;
                }
            }
            if (EventDispatcher2.this.flushPending) {
                // The flush is posted through the shared dispatcher's processor. If the processor
                // is null, nothing is posted, yet flushPending is still cleared.
                FlushFrameEvent flushEvent = FlushFrameEvent.create(6);
                ServiceHolder instance = ServiceHolder.getInstance();
                EventProcessor processor = instance.services.dispatcher.processor;
                if (processor != null) {
                    processor.post(flushEvent);
                }
                EventDispatcher2.this.flushPending = false;
            }
            EventDispatcher2.this.rescheduleFlush();
        }
    }
}
