// Stands in for an R8-renamed type of an SDK that is not served (the value oj.a_2.a takes): a type only.
package q0;

public class a_2 {
}
