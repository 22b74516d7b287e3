// Stands in for an R8-outlined string helper (no library's public name; invented name) that the merged
// com.google.gson.internal.b_2 calls to append parts to a builder: it appends nothing here.
package am;

public final class StringAppender {
    private StringAppender() {}

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
    }
}
