/*
 * Declares the update manager's contract: fetch update info as a task, start an update flow for an
 * AppUpdateInfo from an activity, and register or unregister listeners.
 */
package app.update;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import analytics.ViewEventHandler;

public interface AppUpdateManager {

    @NonNull
    ad.r_2 getAppUpdateInfoTask();

    boolean startUpdateFlow(
            @NonNull
                    AppUpdateInfo appUpdateInfo,
            @NonNull
                    androidx.appcompat.app.c_2 activity, int i)
            throws IntentSender.SendIntentException;

    void registerListener(
            @NonNull
                    tc.b_2 listener);

    void unregisterListener(
            @NonNull
                    ViewEventHandler handler);

}
