// Stands in for a Firebase SDK's (not served; R8 name) holder of a component that comes later: it
// keeps the component once available, which nothing reads here.
package af;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public final AtomicReference<he.a_2> a = new AtomicReference<>();
}
