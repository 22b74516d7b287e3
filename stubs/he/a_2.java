// Stands in for a Firebase SDK's (not served; R8 name) component that comes later. Type only.
package he;

public interface a_2 {
}
