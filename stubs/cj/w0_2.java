// Stands in for an R8-renamed type of an SDK that is not served (the value Vungle's b_2$b and cj.l_2
// take): a type only.
package cj;

public class w0_2 {
}
