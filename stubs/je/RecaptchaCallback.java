// Stands in for Firebase Auth's R8-renamed sign-in result callback (firebase-auth, not served).
package je;

import com.google.android.gms.internal.firebase_auth_api.zzadr;

import firebase.auth.internal.AbstractUser;

public interface RecaptchaCallback {
    void onSuccess(zzadr tokenResponse, AbstractUser user);
}
