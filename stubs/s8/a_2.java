// Stands in for the Facebook SDK's access token (not served; R8-renamed): c_2.b gives the current
// token, which is none here.
package s8;

public class a_2 {
    public static final class c_2 {
        public static a_2 b() {
            return null;
        }
    }
}
