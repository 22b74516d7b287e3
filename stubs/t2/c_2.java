// Stands in for a web message that a page posts (R8 name; its library is not in the build). Type only.
package t2;

public class c_2 {
}
