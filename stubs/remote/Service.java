// Stands in for WhisperLink's service description as its discovery code names it (not served): the service
// id is its name.
package remote;

public class Service {
    public String name;
}
