// Stands in for Google's UMP consent information (not served; obfuscated as cd.c_2): only its
// update-failure listener.
package cd;

public final class c_2 {
    private c_2() {}

    public interface a_2 {
        void onConsentInfoUpdateFailure(e_2 error);
    }
}
