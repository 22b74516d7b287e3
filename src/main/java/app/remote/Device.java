package app.remote;

/** A WhisperLink device; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class Device {
}
