/*
 * Bit tests and base-2 logarithm rounding for doubles, worked from the significand and the
 * unbiased exponent. log2 calls isPowerOfTwo to learn whether the floor exponent is already exact
 * before it applies the RoundingMode.
 */
package app.math;

import app.bits.DoubleBits;

import java.math.RoundingMode;

public abstract class DoubleRoundingMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static boolean isMathematicalInteger(double x) {
        if (DoubleBits.isFinite(x)) {
            // Zero counts as an integer. Otherwise 52 minus the trailing zeros gives the place of
            // the lowest set bit, and if that is more than the exponent, a bit worth less than 1
            // is set. For 2.5 (1.01b × 2^1) this is 52 − 50 = 2 > 1, so the result is false. For
            // 3.0 it is 1, so the result is true.
            return !(x != 0.0d && 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x)) > Math.getExponent(x));
        }
        return false;
    }

    public static boolean isPowerOfTwo(double x) {
        boolean powerOfTwo = false;
        if (x > 0.0d && DoubleBits.isFinite(x)) {
            long significand = DoubleBits.getSignificand(x);
            // Clearing the lowest set bit leaves zero only when at most one bit is set. 0b1000
            // passes, while 0b1100 & 0b1011 = 0b1000 fails.
            powerOfTwo = (significand & (significand - 1)) == 0;
        }
        return powerOfTwo;
    }

    public static int log2(double x, RoundingMode mode) {
        boolean up = false;
        boolean positiveFinite = x > 0.0d && DoubleBits.isFinite(x);
        if (!positiveFinite) {
            throw new IllegalArgumentException("x must be positive and finite");
        }
        int exponent = Math.getExponent(x);
        // Math.getExponent is floor(log2 x) only for normal values. Subnormals report MIN_EXPONENT
        // − 1 and take the rescaling path at the end.
        if ((Math.getExponent(x) >= Double.MIN_EXPONENT)) {
            switch (mode) 
            {
                case UNNECESSARY:
                    if (!isPowerOfTwo(x)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    up = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    // Rounding toward zero means moving up when x is below 1. For example, 0.75
                    // has exponent −1 and log2 of about −0.415, so the result is 0.
                    up = (Math.getExponent(x) < 0);
                    up = up & !isPowerOfTwo(x);
                    break;
                case UP:
                    // 3.0 has exponent 1 and log2 of about 1.585, so UP gives 2. Below 1, the
                    // floor is already the value away from zero.
                    up = (Math.getExponent(x) >= 0);
                    up = up & !isPowerOfTwo(x);
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    // significand scaled into [1, 2)
                    double normalized = Double.longBitsToDouble((Double.doubleToRawLongBits(x) & 0x000fffffffffffffL) | 0x3ff0000000000000L);
                    // The log-scale midpoint between 2^e and 2^(e+1) is a significand of √2, so
                    // squaring avoids a square root. An exact tie cannot occur, so the three half
                    // modes share this test. For 3.0, 1.5² = 2.25 rounds up to 2. For 5.0, 1.25² =
                    // 1.5625 keeps 2.
                    up = normalized * normalized > 2.0;
                    break;
                default:
                    throw new AssertionError();
            }
            return up ? exponent + 1 : exponent;
        }
        // subnormal: scale up by 2^52 and compensate
        return log2(x * (1L << 52), mode) - 52;
    }
}
