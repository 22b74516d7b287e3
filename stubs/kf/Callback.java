// Stands in for an R8-renamed SDK interface (not served; invented name) that the merged
// com.google.gson.internal.b_2 implements; none of its members is called there.
package kf;

public interface Callback {
}
