// Stands in for Google's UMP FormError (not served; obfuscated as cd.e_2): its code and message.
package cd;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
