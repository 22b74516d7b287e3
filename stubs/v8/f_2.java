// Stands in for the Facebook SDK's app-indexing manager (not served; R8-renamed): e its log tag, c the
// timer that repeats the indexing, d the hash of the last tree sent.
package v8;

import java.util.Timer;

public class f_2 {
    public static String e = "";

    public Timer c;
    public String d;
}
