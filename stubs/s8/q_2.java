// Stands in for the R8-renamed Facebook SDK singleton (not served) whose instance the feature check reads;
// a gives its context and b its app id, none here.
package s8;

public final class q_2 {
    public static final q_2 a = new q_2();

    public static android.content.Context a() {
        return null;
    }

    // The app id; none is set here.
    public static String b() {
        return null;
    }
}
