/*
 * Abstract base for field arithmetic bound to one CurveParams; subclasses implement add, subtract,
 * multiply, square, pow2 and one, each returning a FieldElement.
 */
package crypto.field;

import java.io.Serializable;

import math.FieldElement;

public abstract class FieldOps implements Serializable {
    public final CurveParams curve;
    private static final long serialVersionUID = 1239527465875676L;

    public FieldOps(CurveParams field) {
        // A null field is rejected here, so curve is never null in a constructed instance.
        if (field == null) {
            throw new IllegalArgumentException("field cannot be null");
        }
        this.curve = field;
    }

    public abstract FieldElement add(FieldOps other);

    public abstract FieldElement pow2(FieldOps other, int exponent);

    public abstract FieldElement one();

    public abstract FieldElement multiply(FieldOps other);

    public abstract FieldElement square();

    public abstract FieldElement subtract(FieldOps other);
}
