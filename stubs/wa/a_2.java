// Stands in for Google datatransport's client metrics (not served; obfuscated as wa.a_2) and its builder
// (a_3): nothing is recorded here, so they hold nothing.
package wa;

public final class a_2 {
    public static final class a_3 {
        public a_2 build() {
            return new a_2();
        }
    }
}
