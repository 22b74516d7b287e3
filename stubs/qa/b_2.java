// Stands in for Google datatransport's Encoding (R8 name qa.b_2, not served).
package qa;

public final class b_2 {
}
