// Stands in for the Facebook SDK's Graph response (not served; invented name): a type only.
package sdkcore;

public class ApiResponse {
}
