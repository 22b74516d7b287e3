package app.remote;

/** The services a WhisperLink device offers, as exchanged between devices; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class ExchangeResult {
}
