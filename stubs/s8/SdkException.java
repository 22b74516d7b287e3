// Stands in for the Facebook SDK's (not served; R8-renamed) exception, which a failed Me request reports.
package s8;

public class SdkException extends RuntimeException {
}
