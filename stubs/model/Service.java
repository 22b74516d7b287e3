// Stands in for WhisperLink's service description as its device manager names it (not served), read by id.
package model;

public class Service extends remote.Service {
    public String id;
}
