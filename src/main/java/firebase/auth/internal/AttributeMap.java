/*
 * Stores the caller's map by reference in a public, reassignable field, so later changes to that
 * map show through the field.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

/**
 * Holds a map of named attribute values.
 */
public final class AttributeMap
{
   public Map<String, Object> attributes;

   @KeepForSdk
   public AttributeMap(@NonNull Map attributes)
   {
      this.attributes = attributes;
   }
}
