// Stands in for an SDK's value dispatcher that an R8-merged runnable of app/callbacks hands a value to (not
// served; invented name; the code does not say which SDK): nothing is dispatched.
package dispatch;

public class ValueDispatcher {
    public static void execute(ValueDispatcher dispatcher, Object value) {
    }
}
