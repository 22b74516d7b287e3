// Stands in for the TStruct descriptor of WhisperLink's Thrift fork (not served); only the type is used.
package protocol;

public class StructInfo {
}
