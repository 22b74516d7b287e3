// Stands in for Firebase Auth's FirebaseAuth (firebase-auth, not served): no sign-in is made here,
// each email-link request fails at once and no user is kept.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import firebase.auth.internal.AbstractUser;
import firebase.auth.internal.EmailSignInRequest;
import je.RecaptchaCallback;

public class FirebaseAuth {
    public FirebaseApp a;
    public final Api e = new Api();

    /** Would make the user current; nothing is kept here. */
    public static void d(FirebaseAuth auth, AbstractUser user, zzadr tokenResponse, boolean save, boolean reauth) {
    }

    /** The auth backend calls. */
    public static class Api {
        public Task zzr(FirebaseApp app, AbstractUser user, EmailSignInRequest request, String token, RecaptchaCallback callback) {
            return Tasks.forException(new FirebaseException("Sign-in is not available"));
        }

        public Task zzF(FirebaseApp app, EmailSignInRequest request, String token, RecaptchaCallback callback) {
            return Tasks.forException(new FirebaseException("Sign-in is not available"));
        }
    }
}
