// Stands in for an SDK's controller that R8-merged runnables of app/callbacks run tasks on (not served;
// invented name; the code does not say which SDK): only the type is used.
package core;

public class Controller {
}
