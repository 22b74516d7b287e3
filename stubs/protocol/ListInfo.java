// Stands in for the TList descriptor of WhisperLink's Thrift fork (not served); only the type is used.
package protocol;

public class ListInfo {
}
