/*
 * Immutable value holder: the constructor stores the four values exactly as given, with no checks,
 * so any string may be null and readers use the public final fields directly.
 */
package firebase.auth.internal;

/** An email and password pair read back from a parcel, with its time and tenant. */
public final class EmailAuthCredential {
   public final String email;
   public final String password;
   public final long timestamp;
   public final String tenantId;

   public EmailAuthCredential(String email, String password, long timestamp, String tenantId) {
      this.email = email;
      this.password = password;
      this.timestamp = timestamp;
      this.tenantId = tenantId;
   }
}
