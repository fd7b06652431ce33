/*
 * Provides tolerance-based comparisons for doubles and floats, plus clamping helpers and a cube
 * root. The fixed-tolerance tests come in tiers: "approximately" uses FLOAT_EPSILON or
 * DOUBLE_EPSILON_SMALL, "precisely" uses DOUBLE_EPSILON_SCALED, and "roughly" uses EPS_CHUNK_SMALL
 * or EPS_CHUNK_MEDIUM. The ulp tests cast doubles to float and compare the FixedPoint.floatAbsBits
 * of each value. Most of them first treat a pair lying inside a near-zero band, computed by
 * bothNearZero, as equal. All members are static and share no mutable state.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

public class FuzzyMath
{
    /**
     * Clamps d to the range d2 to d3 by taking the min with d3 first and then the max with d2, so
     * when d2 exceeds d3 the result is d2; pin(5, 0, 1) gives min(5, 1) = 1, then max(1, 0) = 1.
     */
    public static double pin(double d, double d2, double d3)
    {
        return MathUtil.max(MathUtil.min(d, d3), d2);
    }

    /**
     * Clamps to the unit interval with the DOUBLE_EPSILON_SCALED band, so values slightly above 0
     * snap to 0 and values slightly below 1 snap to 1, not only values outside the interval.
     */
    public static double pinT(double d)
    {
        if (preciselyLessThanZero(d))
        {
            return 0d;
        }
        if (preciselyGreaterThanOne(d))
        {
            return 1d;
        }
        return d;
    }
    public static final int MAX_INT = 2147483647;
    public static final int MIN_INT_PLUS_ONE = -2147483647;
    public static final int MIN_INT = -2147483648;

    public static boolean approximatelyZero(double d)
    {
        return MathUtil.abs(d) < FLOAT_EPSILON;
    }

    /**
     * DOUBLE_EPSILON_SMALL is sixteen times FLOAT_EPSILON, so this accepts more values than
     * approximatelyZero.
     */
    public static boolean approximatelyZeroOrderable(double d)
    {
        return MathUtil.abs(d) < DOUBLE_EPSILON_SMALL;
    }

    /**
     * The test is strict, so a magnitude of exactly FLOAT_MANTISSA_LIMIT (8388608) is not too big.
     */
    public static boolean approximatelyTooBig(double d)
    {
        return MathUtil.abs(d) > FLOAT_MANTISSA_LIMIT;
    }

    /**
     * cubeRoot uses this TINY_DOUBLE band to return 0 without running the iteration.
     */
    public static boolean approximatelyZeroCubed(double d)
    {
        return MathUtil.abs(d) < TINY_DOUBLE;
    }

    /**
     * Values down to just above -FLOAT_EPSILON count as not negative, so a tiny negative rounding
     * error passes.
     */
    public static boolean approximatelyNotNegative(double d)
    {
        return d > -FLOAT_EPSILON;
    }

    public static boolean approximatelyNotGreaterThanOne(double d)
    {
        return d < 1d + FLOAT_EPSILON;
    }

    /**
     * Any value below FLOAT_EPSILON passes, including 0 and small positives; this is the same test
     * as approximatelyNegative.
     */
    public static boolean approximatelyLessThanZero(double d)
    {
        return d < FLOAT_EPSILON;
    }

    public static boolean approximatelyGreaterThanOne(double d)
    {
        // Any value above 1 - FLOAT_EPSILON passes, so 1 itself and values just under it count.
        return d > 1d - FLOAT_EPSILON;
    }

    /**
     * The tolerance is absolute, so 1e6 and 1e6 + 0.5 are reported unequal even though their
     * relative difference is only 5e-7.
     */
    public static boolean approximatelyEqual(double d, double d2)
    {
        return approximatelyZero(d - d2);
    }

    public static boolean approximatelyEqualOrderable(double d, double d2)
    {
        return approximatelyZeroOrderable(d - d2);
    }

    /**
     * FLOAT_EPSILON_HALF is half of FLOAT_EPSILON, so this is stricter than approximatelyEqual.
     */
    public static boolean approximatelyEqualHalf(double d, double d2)
    {
        return approximatelyZeroHalf(d - d2);
    }

    public static boolean approximatelyZeroHalf(double d)
    {
        return MathUtil.abs(d) < FLOAT_EPSILON_HALF;
    }

    public static boolean approximatelyNegative(double d)
    {
        return d < FLOAT_EPSILON;
    }

    public static boolean approximatelyNegativeOrderable(double d)
    {
        return d < DOUBLE_EPSILON_SMALL;
    }

    /**
     * Tests whether d2 lies between d and d3 in either order, with each bound widened by
     * FLOAT_EPSILON; with d = 0, d3 = 1 and d2 = 1.00000005, d2 - d3 = 5e-8 is below
     * FLOAT_EPSILON, so the result is true.
     */
    public static boolean approximatelyBetween(double d, double d2, double d3)
    {
        if (d <= d3)
        {
            return approximatelyNegative(d - d2) && approximatelyNegative(d2 - d3);
        }
        return approximatelyNegative(d2 - d) && approximatelyNegative(d3 - d2);
    }

    /**
     * Uses the same either-order logic as approximatelyBetween, with the wider
     * DOUBLE_EPSILON_SMALL slack.
     */
    public static boolean approximatelyBetweenOrderable(double d, double d2, double d3)
    {
        if (d <= d3)
        {
            return approximatelyNegativeOrderable(d - d2) && approximatelyNegativeOrderable(d2 - d3);
        }
        return approximatelyNegativeOrderable(d2 - d) && approximatelyNegativeOrderable(d3 - d2);
    }

    /**
     * The float cast loses precision and turns doubles beyond the float range into infinities
     * before the 16-ulp test, which has a near-zero band of 16.
     */
    public static boolean almostEqualUlps(double d, double d2)
    {
        return almostEqualUlpsFloat((float)d, (float)d2);
    }

    /**
     * The same test as approximatelyZero: below FLOAT_EPSILON in magnitude.
     */
    public static boolean isNearZeroFloat(double d)
    {
        return approximatelyZero(d);
    }

    /**
     * The same test as almostEqualUlps: both values cast to float and compared in ulps.
     */
    public static boolean isEqualFloatCast(double d, double d2)
    {
        return almostEqualUlps(d, d2);
    }

    /**
     * Has no near-zero band, so only the 16-ulp bit distance decides, and values close to zero
     * must also be close in bits.
     */
    public static boolean almostEqualUlpsNoNormalCheck(double d, double d2)
    {
        return almostEqualUlpsNoNormalCheckFloat((float)d, (float)d2);
    }

    /**
     * Uses a two-ulp tolerance with a near-zero band of FLOAT_EPSILON * 2 / 2 = FLOAT_EPSILON,
     * which is stricter than the 16-ulp default.
     */
    public static boolean almostEqualUlps2Float(float f, float f2)
    {
        return equalUlpsOrNearZero(f, f2, 2, 2);
    }

    public static boolean almostEqualUlps2(double d, double d2)
    {
        return almostEqualUlps2Float((float)d, (float)d2);
    }

    /**
     * Uses eight ulps, with a near-zero band of FLOAT_EPSILON * 8 / 2 = 4 * FLOAT_EPSILON.
     */
    public static boolean almostEqualUlps8Float(float f, float f2)
    {
        return equalUlpsOrNearZero(f, f2, 8, 8);
    }

    public static boolean almostEqualUlps8(double d, double d2)
    {
        return almostEqualUlps8Float((float)d, (float)d2);
    }

    /**
     * Returns false when either value fails FixedPoint.isFinite. Otherwise values inside the
     * zeroUlps band are equal, and other values are equal when their bit patterns differ by less
     * than ulps, so a distance of exactly ulps fails.
     */
    public static boolean almostEqualUlpsFinite(float f, float f2, int ulps, int zeroUlps)
    {
        if (FixedPoint.isFinite(f) && FixedPoint.isFinite(f2))
        {
            if (bothNearZero(f, f2, zeroUlps))
            {
                return true;
            }
            int i = FixedPoint.floatAbsBits(f);
            int i2 = FixedPoint.floatAbsBits(f2);
            return i < i2 + ulps && i2 < i + ulps;
        }
        return false;
    }

    public static boolean almostEqualFinite(double d, double d2)
    {
        return almostEqualUlpsFinite((float)d, (float)d2, 16, 16);
    }

    /**
     * This is the exact negation of equalUlpsOrNearZero with the same arguments: false inside the
     * near-zero band, otherwise true once the bit distance reaches ulps.
     */
    public static boolean notAlmostEqualWithin(float f, float f2, int ulps, int zeroUlps)
    {
        if (bothNearZero(f, f2, zeroUlps))
        {
            return false;
        }
        int i = FixedPoint.floatAbsBits(f);
        int i2 = FixedPoint.floatAbsBits(f2);
        return i >= i2 + ulps || i2 >= i + ulps;
    }

    public static boolean notAlmostEqualUlpsFloat(float f, float f2)
    {
        return notAlmostEqualWithin(f, f2, 16, 16);
    }

    public static boolean notAlmostEqualUlps(double d, double d2)
    {
        return notAlmostEqualUlpsFloat((float)d, (float)d2);
    }

    /**
     * The finite check returns false for non-finite input, so this and almostEqualFinite can both
     * be false for the same pair; neither is the negation of the other.
     */
    public static boolean notAlmostEqualFiniteFloat(float f, float f2)
    {
        return notAlmostEqualFiniteWithin(f, f2, 16, 16);
    }

    public static boolean notAlmostEqualFinite(double d, double d2)
    {
        return notAlmostEqualFiniteFloat((float)d, (float)d2);
    }

    public static boolean notAlmostEqualUlpsNoNormalCheckFloat(float f, float f2)
    {
        return notEqualUlps(f, f2, 16);
    }

    public static boolean notAlmostEqualUlpsNoNormalCheck(double d, double d2)
    {
        return notAlmostEqualUlpsNoNormalCheckFloat((float)d, (float)d2);
    }

    /**
     * With d = 1e39 and d2 = 1e39 * (1 + 1e-6), both lie above Float.MAX_VALUE and the relative
     * difference of about 1e-6 is below DOUBLE_EPSILON_SMALL, so they count as equal.
     */
    public static boolean almostEqualUlpsPin(double d, double d2)
    {
        // Both magnitudes must be below Float.MAX_VALUE so that the float cast stays finite; the
        // float path uses 16 ulps with no near-zero band.
        if (MathUtil.abs(d) < Float.MAX_VALUE && MathUtil.abs(d2) < Float.MAX_VALUE)
        {
            return almostEqualUlpsPinFloat((float)d, (float)d2);
        }
        // Values outside the float range are compared by relative difference.
        return MathUtil.abs(d - d2) / MathUtil.max(MathUtil.abs(d), MathUtil.abs(d2)) < DOUBLE_EPSILON_SMALL;
    }

    /**
     * Near zero this is true only when f is at least 16 * FLOAT_EPSILON below f2; elsewhere f's
     * bits must be at least 16 below f2's, so equal values return false.
     */
    public static boolean lessOrEqualUlps(float f, float f2)
    {
        return lessOrEqualUlpsWithin(f, f2, 16, 16);
    }

    /**
     * A lenient less-than: near zero f may exceed f2 by just under 16 * FLOAT_EPSILON, and
     * elsewhere f's bits may exceed f2's by up to 15.
     */
    public static boolean lessUlps(float f, float f2)
    {
        return lessUlpsWithin(f, f2, 16, 16);
    }

    /**
     * The same either-order test as approximatelyBetween, done in ulps; each end allows 2 ulps of
     * overshoot, or 2 * FLOAT_EPSILON inside the near-zero band of FLOAT_EPSILON.
     */
    public static boolean almostBetweenUlpsFloat(float f, float f2, float f3)
    {
        if (f <= f3)
        {
            return lessUlpsWithin(f, f2, 2, 2) && lessUlpsWithin(f2, f3, 2, 2);
        }
        return lessUlpsWithin(f2, f, 2, 2) && lessUlpsWithin(f3, f2, 2, 2);
    }

    public static boolean almostBetweenUlps(double d, double d2, double d3)
    {
        return almostBetweenUlpsFloat((float)d, (float)d2, (float)d3);
    }

    /**
     * d2 lies between d and d3 inclusive, in either order, when the two differences have opposite
     * signs or one is zero: between(1, 2, 3) gives -1 * 1 = -1, so true, and between(1, 4, 3)
     * gives -3 * -1 = 3, so false.
     */
    public static boolean between(double d, double d2, double d3)
    {
        return (d - d2) * (d3 - d2) <= 0d;
    }

    /**
     * The bound scales with d2: 0.0001 counts as zero compared to 1e4, since 1e4 * FLOAT_EPSILON
     * is about 0.0012. Exact zero is checked first because a d2 of 0 makes the strict bound
     * unreachable.
     */
    public static boolean approximatelyZeroComparedTo(double d, double d2)
    {
        return d == (double)0 || MathUtil.abs(d) < MathUtil.abs(d2 * FLOAT_EPSILON);
    }

    public static boolean zeroOrOne(double d)
    {
        return d == 0d || d == 1d;
    }

    /**
     * Works on the magnitude and then restores the sign, so cubeRoot(-8) is the negation of
     * cubeRoot(8).
     */
    public static double cubeRoot(double d)
    {
        if (approximatelyZeroCubed(d))
        {
            return 0d;
        }
        double d2 = positiveCubeRoot(MathUtil.abs(d));
        if (d < 0d)
        {
            d2 = -d2;
        }
        return d2;
    }

    /**
     * DOUBLE_EPSILON_SCALED is four times DOUBLE_EPSILON, far tighter than the FLOAT_EPSILON tier.
     */
    public static boolean preciselyZero(double d)
    {
        return MathUtil.abs(d) < DOUBLE_EPSILON_SCALED;
    }

    public static boolean preciselyEqual(double d, double d2)
    {
        return preciselyZero(d - d2);
    }

    /**
     * This is the same test as preciselyNegative: anything below DOUBLE_EPSILON_SCALED passes,
     * including 0.
     */
    public static boolean preciselyLessThanZero(double d)
    {
        return d < DOUBLE_EPSILON_SCALED;
    }

    public static boolean preciselyGreaterThanOne(double d)
    {
        return d > 1d - DOUBLE_EPSILON_SCALED;
    }

    public static boolean preciselyNegative(double d)
    {
        return d < DOUBLE_EPSILON_SCALED;
    }

    public static boolean preciselyBetween(double d, double d2, double d3)
    {
        if (d <= d3)
        {
            return preciselyNegative(d - d2) && preciselyNegative(d2 - d3);
        }
        return preciselyNegative(d2 - d) && preciselyNegative(d3 - d2);
    }

    /**
     * Works like approximatelyZeroComparedTo, but the bound is scaled by DOUBLE_EPSILON.
     */
    public static boolean preciselyZeroComparedTo(double d, double d2)
    {
        return d == (double)0 || MathUtil.abs(d) < MathUtil.abs(d2 * DOUBLE_EPSILON);
    }

    /**
     * Uses the absolute tolerance EPS_CHUNK_SMALL, which is sixty-four times FLOAT_EPSILON.
     */
    public static boolean roughlyEqual(double d, double d2)
    {
        return MathUtil.abs(d - d2) < EPS_CHUNK_SMALL;
    }

    public static boolean roughlyZeroComparedTo(double d, double d2)
    {
        return d == (double)0 || MathUtil.abs(d) < MathUtil.abs(d2 * EPS_CHUNK_SMALL);
    }

    /**
     * The loosest ulp test: 256 ulps of bit distance, with a near-zero band of FLOAT_EPSILON *
     * 1024 / 2 = 512 * FLOAT_EPSILON in which any two values are equal.
     */
    public static boolean roughlyEqualUlpsFloat(float f, float f2)
    {
        return equalUlpsOrNearZero(f, f2, 256, 1024);
    }

    public static boolean roughlyEqualUlps(double d, double d2)
    {
        return roughlyEqualUlpsFloat((float)d, (float)d2);
    }

    public static boolean roughlyNegative(double d)
    {
        return d < EPS_CHUNK_SMALL;
    }

    public static boolean roughlyBetween(double d, double d2, double d3)
    {
        if (d <= d3)
        {
            return roughlyNegative(d - d2) && roughlyNegative(d2 - d3);
        }
        return roughlyNegative(d2 - d) && roughlyNegative(d3 - d2);
    }

    /**
     * EPS_CHUNK_MEDIUM is four times the EPS_CHUNK_SMALL used by roughlyEqual.
     */
    public static boolean moreRoughlyEqual(double d, double d2)
    {
        return MathUtil.abs(d - d2) < EPS_CHUNK_MEDIUM;
    }
    /**
     * Declared as float so that FLOAT_EPSILON * ulps / 2.0F in bothNearZero stays float
     * arithmetic.
     */
    public static final float FLOAT_EPSILON = 1.1920929E-07F;
    private static final double FLOAT_MANTISSA_LIMIT = 8388608.0d;
    public static final double DOUBLE_EPSILON = 2.220446049250313E-16d;
    private static final double TINY_DOUBLE = 1.6940658945086007E-21d;
    private static final double FLOAT_EPSILON_HALF = 5.960464477539063E-08d;
    private static final double DOUBLE_EPSILON_SCALED = 8.881784197001252E-16d;
    public static final double DOUBLE_EPSILON_SMALL = 1.9073486328125E-06d;
    private static final double EPS_CHUNK_SMALL = 7.62939453125E-06d;
    private static final double EPS_CHUNK_MEDIUM = 3.0517578125E-05d;
    private static final double EPS_CHUNK_LARGE = 0.000244140625d;
    private static final double EPS_CHUNK_XL = 0.00048828125d;

    /**
     * Runs three Halley steps from the bit-level estimate; the input must be non-negative, which
     * cubeRoot ensures by passing the magnitude.
     */
    private static double positiveCubeRoot(double d)
    {
        return halleyStep(halleyStep(halleyStep(cubeRootEstimate(d), d), d), d);
    }

    // One Halley iteration refining the cube root estimate d of d2.
    private static double halleyStep(double d, double d2)
    {
        double d3 = d * d * d;
        // Computes x * (x^3 + 2a) / (2x^3 + a), which leaves an exact root unchanged: for a = 8
        // and x = 2 it gives 24 * 2 / 24 = 2, while x = 1 moves to 17 / 10 = 1.7.
        return ((d3 + d2 + d2) * d) / (d3 + d3 + d2);
    }

    // Initial cube root estimate built from the high word of the double's bits.
    private static double cubeRootEstimate(double d)
    {
        long bias = 715094163L;
        // Reads the unsigned 32-bit value at byte offset 4 of the double's bytes, divides it by 3
        // and adds bias, keeping the low 32 bits after each step.
        byte highWord[] = ByteConverter.getBytesUInt32(((ByteConverter.toUInt32(ByteConverter.getBytes(d), 4) & 0xFFFFFFFFL) / 3L & 0xFFFFFFFFL) + bias & 0xFFFFFFFFL);
        // The other four bytes stay zero, so only the copied word carries the estimate.
        byte result[] = ByteConverter.getBytes(0.0d);
        SystemArray.copy(highWord, 0, result, 4, highWord.length);
        return ByteConverter.toDouble(result, 0);
    }

    private static boolean almostEqualUlpsFloat(float f, float f2)
    {
        return equalUlpsOrNearZero(f, f2, 16, 16);
    }

    private static boolean almostEqualUlpsNoNormalCheckFloat(float f, float f2)
    {
        return equalUlps(f, f2, 16);
    }

    private static boolean almostEqualUlpsPinFloat(float f, float f2)
    {
        return equalUlps(f, f2, 16);
    }

    /**
     * Values inside the near-zero band count as equal before any bit comparison.
     */
    private static boolean equalUlpsOrNearZero(float f, float f2, int ulps, int zeroUlps)
    {
        if (bothNearZero(f, f2, zeroUlps))
        {
            return true;
        }
        return equalUlps(f, f2, ulps);
    }

    /**
     * Both sides are strict, so bit distances from 0 through ulps - 1 count as equal.
     */
    private static boolean equalUlps(float f, float f2, int ulps)
    {
        int i = FixedPoint.floatAbsBits(f);
        int i2 = FixedPoint.floatAbsBits(f2);
        return i < i2 + ulps && i2 < i + ulps;
    }

    private static boolean notAlmostEqualFiniteWithin(float f, float f2, int ulps, int zeroUlps)
    {
        if (FixedPoint.isFinite(f) && FixedPoint.isFinite(f2))
        {
            if (bothNearZero(f, f2, zeroUlps))
            {
                return false;
            }
            int i = FixedPoint.floatAbsBits(f);
            int i2 = FixedPoint.floatAbsBits(f2);
            return i >= i2 + ulps || i2 >= i + ulps;
        }
        return false;
    }

    private static boolean notEqualUlps(float f, float f2, int ulps)
    {
        int i = FixedPoint.floatAbsBits(f);
        int i2 = FixedPoint.floatAbsBits(f2);
        return i >= i2 + ulps || i2 >= i + ulps;
    }

    private static boolean lessOrEqualUlpsWithin(float f, float f2, int ulps, int zeroUlps)
    {
        if (bothNearZero(f, f2, zeroUlps))
        {
            return f <= f2 - FLOAT_EPSILON * ulps;
        }
        return FixedPoint.floatAbsBits(f) <= FixedPoint.floatAbsBits(f2) - ulps;
    }

    private static boolean lessUlpsWithin(float f, float f2, int ulps, int zeroUlps)
    {
        if (bothNearZero(f, f2, zeroUlps))
        {
            return f < f2 + FLOAT_EPSILON * ulps;
        }
        return FixedPoint.floatAbsBits(f) < FixedPoint.floatAbsBits(f2) + ulps;
    }

    /**
     * The band is FLOAT_EPSILON * ulps / 2, inclusive, and both values must lie within it; for
     * ulps = 16 that is 8 * FLOAT_EPSILON.
     */
    private static boolean bothNearZero(float f, float f2, int ulps)
    {
        float limit = FLOAT_EPSILON * ulps / 2.0F;
        return MathUtil.abs(f) <= limit && MathUtil.abs(f2) <= limit;
    }
}
