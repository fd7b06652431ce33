package com.aspose.drawing.internal.uri;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Mathematical functions. Rounding without a mode rounds a midpoint to the even neighbour, as the
 * library's rounding rules expect; MidpointRounding 1 (away from zero) may be asked for instead.
 */
public class MathUtil {
    MathUtil() {
    }

    // ------------------------------------------------------------------ absolute value and sign

    /** The absolute value. */
    public static int abs(int value) {
        return Math.abs(value);
    }

    /** The absolute value. */
    public static short abs(short value) {
        return (short) Math.abs(value);
    }

    /** The absolute value. */
    public static long abs(long value) {
        return Math.abs(value);
    }

    /** The absolute value. */
    public static float abs(float value) {
        return Math.abs(value);
    }

    /** The absolute value. */
    public static double abs(double value) {
        return Math.abs(value);
    }

    /** The absolute value. */
    public static int absInt(int value) {
        return Math.abs(value);
    }

    /** The absolute value. */
    public static int absValue(int value) {
        return Math.abs(value);
    }

    /** The absolute value, for a DIB height that is negative when the rows run top-down. */
    public static int bytesPerPixel(int height) {
        return Math.abs(height);
    }

    /** The absolute value, for a height that is negative when the rows run top-down. */
    public static int ensurePositive(int value) {
        return Math.abs(value);
    }

    /** The absolute value of a stride, which is negative for bottom-up data. */
    public static int alignedLength(int stride) {
        return Math.abs(stride);
    }

    /** The value, or 0 where it is negative. */
    public static int nonNegative(int value) {
        return Math.max(0, value);
    }

    /** The value, or 0 where it is negative. */
    public static int toDimension(int value) {
        return Math.max(0, value);
    }

    /** -1, 0 or 1 as the value is negative, zero or positive. */
    public static int sign(int value) {
        return Integer.signum(value);
    }

    /** -1, 0 or 1 as the value is negative, zero or positive. */
    public static int sign(long value) {
        return Long.signum(value);
    }

    /**
     * -1, 0 or 1 as the value is negative, zero or positive.
     *
     * @throws ArithmeticException for NaN
     */
    public static int sign(double value) {
        if (java.lang.Double.isNaN(value)) {
            throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Function does not accept floating point Not-a-Number values.");
        }
        return (int) Math.signum(value);
    }

    // ------------------------------------------------------------------ minimum, maximum, clamping

    /** The smaller value. */
    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    /** The larger value. */
    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /** The larger value. */
    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    /** The larger value. */
    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    /** The larger value. */
    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    /** The smaller value. */
    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    /** The smaller value. */
    public static double minDouble(double a, double b) {
        return Math.min(a, b);
    }

    /** The larger value. */
    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    /** The larger value. */
    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    /** The larger value. */
    public static double maxDouble(double a, double b) {
        return Math.max(a, b);
    }

    /** The smaller of two unsigned bytes, as {@link #minByte(byte, byte)}. */
    public static byte min(byte a, byte b) {
        return minByte(a, b);
    }

    /** The larger of two unsigned bytes, as {@link #maxByte(byte, byte)}. */
    public static byte max(byte a, byte b) {
        return maxByte(a, b);
    }

    /** The smaller of two unsigned bytes. */
    public static byte minByte(byte a, byte b) {
        return (a & 0xFF) <= (b & 0xFF) ? a : b;
    }

    /** The larger of two unsigned bytes. */
    public static byte maxByte(byte a, byte b) {
        return (a & 0xFF) >= (b & 0xFF) ? a : b;
    }

    /** The smaller value: a count cut to the most that is available. */
    public static int clamp(int value, int limit) {
        return Math.min(value, limit);
    }

    /** The smaller value: the length to copy when an array is resized. */
    public static int difference(int newLength, int oldLength) {
        return Math.min(newLength, oldLength);
    }

    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The value limited to [min, max]. */
    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    // ------------------------------------------------------------------ rounding

    /** Rounds to the nearest whole number, a midpoint to the even one, in single precision. */
    public static float round(float value) {
        return (float) Math.rint(value);
    }

    /** Rounds to the nearest whole number, a midpoint to the even one. */
    public static double round(double value) {
        return Math.rint(value);
    }

    /**
     * Rounds to the nearest whole number by a MidpointRounding: 0 to even, 1 away from zero.
     */
    public static double round(double value, short mode) {
        if (mode == 1) {
            if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value)) {
                return value;
            }
            double rounded = Math.floor(Math.abs(value) + 0.5);
            return value < 0 ? -rounded : rounded;
        }
        return Math.rint(value);
    }

    /** Rounds to the given number of fraction digits, a midpoint to the even one. */
    public static double round(double value, int digits) {
        if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_EVEN).doubleValue();
    }

    /** Rounds a decimal to the nearest whole number, a midpoint to the even one. */
    public static Decimal roundDecimal(Decimal value) {
        return Decimal.round(value);
    }

    /** Rounds to the given number of fraction digits, as {@link #round(double, int)}. */
    public static double roundToDigits(double value, int digits) {
        return round(value, digits);
    }

    /** Rounds by a MidpointRounding, as {@link #round(double, short)}. */
    public static double roundWithMode(double value, short mode) {
        return round(value, mode);
    }

    /** Rounds to the nearest whole number, a midpoint to the even one. */
    public static double toWholeNumber(double value) {
        return Math.rint(value);
    }

    /** Rounds a resolution in pixels per metre to a whole number, a midpoint to the even one. */
    public static double toPixelsPerMeter(double value) {
        return Math.rint(value);
    }

    /** The smallest whole number not below the value. */
    public static double ceiling(double value) {
        return Math.ceil(value);
    }

    /** The smallest whole number not below the value. */
    public static double ceil(double value) {
        return Math.ceil(value);
    }

    /** The largest whole number not above the decimal. */
    public static Decimal floor(Decimal value) {
        return Decimal.floor(value);
    }

    /** The largest whole number not above the value. */
    public static double floor(double value) {
        return Math.floor(value);
    }

    /** The whole part of the value, toward zero. */
    public static double integerPart(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    /** The fraction part of the value, with the value's sign. */
    public static double fractionalPart(double value) {
        return value - integerPart(value);
    }

    /** The quotient of two positive numbers, rounded up. */
    public static int ceilDivide(int dividend, int divisor) {
        return (dividend + divisor - 1) / divisor;
    }

    /** The value rounded down to a multiple of the alignment. */
    public static long alignDown(long value, int alignment) {
        return alignment == 0 ? value : value - value % alignment;
    }

    /** The value rounded down to a multiple of the alignment. */
    public static int alignDown(int value, int alignment) {
        return alignment == 0 ? value : value - value % alignment;
    }

    /** The highest set bit of the value, or 0. */
    public static int highestOneBit(int value) {
        return Integer.highestOneBit(value);
    }

    /** The first index of an array dimension: its lower bound. */
    public static int computeIndex(int lowerBound, int length, int[] lowerBounds) {
        return lowerBound;
    }

    /** The value in single precision. */
    public static float toFloat(double value) {
        return (float) value;
    }

    /** The low 32 bits of the value, unsigned. */
    public static long toUInt32(long value) {
        return value & 0xFFFFFFFFL;
    }

    /** The product of a size and a scale factor. */
    public static double scale(double value, double factor) {
        return value * factor;
    }

    // ------------------------------------------------------------------ powers, logarithms and angles

    /** The value raised to the power. */
    public static double pow(double value, double power) {
        return Math.pow(value, power);
    }

    /** e raised to the power. */
    public static double exp(double power) {
        return Math.exp(power);
    }

    /** The square root. */
    public static double sqrt(double value) {
        return Math.sqrt(value);
    }

    /** The length of the hypotenuse, in single precision. */
    public static float hypot(float x, float y) {
        return (float) Math.hypot(x, y);
    }

    /** The length of the hypotenuse. */
    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    /** The natural logarithm. */
    public static double log(double value) {
        return Math.log(value);
    }

    /** The logarithm in the base. */
    public static double log(double value, double base) {
        return Math.log(value) / Math.log(base);
    }

    /** The base-10 logarithm. */
    public static double log10(double value) {
        return Math.log10(value);
    }

    /** The sine of an angle in radians. */
    public static double sin(double angle) {
        return Math.sin(angle);
    }

    /** The cosine of an angle in radians. */
    public static double cos(double angle) {
        return Math.cos(angle);
    }

    /** The tangent of an angle in radians. */
    public static double tan(double angle) {
        return Math.tan(angle);
    }

    /** The angle in radians whose sine is the value. */
    public static double asin(double value) {
        return Math.asin(value);
    }

    /** The angle in radians whose cosine is the value. */
    public static double acos(double value) {
        return Math.acos(value);
    }

    /** The angle in radians of the point (x, y), given as y then x. */
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The angle in radians of the point (x, y), given as y then x. */
    public static double angle(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Degrees in radians. */
    public static double degreesToRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    /** Radians in degrees. */
    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }
}
