// Stands in for Firebase Crashlytics' (not served; R8 name) deferred analytics proxy: the logger
// and breadcrumb receiver it switches to, and the handlers it held before. Nothing is logged here.
package me;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public oe.a_2 a;
    public oe.d_2 b;
    public final List<pe.a_2> c = new ArrayList<>();
}
