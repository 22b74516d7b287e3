package firebase.auth.internal;

/**
 * Base class for AuthCredential providers that serve as OAuth providers.
 */
public abstract class BaseOAuthCredential extends AuthCredential
{
}
