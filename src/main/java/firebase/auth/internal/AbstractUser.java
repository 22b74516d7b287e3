/*
 * Declares the abstract user record that a concrete user class must supply: identity strings, an
 * anonymous flag, provider data, metadata and a stored zzadr value, all parcelable. It holds no
 * state or logic of its own. SignInCallback calls setAccessTokenResponse on a user before handing
 * that user on.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzadr;

import app.update.ContextHolder;

import je.AuthResultTask;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractUser extends AbstractSafeParcelable implements UserInfo
{
   @Nullable
   public abstract String getDisplayName();

   @NonNull
   public abstract String getEmail();

   @Nullable
   public abstract List getFactorsJson();

   @NonNull
   public abstract AuthResultTask getProviderData();

   @NonNull
   public abstract String getRefreshToken();

   @NonNull
   public abstract String getUid();

   public abstract boolean isAnonymous();

   @NonNull
   public abstract AuthResultTask linkProviders(@NonNull List list);

   @NonNull
   public abstract ContextHolder getMetadata();

   /**
    * SignInCallback null-checks the value before calling this.
    */
   public abstract void setAccessTokenResponse(@NonNull zzadr tokenResponse);

   public abstract void setProviderUserInfos(@NonNull ArrayList resultTask);

   @NonNull
   public abstract zzadr getAccessTokenResponse();

   @NonNull
   public abstract List<? extends UserInfo> getProviderUserInfos();

}
