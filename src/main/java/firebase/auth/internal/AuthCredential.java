/*
 * Subclasses supply the provider name and write their own parcel contents.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A sign-in credential, parcelled between processes; each kind names its provider. */
public abstract class AuthCredential extends AbstractSafeParcelable {
   @NonNull
   public abstract String getProvider();
}
