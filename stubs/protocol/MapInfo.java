// Stands in for the TMap descriptor of WhisperLink's Thrift fork (not served); only the type is used.
package protocol;

public class MapInfo {
}
