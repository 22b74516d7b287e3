// Stands in for Firebase Crashlytics' (not served; R8 name) breadcrumb handler. Type only.
package pe;

public interface a_2 {
}
