/*
 * Reads its two fields differently per interface: as a view model and file for transfer progress,
 * as a Remote Config fetch handler and a map for a task continuation, or as arguments forwarded to
 * a_2. The continuation checks whether a successful previous task falls within the throttle window
 * and, if so, returns a ready result. It fails with FetchThrottledException while a backoff end
 * date lies ahead, and otherwise waits for the id and token tasks before fetching. The throttle
 * and fetch paths both end in FetchResultContinuation on the handler's executor.
 */
package com.applovin.exoplayer2.a;

import android.text.format.DateUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import callbacks.FetchResultContinuation;
import app.ui.callbacks.DriveViewModel;
import events.ItemClickListener;
import fetch.FetchContinuation;
import notification.TransferNotifier;
import throttling.FetchThrottledException;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, ItemClickListener, Continuation {
    public final Object c;
    public final Object d;

    public q_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void onResult(Object obj) {
        DriveViewModel viewModel = (DriveViewModel) this.c;
        File file = (File) this.d;
        Double progress = (Double) obj;
        // The Double progress is truncated by intValue, so 42.9 is shown as 42.
        TransferNotifier.getInstance(viewModel.getApplication()).showProgress(progress.intValue(), file.getName(), false);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.c;
        Map map = (Map) this.d;
        int[] intervals = com.google.firebase.remoteconfig.internal.b_2.j;
        fetchHandler.getClass();
        long currentTimeMillis = fetchHandler.d.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.h;
            metadata.getClass();
            long lastFetchMillis = metadata.a.getLong("last_fetch_time_in_millis", -1L);
            Date date2 = new Date(lastFetchMillis);
            boolean throttled;
            // If the stored last fetch time equals c_2.e, no throttling applies.
            if (date2.equals(com.google.firebase.remoteconfig.internal.c_2.e)) {
                throttled = false;
            } else {
                long time = date2.getTime();
                // The window added to the last fetch time is zero seconds, so now counts as
                // throttled only if it lies before that stored time.
                long l = TimeUnit.SECONDS.toMillis(0L) + time;
                throttled = date.before(new Date(l));
            }
            if (throttled) {
                // The throttled case returns an already completed task holding a result built with
                // code 2 and no data.
                return Tasks.forResult(new com.google.firebase.remoteconfig.internal.b_2.a_2(2, null, null));
            }
        }
        Date backoffEnd = fetchHandler.h.a().b;
        // Backoff applies only while now is before the stored end date; otherwise throttleEnd is
        // null and the fetch proceeds.
        Date throttleEnd = date.before(backoffEnd) ? backoffEnd : null;

        Task resultTask;
        if (throttleEnd != null) {
            // Still inside the backoff window: fail with a throttling error
            long time2 = throttleEnd.getTime() - date.getTime();
            // The remaining wait is converted to whole seconds for the message, so 95000 ms
            // becomes 95 seconds, shown as 01:35.
            String formatElapsedTime = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(time2));
            String format = String.format("Fetch is throttled. Please wait before calling fetch again: %s", formatElapsedTime);
            throttleEnd.getTime();
            resultTask = Tasks.forException(new FetchThrottledException(format));
        } else {
            Task<String> id = fetchHandler.a.getId();
            Task token = fetchHandler.a.getToken();
            // Both tasks must complete, successful or not, before FetchContinuation runs on
            // executor c with the captured date and map.
            resultTask = Tasks.whenAllComplete(id, token).continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, id, token, date, map));
        }

        // Either outcome, the throttle error or the fetch task, is passed through
        // FetchResultContinuation with the same start date.
        return resultTask.continueWithTask(fetchHandler.c, new FetchResultContinuation(fetchHandler, date));
    }

    @Override
    public final void invoke(Object obj) {
        a_2.E((b_2.a_2) this.c, (String) this.d, (b_2) obj);
    }

}
