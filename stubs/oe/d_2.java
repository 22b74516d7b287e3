// Stands in for Firebase Crashlytics' (not served; R8 name) breadcrumb receiver: keeps no handler here.
package oe;

public class d_2 {
    public void a(pe.a_2 handler) {
    }
}
