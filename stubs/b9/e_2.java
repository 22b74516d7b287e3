// Stands in for the Facebook SDK's ModelManager (R8 name b9.e_2, not served): a model task (use
// case a, asset uri c, version d) and the rule-file download, which here never runs.
package b9;

public final class e_2 {
    public static final class b_2 {
        public String a;
        public String c;
        public int d;

        public static final class a_2 {
            public static void b(String uri, String name, Object callback) {
            }
        }
    }
}
