// Stands in for the reply channel back to a page that posted a web message (R8 name; its library is
// not in the build). Type only.
package u2;

public class g_2 {
}
