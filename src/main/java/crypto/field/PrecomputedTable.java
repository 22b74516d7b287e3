/*
 * Builds, from curve parameters, a key encoding and a FieldOps, a decoded key element, its double
 * and four ViewEventHandler entries made from the curve's zero and one elements, then returns one
 * of those entries by a numeric selector. Equality and hashing use the params, key element and
 * FieldOps.
 */
package crypto.field;

import java.io.Serializable;

import math.FieldElement;

public final class PrecomputedTable implements Serializable {
    public final FieldElement keyElement;
    public final FieldOps fieldOps;
    public final CurveParams params;
    public final FieldElement doubledKeyElement;
    public final ViewEventHandler zeroBasic;
    public final ViewEventHandler zeroExtended;
    public final ViewEventHandler zeroExtendedPrecomputed;
    public final ViewEventHandler zeroPrecomputed;

    private static final long serialVersionUID = 4578920872509827L;

    public PrecomputedTable(CurveParams curveParams, byte[] key, FieldOps fieldOps) {
        this.params = curveParams;
        this.keyElement = curveParams.decodeElement(key);
        this.doubledKeyElement = this.keyElement.add(keyElement);
        this.fieldOps = fieldOps;

        FieldElement first = curveParams.zeroElement;
        FieldElement second = curveParams.oneElement;
        this.zeroBasic = ViewEventHandler.createBasic(this, first, second, second);
        this.zeroExtended = ViewEventHandler.createExtended(this, first, second, second, first, false);
        this.zeroExtendedPrecomputed = ViewEventHandler.createExtended(this, first, second, second, first, true);
        this.zeroPrecomputed = ViewEventHandler.createPrecomputed(this, second, second, first);
    }

    public final ViewEventHandler getTable(int value) {
        // Selector 0 throws NullPointerException; 1, 2, 3 and 5 pick the basic, extended,
        // extended-with-true-flag and precomputed entries, and any other value, 4 included,
        // returns null.
        if (value == 0) {
            throw new NullPointerException();
        }
        switch (value) {
            case 1:
                return this.zeroBasic;
            case 2:
                return this.zeroExtended;
            case 3:
                return this.zeroExtendedPrecomputed;
            case 5:
                return this.zeroPrecomputed;
            default:
                return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PrecomputedTable)) return false;

        PrecomputedTable table = (PrecomputedTable) other;
        return this.params.equals(table.params) &&
                this.keyElement.equals(table.keyElement) &&
                this.fieldOps.equals(table.fieldOps);
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes that equals compares; doubledKeyElement is left out of both, as
        // it is derived from keyElement.
        return this.params.hashCode() ^ this.keyElement.hashCode() ^ this.fieldOps.hashCode();
    }

}
