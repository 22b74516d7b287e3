package app.remote;

/** A WhisperLink callback registered for user changes; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class UserListener {
}
