// Stands in for a WhisperLink connection description (not served); the channel code only passes it on.
package remote;

public class Connection {
}
