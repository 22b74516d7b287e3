// Stands in for an R8-renamed SDK class (not served) that app.update.ContextHolder may hold.
package ti;

public class b_2 {
}
