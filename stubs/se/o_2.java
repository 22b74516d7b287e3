// Stands in for Firebase Crashlytics' binary image report (R8 name se.o_2, not served): its builder,
// filled from the fields a report names; it builds nothing here.
package se;

public final class o_2 {
    public static final class a_2 {
        public Long a;
        public Long b;
        public String c;
        public String d;

        public o_2 a() {
            return null;
        }
    }
}
