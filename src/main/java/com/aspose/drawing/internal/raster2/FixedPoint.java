package com.aspose.drawing.internal.raster2;

public final class FixedPoint
{
	/**
	 * Always throws, whatever the arguments; swap in place instead.
	 */
	public static <T> void swapArrays(T[] array1, T[] array2) 
	{
		throw new UnsupportedOperationException("BUGGY swapping! Replace this method calling by simple swapping at place!");
	}
	
	public static final float SQRT2 = 1.4142135f;
	public static final float PI = 3.1415927f;
	public static final float SQRT2_MINUS_1 = 0.41421357f;
	public static final float SQRT1_2 = 0.70710677f;
	public static final float ONE_MINUS_ULP = 0.99999994f;
	public static final float TWO_MINUS_ULP = 1.9999999f;

	/**
	 * Largest float value that can be cast to an int without overflowing.
	 */
	public static final int MAX_SAFE_FLOAT_INT = Integer.MAX_VALUE - 127;

	/**
	 * Negated {@link #MAX_SAFE_FLOAT_INT}.
	 */
	public static final int MIN_SAFE_FLOAT_INT = -2147483520;

	/**
	 * 1/4096 = 0.000244140625.
	 */
	public static final float ONE_OVER_4096 = 0.000244140625f;

	/**
	 * 1.0 in 16.16 fixed point.
	 */
	public static final int FIXED_ONE = 0x10000;
	public static final int HALF_FIXED_ONE = FIXED_ONE >> 1;
	/**
	 * 1.0 in the 6-bit-fraction format used by the fixed6 helpers.
	 */
	public static final int SCALE_64 = 1 << 6;
	public static final int SCALE_32 = 1 << 5;

	public static int toFixed16(float value)
	{
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(value * FIXED_ONE);
	}

	public static int intToFixed16(int value)
	{
		// Bits are lost when |value| is 32768 or more.
		return value << 16;
	}

	/**
	 * Converts a float to a fixed-point long with 48 fractional bits.
	 */
	public static long toFixed48(float value)
	{
		return com.aspose.drawing.internal.arrays4.TypeHelper.toLong(value * 281474976710656.0f);
	}

	/**
	 * Converts an int to 32.32 fixed-point (int + 32-bit fraction).
	 */
	public static long intToFixed48(int value)
	{
		return (long) value << 32;
	}

	/**
	 * Returns the integer part of a 32.32 fixed-point long (the high 32 bits).
	 */
	public static int fixedHighInt(long value)
	{
		return (int) (value >> 32);
	}

	public static int toFixed6(float value)
	{
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(value * SCALE_64);
	}

	public static int toFixed8(float value)
	{
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(value * 256f);
	}

	public static int roundFixed8(int value)
	{
		// + binds before >>, so this is (value + 128) >> 8, rounding halves up; 384 (1.5) becomes
		// 2.
		return value + 128 >> 8;
	}

	public static boolean fitsIn21Bits(int value)
	{
		return com.aspose.drawing.internal.uri.MathUtil.abs(value) <= ((1 << 21) - 1);
	}

	/**
	 * Fixed6 to int, round down. Divides by SCALE_64.
	 */
	public static int fixed6Floor(int value)
	{
		return value >> 6;
	}

	/**
	 * Fixed6 to int, round up.
	 */
	public static int fixed6Ceil(int value)
	{
		// Example: 65 (about 1.02) becomes 2.
		return value + 63 >> 6;
	}

	/**
	 * Fixed6 to int, round to nearest.
	 */
	public static int fixed6Round(int value)
	{
		return value + 32 >> 6;
	}

	/**
	 * Fixed8 to int, round down (floor).
	 */
	public static int fixed8Floor(int value)
	{
		return value >> 8;
	}

	/**
	 * Fixed8 to int, round up (ceiling).
	 */
	public static int fixed8Ceil(int value)
	{
		return value + 255 >> 8;
	}

	/**
	 * Multiplies two Fixed16 values.
	 */
	public static int mulFixed16(int a, int b_fp16)
	{
		// Widening to long keeps the full 64-bit product before the shift; only the final result
		// is narrowed to int.
		return (int) ((long) a * b_fp16 >> 16);
	}

	/**
	 * Divides two integers and converts to Fixed16 via double.
	 */
	public static int divToFixed16(int a, int b)
	{
		// Goes through double so that large numerators do not overflow as they would with a << 16.
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(1.0d * a / b * FIXED_ONE);
	}

	/**
	 * Divides two Fixed16 values with overflow checks.
	 */
	public static int divFixed16Checked(int a, int b)
	{
		// The numerator must fit in 16 signed bits, or a << 16 loses its high bits.
		com.aspose.drawing.internal.contracts.Debug.assertTrue(a << 16 >> 16 == a, "Numerator is out of range.");
		com.aspose.drawing.internal.contracts.Debug.assertTrue(b != 0, "Division by zero.");
		return (a << 16) / b;
	}

	public static int divFixed16Safe(int a, int b)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(b != 0, "Division by zero.");

		// The integer path is used only when a fits in a short; wider numerators take the double
		// path to avoid overflow in a << 16.
		if (a == (short) a)
		{
			return (a << 16) / b;
		}
		else
		{
			// cast to double, div, then cast back so we return an int
			return divToFixed16(a, b);
		}
	}

	public static int intToFixed10(int v)
	{
		// v must fit in 22 signed bits to survive the shift.
		com.aspose.drawing.internal.contracts.Debug.assertTrue((v << 10 >> 10) == v, "Value cannot be converted without loss.");
		return v << 10;
	}

	/**
	 * Rounds a float to the nearest integer.
	 */
	public static int roundToInt(float f)
	{
		// floor(f + 0.5) rounds halves toward positive infinity; -1.5 gives -1.
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(com.aspose.drawing.internal.uri.MathUtil.floor(f + 0.5));
	}

	/**
	 * Floors a float and clamps it to [Integer.MIN_VALUE, Integer.MAX_VALUE].
	 */
	public static int clampToInt(float f)
	{
		double result = com.aspose.drawing.internal.uri.MathUtil.floor(f);
		// Clamping happens in double before the conversion. NaN fails the first comparison, so it
		// becomes Integer.MAX_VALUE.
		result = result < Integer.MAX_VALUE ? result : Integer.MAX_VALUE;
		result = result > Integer.MIN_VALUE ? result : Integer.MIN_VALUE;
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(result);
	}

	/**
	 * Rounds a Fixed16 value to the nearest integer.
	 */
	public static int roundFixed16ToInt(int fixedValue)
	{
		// Adds one half (0x8000) before the shift, so halves round up.
		return fixedValue + (1 << 16 >> 1) >> 16;
	}

	/**
	 * Returns -1 if {@code f < 0}, 1 if {@code f > 0}, and 0 otherwise (zero or NaN).
	 */
	public static int signum(float f)
	{
		// NaN fails both comparisons and yields 0.
		return f < 0.0f ? -1 : (f > 0.0f ? 1 : 0);
	}

	/**
	 * Returns true if {@code arg} is NaN.
	 *
	 * <p>Equivalent to {@code Float.isNaN()}.
	 */
	public static boolean isNaN(float arg)
	{
		return arg != arg;
	}

	public static boolean isFinite(float arg)
	{
		// A finite value times 0 is 0, while infinity or NaN times 0 is NaN, which never equals 0.
		return arg * 0.0f == 0.0f;
	}

	public static boolean productIsZero(float[] values)
	{
		float product = 0.0f;
		for (float v : values)
		{
			product *= v;
		}
		return product == 0.0f;
	}

	public static int floatToRawBits(float value)
	{
		return Float.floatToIntBits(value);
	}

	public static float intBitsToFloat(int value)
	{
		return Float.intBitsToFloat(value);
	}

	/**
	 * Converts a 32-bit integer in sign-magnitude format to two's complement.
	 */
	public static int absSignMagnitude(int x)
	{
		// The magnitude is kept and the sign is moved into two's complement, so float bit patterns
		// compare as ints in float order; -0.0f maps to 0.
		if (x < 0)
		{
			x = -(x & Integer.MAX_VALUE);
		}
		return x;
	}

	/**
	 * Converts a 32-bit two's complement integer to sign-magnitude format.
	 */
	public static int absInt(int x)
	{
		// sign is 0 or -1, and (x ^ sign) - sign is |x|; -5 becomes 0x80000005.
		int sign = x >> 31;

		// Magnitude, with the sign bit set again for negatives
		int absValue = (x ^ sign) - sign | FixedPoint.unsignedShiftLeft(sign, 31);

		return absValue;
	}

	public static int floatAbsBits(float f)
	{
		return absSignMagnitude(floatToRawBits(f));
	}

	public static float absIntAsFloat(int i)
	{
		return intBitsToFloat(absInt(i));
	}

	/**
	 * Returns a float with the magnitude of {@code magnitude} and the sign of {@code sign}.
	 * 
	 * @param magnitude The magnitude to use for the result.
	 * @param sign The sign to use for the result.
	 * @return A float composed of the magnitude of {@code magnitude} and the sign of {@code sign}.
	 */
	public static float copySign(float magnitude, float sign)
	{
		int magnitudeBits = floatToRawBits(magnitude);
		int signBit = floatToRawBits(sign);

		// Working on bits carries the sign of -0.0f and NaN too; the long mask is cast back to
		// int.
		return intBitsToFloat((int) (magnitudeBits & 0x7fffffff | (signBit & 0x80000000L)));
	}

	/**
	 * Returns a double with the magnitude of {@code magnitude} and the sign of {@code sign}.
	 *
	 * @param magnitude The magnitude to use for the result.
	 * @param sign The sign to use for the result.
	 * @return A double composed of the magnitude of {@code magnitude} and the sign of {@code sign}.
	 */
	public static double copySignDouble(double magnitude, double sign)
	{
		return com.aspose.drawing.internal.uri.MathUtil.sign(sign) < 0 ? -com.aspose.drawing.internal.uri.MathUtil.abs(magnitude) : com.aspose.drawing.internal.uri.MathUtil.abs(magnitude);
	}

	/**
	 * Performs linear interpolation between {@code a} and {@code b}.
	 *
	 * @param a The start value.
	 * @param b The target value.
	 * @param t The relative amount between start and {@code b}.
	 * @return The linearly interpolated result between {@code a} at {@code t == 0} and {@code b} at {@code t == 1}.
	 */
	public static float lerp(float a, float b, float t)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(t >= 0f && t <= 1f, "t is out of range.");
		return a + (b - a) * t;
	}

	public static int intToFixed6(int value)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue((short) value == value, "Value is out of range.");
		return value << 6;
	}

	public static int mulFixed6(int value, int scale)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue((short) value == value, "Value is out of range.");
		// scale is compared as unsigned, so negative scales fail. At most 64 means at most 1.0,
		// and a 16-bit value times 64 stays within int.
		com.aspose.drawing.internal.contracts.Debug.assertTrue((scale & 0xffffffffL) <= SCALE_64, "Scale value is out of range.");
		return value * scale >> 6;
	}
	
	/**
	 * Returns the average of two values.
	 */
	public static float average(float a, float b)
	{
		return (a + b) * 0.5f;
	}

	/** Converts degrees to radians. */
	public static float degToRad(float degrees)
	{
		return degrees * 0.017453292f;
	}

	/** Converts radians to degrees. */
	public static float radToDeg(float radians)
	{
		return 57.295776f * radians;
	}

	/**
	 * Returns true if the absolute value of {@code a} is at most {@code tolerance}.
	 */
	public static boolean withinTolerance(float a, float tolerance)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(tolerance >= 0f, "Invalid tolerance value.");
		return com.aspose.drawing.internal.uri.MathUtil.abs(a) <= tolerance;
	}

	/**
	 * Returns true if the absolute value of {@code arg} is at most {@link #ONE_OVER_4096}.
	 */
	public static boolean isNearZero(float arg)
	{
		return withinTolerance(arg, ONE_OVER_4096);
	}

	/**
	 * Determines whether two floats are nearly equal.
	 */
	public static boolean nearlyEqual(float a, float b)
	{
		return nearlyEqualWithin(a, b, ONE_OVER_4096);
	}

	/**
	 * Determines whether two float are nearly equal
	 */
	public static boolean nearlyEqualWithin(float a, float b, float nearlyZero)
	{
		float diff = a - b;
		return (com.aspose.drawing.internal.uri.MathUtil.abs(diff) <= (nearlyZero));
	}

	/** Splits the input value into integer and fractional parts. */
	public static float splitIntegerFraction(float value, float[] fractionStorage)
	{
		float whole = (float) com.aspose.drawing.internal.uri.MathUtil.integerPart(value);
		fractionStorage[0] = (float) com.aspose.drawing.internal.uri.MathUtil.fractionalPart(value);
		if (isNearZero(fractionStorage[0]))
		{
			fractionStorage[0] = 0;
		}

		if (isNearZero(whole))
		{
			whole = 0;
		}
		return whole;
	}

	/**
	 * Rounds the product of two byte values and normalizes the result to byte range.
	 */
	public static int mulBytes(int a, int b)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(a >= 0 && a <= 255, "a is out of range.");
		com.aspose.drawing.internal.contracts.Debug.assertTrue(b >= 0 && b <= 255, "b is out of range.");
		// Rounded a*b/255 without a division: 255*255 gives 255, and 128*255 gives 128.
		int t = a * b + 128;
		return (t + (t >> 8)) >> 8;
	}

	/**
	 * Counts the number of leading zeros in an integer using binary search; returns 32 for zero.
	 */
	public static int countLeadingZeros(int value)
	{
		if (value == 0)
		{
			return 32;
		}
		int bitIndex = 31;
		// The mask is 0xffff0000. Each step tests the upper part of the remaining window and, if
		// it is set, shifts it down and subtracts the width from the count; 0x30000 gives 14.
		if (((value & 0xf_fff_0_000L) & 0xffffffffL) != 0)
		{
			// the high half has set bits; discard low half
			int[] idxRef = new int[]{bitIndex};
			int[] valRef = new int[]{value};
			shiftPair(idxRef, valRef, 16);
			bitIndex = idxRef[0];
			value = valRef[0];
		}

		if ((value & 0xFF00) != 0)
		{
			int[] idxRef = new int[]{bitIndex};
			int[] valRef = new int[]{value};
			shiftPair(idxRef, valRef, 8);
			bitIndex = idxRef[0];
			value = valRef[0];
		}

		if ((value & 0xF0) != 0)
		{
			int[] idxRef = new int[]{bitIndex};
			int[] valRef = new int[]{value};
			shiftPair(idxRef, valRef, 4);
			bitIndex = idxRef[0];
			value = valRef[0];
		}

		if ((value & 0xC) != 0)
		{
			int[] idxRef = new int[]{bitIndex};
			int[] valRef = new int[]{value};
			shiftPair(idxRef, valRef, 2);
			bitIndex = idxRef[0];
			value = valRef[0];
		}

		if ((value & 2) != 0)
		{
			int[] idxRef = new int[]{bitIndex};
			shiftPair(idxRef, new int[]{value}, 1);
			bitIndex = idxRef[0];
		}

		return bitIndex;
	}

	/**
	 * Converts Fixed16 to int, round down (floor).
	 */
	public static int fixed16Floor(int value)
	{
		return value >> 16;
	}

	/**
	 * Converts Fixed16 to int, with rounding up (ceiling).
	 */
	public static int fixed16Ceil(int value)
	{
		return (value + FIXED_ONE) - 1 >> 16;
	}

	/**
	 * Extracts the fractional part of a float (i.e., the part after the decimal point).
	 */
	public static float fractionalPart(float value)
	{
		// The result is in [0, 1) for finite input, including negatives: -1.25 gives 0.75.
		return value - (float) com.aspose.drawing.internal.uri.MathUtil.floor(value);
	}

	public static int toIntClamped(float value)
	{
		// 2.1474835E09f is the largest float below 2^31 (MAX_SAFE_FLOAT_INT), so the clamped value
		// converts without overflow.
		return com.aspose.drawing.internal.arrays4.TypeHelper.toInt(com.aspose.drawing.internal.uri.MathUtil.max(com.aspose.drawing.internal.uri.MathUtil.min(value, 2.1474835E09f), -2.1474835E09f));
	}

	public static float clampToRange(float value, float lowerBound, float upperBound)
	{
		return com.aspose.drawing.internal.uri.MathUtil.max(com.aspose.drawing.internal.uri.MathUtil.min(value, upperBound), lowerBound);
	}

	/**
	 * Returns a non-zero value if any edge coordinate loses bits when shifted left by 16 + {@code width} bits.
	 */
	public static int fixedConstantsMask(IntRect edge, int width)
	{
		// These asserts hold only for width 2: 8191 << 18 stays a positive int while 8192 << 18
		// sets the sign bit. Likewise 32767 survives << 16 and 32768 does not.
		com.aspose.drawing.internal.contracts.Debug.assertTrue(shiftRoundError(8191, width) == 0);
		com.aspose.drawing.internal.contracts.Debug.assertTrue(shiftRoundError(8192, width) != 0);
		com.aspose.drawing.internal.contracts.Debug.assertTrue(shiftRoundError(32767, 0) == 0);
		com.aspose.drawing.internal.contracts.Debug.assertTrue(shiftRoundError(32768, 0) != 0);
		return (shiftRoundError(edge.left, width)) | (shiftRoundError(edge.right, width)) | (shiftRoundError(edge.top, width)) | (shiftRoundError(edge.bottom, width));
	}

	/**
	 * Returns zero if {@code x} survives a left shift by 16 + {@code exp} bits and the arithmetic shift back unchanged.
	 *
	 * @param x The input 32-bit integer value to shift and compare.
	 * @param exp Number of bits to shift left beyond 16.
	 *
	 * @return The difference between the round-tripped value and {@code x}.
	 */
	public static int shiftRoundError(int x, int exp)
	{
		int sh = 16 + exp;
		// Nonzero when the shift drops high bits or flips the sign, since the arithmetic shift
		// back cannot restore them.
		return (unsignedShiftLeft(x, sh) >> sh) - x;
	}

	public static int unsignedShiftLeft(int value, int bits)
	{
		// The shift count is masked to 0..31, as Java does for int shifts; a count of 32 shifts by
		// 0.
		return (int) (((long) value & 0xffffffffL) << (((int) bits) & 0x1f));
	}

	/**
	 * Returns {@code true} if the absolute value of {@code v} is strictly below 32767.0.
	 */
	public static boolean isBelow32767(float v)
	{
		return com.aspose.drawing.internal.uri.MathUtil.abs(v) < 32767.0f;
	}

	/**
	 * Tests whether all coordinates of the supplied bounds are strictly below 32767 in magnitude.
	 */
	public static boolean isBoundsInRange(FloatRectangle bounds)
	{
		return isBelow32767(bounds.left) && isBelow32767(bounds.top) && isBelow32767(bounds.right) && isBelow32767(
			bounds.bottom);
	}

	/**
	 * Returns {@code true} when any coordinate lies outside a quarter of the float range (or is NaN).
	 */
	public static boolean isBoundsOverflow(FloatRectangle bounds)
	{
		float lim = Float.MAX_VALUE * 0.25f;
		// The negated comparisons make a NaN coordinate count as overflow.
		return !(bounds.left >= -lim) || !(bounds.top >= -lim) || !(bounds.right <= lim) || !(bounds.bottom
			<= lim);
	}

	/**
	 * One-element arrays serve as in/out parameters; both values are updated together.
	 */
	private static void shiftPair(int[] countRef, int[] valueRef, int amt)
	{
		int count = countRef[0];
		int value = valueRef[0];

		count -= amt;
		value >>= amt;

		countRef[0] = count;
		valueRef[0] = value;
	}

}
