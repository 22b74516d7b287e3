// Stands in for Firebase Crashlytics' report encoder holder (R8 name tf.t_2, not served); it writes nothing.
package tf;

public final class t_2 {
    public static final gf.h_2 a = (out, value) -> { };
}
