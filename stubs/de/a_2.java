// Stands in for Firebase's analytics connector (not served; R8 name): registering a listener under an
// origin answers null (no handle), as no analytics is there.
package de;

public interface a_2 {
    Object a(String origin, Object listener);
}
