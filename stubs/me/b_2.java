// Stands in for Firebase Crashlytics' (not served; R8 name) analytics-connector listener: the logger
// and breadcrumb receiver it passes events to. Types only.
package me;

public class b_2 {
    public oe.a_2 a;
    public oe.d_2 b;
}
