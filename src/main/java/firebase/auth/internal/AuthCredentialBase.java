/*
 * Abstract parcelable base that requires a non-null provider name and an optional JSON form; it
 * has no state itself.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.json.JSONObject;

public abstract class AuthCredentialBase extends AbstractSafeParcelable
{
   @NonNull
   public abstract String getProvider();
   @Nullable
   public abstract JSONObject toJson();
}
