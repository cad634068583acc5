package app.bits;

/**
 * Raw bit access to doubles for DoubleRoundingMath.
 */
public final class DoubleBits {
    private static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;
    private static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;

    private DoubleBits() {
    }

    /**
     * The 53-bit significand of a finite double, with the implicit leading bit included for
     * normal values; subnormal values are shifted left by one to match their exponent.
     */
    public static long getSignificand(double d) {
        // NaN and the infinities have no significand to return.
        if (!Double.isFinite(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK;
        // GetExponent gives MIN_EXPONENT - 1 for subnormals and zero, which have no implicit bit;
        // zero gives 0. Example: 1.0 gives 0 | 2^52 = 0x10000000000000.
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | IMPLICIT_BIT;
    }

    public static boolean isFinite(double d) {
        return Double.isFinite(d);
    }
}
