// Stands in for Firebase Crashlytics' report file (R8 name se.g_2, not served): a file name and its contents.
package se;

public final class g_2 {
    public final String a;
    public final byte[] b;

    public g_2(String filename, byte[] contents) {
        this.a = filename;
        this.b = contents;
    }
}
