// Stands in for Firebase encoders' JSON data encoder (R8 name ff.d_2, not served).
package ff;

public final class d_2 {
}
