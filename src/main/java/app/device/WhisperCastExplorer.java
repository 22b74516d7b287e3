package app.device;

/**
 * The explorer of WhisperCast displays, which takes the services exchanged with them.
 */
public interface WhisperCastExplorer extends Explorer {
}
