// Stands in for an R8-renamed Facebook SDK internal (not served): whether automatic logging is on.
package s8;

public final class k0_2 {
    public static boolean a() {
        return false;
    }
}
