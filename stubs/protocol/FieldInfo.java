// Stands in for the TField descriptor of WhisperLink's Thrift fork (not served); only the type is used.
package protocol;

public class FieldInfo {
}
