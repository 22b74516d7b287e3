package app.remote;

/** A WhisperLink service description; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class Service2 {
}
