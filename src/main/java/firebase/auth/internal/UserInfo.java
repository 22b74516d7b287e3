package firebase.auth.internal;

/** What one identity provider knows of a user. */
public interface UserInfo {
}
