/*
 * Task continuation that starts the AuthTask with the token string produced by the token task once
 * it finishes. A failed task is logged with its exception message, and the AuthTask is then
 * started with a fixed placeholder token instead. The continuation's result is whatever
 * startWithRecaptchaToken returns.
 */
package app.update;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;

import je.AuthTask;

public final class RecaptchaContinuation implements Continuation {

    public final int mode;

    public Object client;

    public RecaptchaContinuation(AuthTask client) {
        this.mode = 1;
        this.client = client;
    }

    @Override
    public final Object then(Task task) {

        AuthTask client = (AuthTask) this.client;
        if (!task.isSuccessful()) {
            Log.e("RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - "
                            + Preconditions.checkNotNull(task.getException()).getMessage()
                            + "\n\n Failing open with a fake token.");
            return client
                    .startWithRecaptchaToken(
                            "NO_RECAPTCHA");
        }
        return client
                .startWithRecaptchaToken(
                        (String)
                                task.getResult());
    }

    @Override
    public final String toString() {

        return switch (mode) {
            case 2 -> ((Field) client).toString();
            default -> super.toString();
        };
    }
}
