// Stands in for an R8-renamed Facebook SDK callback (not served) of the app-indexing request: told
// nothing here.
package v8;

public class e_2 implements s8.t_2.Callback {
}
