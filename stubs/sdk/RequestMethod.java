// Stands in for the Facebook SDK's HTTP method of a Graph request (not served; invented name).
package sdk;

public enum RequestMethod {
    GET
}
