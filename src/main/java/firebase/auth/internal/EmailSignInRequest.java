package firebase.auth.internal;

/** The email-link sign-in request that EmailLinkRecaptchaTask sends. */
public final class EmailSignInRequest {
}
