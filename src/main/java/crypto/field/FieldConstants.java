/*
 * Byte encodings of the small values 0, 1, 2, 4, 5 and 8 that CurveParams decodes into field
 * elements. Each is written as 64 hex digits with its value in the leading byte, which
 * decodeElement reads as the least significant byte.
 */
package crypto.field;

import app.core.Streams;

public final class FieldConstants {

    public static final byte[] ZERO = Streams.decodeHex("0000000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] ONE = Streams.decodeHex("0100000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] TWO = Streams.decodeHex("0200000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] FOUR = Streams.decodeHex("0400000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] FIVE = Streams.decodeHex("0500000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] EIGHT = Streams.decodeHex("0800000000000000000000000000000000000000000000000000000000000000");
}
