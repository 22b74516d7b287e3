/*
 * Holds the result of an update check: update type, availability, installed and offered version
 * codes, and four optional PendingIntents. pendingIntentFor picks the intent matching the type
 * requested in AppUpdateOptions. It falls back to a retry intent when the options allow asset pack
 * deletion and the installed version is not newer than the offered one.
 */
package app.update;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class AppUpdateInfo {

    public final int updateType;

    public final int availability;

    public final long clientVersion;

    public final long availableVersion;

    @Nullable
    public final PendingIntent immediateIntent;

    @Nullable
    public final PendingIntent flexibleIntent;
    @Nullable
    public final PendingIntent immediateRetryIntent;

    @Nullable
    public final PendingIntent flexibleRetryIntent;

    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean consumed = false;

    @Nullable
    public final PendingIntent pendingIntentFor(AppUpdateOptions options) {
        int optionsUpdateType = options.getUpdateType();
        if (optionsUpdateType == 0) {
            if (flexibleIntent != null) {
                return flexibleIntent;
            }
            // Example: with flexibleIntent null, deletion allowed, clientVersion 5 and
            // availableVersion 7, the method returns flexibleRetryIntent, which may itself be
            // null; with clientVersion 8 it returns null.
            if (options.isAllowAssetPackDeletion() && (clientVersion <= availableVersion)) {
                return flexibleRetryIntent;
            }
            return null;
        }

        if (optionsUpdateType == 1) {
            if (immediateIntent != null) {
                return immediateIntent;
            }
            if (options.isAllowAssetPackDeletion() && (clientVersion <= availableVersion)) {
                return immediateRetryIntent;
            }

        }
        return null;
    }

    public AppUpdateInfo(int updateType,
                  int availability,
                  long clientVersion,
                  long availableVersion,
                  @Nullable PendingIntent immediateIntent,
                  @Nullable PendingIntent flexibleIntent,
                  @Nullable PendingIntent immediateRetryIntent,
                  @Nullable PendingIntent flexibleRetryIntent) {
        this.updateType = updateType;
        this.availability = availability;
        this.clientVersion = clientVersion;
        this.availableVersion = availableVersion;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateRetryIntent = immediateRetryIntent;
        this.flexibleRetryIntent = flexibleRetryIntent;
    }
}
