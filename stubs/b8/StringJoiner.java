// Stands in for an R8-outlined string helper (no library's public name; invented name) that the merged
// com.google.gson.internal.b_2 calls to join parts in a builder: it joins nothing here.
package b8;

public final class StringJoiner {
    private StringJoiner() {}

    public static String join(StringBuilder builder, String first, String second, String third) {
        return "";
    }
}
