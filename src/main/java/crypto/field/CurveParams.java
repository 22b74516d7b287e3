/*
 * Holds the parameters of a 256-bit field: a base element decoded from the given bytes plus
 * decoded zero and one elements, and it turns 32-byte encodings into FieldElement limbs. Building
 * an instance registers it in its ElementDecoder, and every element it decodes carries that
 * decoder's params. Equality and hashing go by bit length and base element.
 */
package crypto.field;

import java.io.Serializable;

import math.ElementDecoder;
import math.FieldElement;

public final class CurveParams implements Serializable {
    public final int bitLength;
    public final FieldElement baseElement;
    public final ElementDecoder decoder;
    public final FieldElement zeroElement;
    public final FieldElement oneElement;
    private static final long serialVersionUID = 8746587465875676L;

    public CurveParams(byte[] curveParams, ElementDecoder gfe) {
        this.bitLength = 256;
        this.decoder = gfe;

        // An ElementDecoder can hold only one CurveParams; a second construction with the same
        // decoder throws IllegalStateException. Registration has to come before any decodeElement
        // call, because decodeElement builds each element with decoder.params.
        synchronized (gfe) {
            if (gfe.params != null) {
                throw new IllegalStateException("already set");
            }
            gfe.params = this;
        }

        this.baseElement = decodeElement(curveParams);
        this.zeroElement = decodeElement(FieldConstants.ZERO);
        this.oneElement = decodeElement(FieldConstants.ONE);
        FieldElement two = decodeElement(FieldConstants.TWO);
        decodeElement(FieldConstants.FOUR);
        FieldElement five = decodeElement(FieldConstants.FIVE);
        FieldElement eight = decodeElement(FieldConstants.EIGHT);
        this.baseElement.subtract(two);
        this.baseElement.subtract(five).multiply(eight.one());
    }

    // Splits the 32 little-endian bytes into ten limbs of alternating 26 and 25 bits, carrying between them.
    public final FieldElement decodeElement(byte[] bArr) {
        ElementDecoder gfe = this.decoder;
        long h0 = ElementDecoder.readFourBytes(0, bArr);
        long h1 = ElementDecoder.readThreeBytes(4, bArr) << 6;
        long h2 = ElementDecoder.readThreeBytes(7, bArr) << 5;
        int h3Bits = ElementDecoder.readThreeBytes(10, bArr) << 3;
        long h4 = ElementDecoder.readThreeBytes(13, bArr) << 2;
        long h5 = ElementDecoder.readFourBytes(16, bArr);
        int h6 = ElementDecoder.readThreeBytes(20, bArr) << 7;
        long h3 = h3Bits;
        long h7 = ElementDecoder.readThreeBytes(23, bArr) << 5;
        long h8 = ElementDecoder.readThreeBytes(26, bArr) << 4;
        // The value read at offset 29 is masked to its low 23 bits before shifting.
        long h9 = (ElementDecoder.readThreeBytes(29, bArr) & 0x7fffff) << 2;
        // Adding half of 2^25 before shifting rounds each carry to nearest, which leaves limbs
        // centred on zero; for h9 = 2^25 the carry is 1, h9Reduced becomes 0 and h0 gains 19.
        long carry9 = h9 + 16777216L >> 25;
        long h0Carried = 19L * carry9 + h0;
        long h9Reduced = h9 - (carry9 << 25);
        long carry1 = h1 + 16777216L >> 25;
        long h2Carried = h2 + carry1;
        long carry3 = h3 + 16777216L >> 25;
        long h4Carried = h4 + carry3;
        long carry5 = h5 + 16777216L >> 25;
        long h6Carried = h6 + carry5;
        long carry7 = h7 + 16777216L >> 25;
        long h8Carried = h8 + carry7;
        // Odd limbs are carried first and even limbs second; each carry out of limb i is added to
        // limb i+1 in the array below, and the carry out of the top limb was already folded into
        // h0 times 19.
        long carry0 = h0Carried + 33554432L >> 26;
        long carry2 = h2Carried + 33554432L >> 26;
        long carry4 = h4Carried + 33554432L >> 26;
        long carry6 = h6Carried + 33554432L >> 26;
        long carry8 = h8Carried + 33554432L >> 26;
        int[] limbs = {(int) (h0Carried - (carry0 << 26)), (int) (h1 - (carry1 << 25) + carry0), (int) (h2Carried - (carry2 << 26)),
                (int) (h3 - (carry3 << 25) + carry2), (int) (h4Carried - (carry4 << 26)), (int) (h5 - (carry5 << 25) + carry4),
                (int) (h6Carried - (carry6 << 26)), (int) (h7 - (carry7 << 25) + carry6), (int) (h8Carried - (carry8 << 26)), (int) (h9Reduced + carry8)};
        return new FieldElement(gfe.params, limbs);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CurveParams)) {
            return false;
        }
        CurveParams curveParams = (CurveParams) object;
        // hashCode uses only baseElement, which fits this test, since equal instances share an
        // equal base element.
        if (this.bitLength != curveParams.bitLength || !this.baseElement.equals(curveParams.baseElement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.baseElement.hashCode();
    }
}
