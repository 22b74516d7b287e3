/*
 * Posts transfer notifications on one low-importance channel: callers take the single instance,
 * call showProgress as a file's percent rises, and end with showProgress at 100 or showFailure;
 * each call builds a new notification that replaces the file's earlier one.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalvato.castto.tv.R;

/**
 * One notification per transferred file (keyed by its name): the percent while it runs, then done
 * or failed.
 */
public final class TransferNotifier {
    private static final String CHANNEL = "cloud_transfers";
    /**
     * Built on the first getInstance and kept for the process; the method is synchronized so two
     * threads cannot build two.
     */
    private static TransferNotifier instance;
    private final Context context;
    private final NotificationManager manager;

    private TransferNotifier(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older systems post without one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    this.context.getString(R.string.cloud_transfers), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized TransferNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new TransferNotifier(context);
        }
        return instance;
    }

    // percent of 100 or more shows the file as done
    public void showProgress(int percent, String name, boolean isDownload) {
        NotificationCompat.Builder builder = builder(name, isDownload);
        // E.g. 100 shows the done text with no bar and not ongoing, so it can be dismissed; 40
        // shows the running text with 40 filled in and a bar at 40 of 100.
        if (percent >= 100) {
            builder.setContentText(context.getString(isDownload ? R.string.cloud_downloaded : R.string.cloud_uploaded));
        } else {
            builder.setContentText(context.getString(isDownload ? R.string.cloud_downloading : R.string.cloud_uploading, percent))
                    .setProgress(100, percent, false)
                    .setOngoing(true);
        }
        // The tag is the file name and the id is always 1, so each file has one notification that
        // later calls replace; a null name becomes the tag "null".
        manager.notify(String.valueOf(name), 1, builder.build());
    }

    public void showFailure(String name, boolean isDownload) {
        NotificationCompat.Builder builder = builder(name, isDownload)
                .setContentText(context.getString(isDownload ? R.string.cloud_download_failed : R.string.cloud_upload_failed));
        manager.notify(String.valueOf(name), 1, builder.build());
    }

    private NotificationCompat.Builder builder(String name, boolean isDownload) {
        // setOnlyAlertOnce keeps the repeated progress updates from sounding or vibrating again.
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(isDownload ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_upload_done)
                .setContentTitle(name)
                .setOnlyAlertOnce(true);
    }
}
