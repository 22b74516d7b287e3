// Stands in for Firebase Remote Config's ConfigContainer (R8 name xf.e_2, not served).
package xf;

public final class e_2 {
}
