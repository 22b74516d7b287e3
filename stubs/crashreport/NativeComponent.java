// Stands in for Crashlytics' native component (invented name crashreport.NativeComponent, not
// served); nothing here uses its members.
package crashreport;

public interface NativeComponent {
}
