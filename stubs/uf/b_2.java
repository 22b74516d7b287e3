// Stands in for Firebase Crashlytics' crash report (R8 name uf.b_2, not served).
package uf;

public final class b_2 {
}
