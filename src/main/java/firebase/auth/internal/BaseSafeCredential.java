/*
 * Empty abstract parcelable base with no fields or methods of its own.
 */
package firebase.auth.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class BaseSafeCredential extends AbstractSafeParcelable
{
}
