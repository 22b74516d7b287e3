// Stands in for Firebase Auth's R8-renamed reCAPTCHA call wrapper (firebase-auth, not served): a call
// that starts once a reCAPTCHA token is at hand.
package je;

import com.google.android.gms.tasks.Task;

public abstract class AuthTask {
    public abstract Task startWithRecaptchaToken(String token);
}
