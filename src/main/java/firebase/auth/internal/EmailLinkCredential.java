/*
 * Immutable value holder for an email-link sign-in: the constructor keeps the two strings and two
 * flags unchecked, so either string may be null, and callers read the public final fields.
 */
package firebase.auth.internal;

/** The email and out-of-band code of an email-link sign-in, read back from a parcel. */
public final class EmailLinkCredential {
   public final String email;
   public final String code;
   public final boolean fetchSignInMethods;
   public final boolean newEmail;

   public EmailLinkCredential(String email, String code, boolean fetchSignInMethods, boolean newEmail) {
      this.email = email;
      this.code = code;
      this.fetchSignInMethods = fetchSignInMethods;
      this.newEmail = newEmail;
   }
}
