// Stands in for the TEnum of WhisperLink's Thrift fork (not served).
package thrift;

public interface TEnum {
    int getValue();
}
