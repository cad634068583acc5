/*
 * Pins the bit-level rules of DoubleRoundingMath: which doubles count as integers or powers of
 * two, and how log2 rounds under each RoundingMode. Inputs sit at the edges: zero, the smallest
 * subnormal, 2^60, a negative power, infinity and NaN.
 */
package app.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;

import org.junit.Test;

public class DoubleRoundingMathTest {

    /** Integers have no significand bits below the binary point; zero counts, non-finite values don't. */
    @Test
    public void integerRule() {
        assertTrue(DoubleRoundingMath.isMathematicalInteger(0.0));
        assertTrue(DoubleRoundingMath.isMathematicalInteger(-12.0));
        // 2^60 lies far above the 53-bit significand, so no fraction bits remain and it counts as
        // an integer.
        assertTrue(DoubleRoundingMath.isMathematicalInteger(0x1p60));
        assertFalse(DoubleRoundingMath.isMathematicalInteger(1.5));
        // Double.MIN_VALUE is 2^-1074, the smallest subnormal, which is a nonzero fraction.
        assertFalse(DoubleRoundingMath.isMathematicalInteger(Double.MIN_VALUE));
        assertFalse(DoubleRoundingMath.isMathematicalInteger(Double.POSITIVE_INFINITY));
        assertFalse(DoubleRoundingMath.isMathematicalInteger(Double.NaN));
    }

    /** One significand bit set (implicit bit included) means a power of two, subnormals too. */
    @Test
    public void powerOfTwoRuleAndLog2Modes() {
        assertTrue(DoubleRoundingMath.isPowerOfTwo(1.0));
        assertTrue(DoubleRoundingMath.isPowerOfTwo(0.125));
        assertTrue(DoubleRoundingMath.isPowerOfTwo(Double.MIN_VALUE));
        assertFalse(DoubleRoundingMath.isPowerOfTwo(6.0));
        // A negative value fails even when its magnitude is a power of two.
        assertFalse(DoubleRoundingMath.isPowerOfTwo(-4.0));
        assertFalse(DoubleRoundingMath.isPowerOfTwo(0.0));

        // FLOOR and CEILING give the exponents of the powers of two around 6, namely 4 = 2^2 and 8
        // = 2^3.
        assertEquals(2, DoubleRoundingMath.log2(6.0, RoundingMode.FLOOR));
        assertEquals(3, DoubleRoundingMath.log2(6.0, RoundingMode.CEILING));
        assertEquals(3, DoubleRoundingMath.log2(6.0, RoundingMode.HALF_EVEN));   // log2(6) = 2.58
        assertEquals(2, DoubleRoundingMath.log2(5.0, RoundingMode.HALF_UP));     // log2(5) = 2.32
        // DOWN and UP round toward and away from zero, so for a negative logarithm DOWN yields the
        // larger -1 and UP the smaller -2.
        assertEquals(-1, DoubleRoundingMath.log2(0.3, RoundingMode.DOWN));       // log2(0.3) = -1.74
        assertEquals(-2, DoubleRoundingMath.log2(0.3, RoundingMode.UP));
        assertEquals(0, DoubleRoundingMath.log2(1.5, RoundingMode.DOWN));
        // UNNECESSARY succeeds only for exact powers of two, here the smallest subnormal at -1074;
        // for 6.0 it throws ArithmeticException.
        assertEquals(-1074, DoubleRoundingMath.log2(Double.MIN_VALUE, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> DoubleRoundingMath.log2(6.0, RoundingMode.UNNECESSARY));
        // Zero has no logarithm and is rejected as a bad argument, not as an arithmetic failure.
        assertThrows(IllegalArgumentException.class, () -> DoubleRoundingMath.log2(0.0, RoundingMode.FLOOR));
    }
}
