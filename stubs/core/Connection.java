// Stands in for an SDK's connection that an R8-merged runnable of app/callbacks runs a task on (not served;
// invented name; the code does not say which SDK): only the type is used.
package core;

public class Connection {
}
