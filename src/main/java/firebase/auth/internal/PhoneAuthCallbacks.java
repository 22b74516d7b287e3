/*
 * Callback base for phone verification. Subclasses must handle completion with a
 * PhoneAuthCredential and failure with a FirebaseException; the timeout and code-sent hooks are
 * optional overrides.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.logging.Logger;

import com.google.firebase.FirebaseException;

/**
 * This is the callback system used for interfacing with Phone Authentication flows.
 */

public abstract class PhoneAuthCallbacks
{
   private static final Logger logger = new Logger("PhoneAuthProvider");

   /**
    * By default this only logs; the verification id is ignored.
    */
   public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId)
   {
      logger.i("Sms auto retrieval timed-out.");
   }

   public void onCodeSent(@NonNull String verificationId, @NonNull DefaultForceResendingToken token)
   {
   }

   public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

   public abstract void onVerificationFailed(@NonNull FirebaseException exception);
}
