// Stands in for Google datatransport's Encoding (not served): the name a payload is encoded with.
package codec;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
