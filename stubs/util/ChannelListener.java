// Stands in for WhisperLink's channel listener (not served); the channel code only registers it.
package util;

public interface ChannelListener {
}
