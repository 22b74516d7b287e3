// Stands in for Google datatransport's Transformer (R8 name qa.e_2, not served): turns a report into bytes.
package qa;

public interface e_2 {
    Object apply(Object value);
}
