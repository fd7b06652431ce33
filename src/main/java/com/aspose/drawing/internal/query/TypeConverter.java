/*
 * Static, non-instantiable set of one-step conversions between strings, numbers, booleans, byte
 * arrays, Variant, TimeSpan and DateTimeValue, plus mapTypeCode for translating type codes. Most
 * string parsing goes to StringConversions, most numeric and boolean casts go to Base64Encoder,
 * and Variants are built by TypeHelper.createVariant with a fixed tag per source type. Several
 * methods are duplicates under different names and give the same result for the same input.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.internal.uri.Variant;

class TypeConverter
{
	private TypeConverter()
	{
	}

	/**
	 * For example, NumericType's code 10 gives 1, LongNumericType's code 11 gives 12, every code
	 * from 31 to 39 also gives 12, and 42 gives 41.
	 */
	public static int mapTypeCode(int c)
	{
		switch (c)
		{
			case 10:
				return 1;
			case 11:
				return 12;
			case 30:
				return 29;
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				return 12;
			case 41:
				return 14;
			case 42:
				return 41;
			case 43:
				return 40;
			case 45:
				return 44;
			case 46:
				return 44;
			case 47:
				return 14;
			case 48:
				return 47;
			case 49:
				return 40;
			case 50:
				return 44;
			case 51:
				return 50;
			case 52:
				return 47;
		}

		// No case returns 0, so 0 means the code had no mapping; this includes 53 and 54.
		return 0;
	}

	public static String identityString(String s)
	{
		return s;
	}

	public static byte[] identityBytes(byte[] s)
	{
		return s;
	}

	public static byte[] stringToBytes(String s)
	{
		// Text is decoded by Base64Encoder.decode. bytesToString goes the other way and calls
		// Base64Encoder.encode.
		return Base64Encoder.decode(s);
	}

	public static boolean stringToBool(String s)
	{
		return StringConversions.parseBool(s);
	}

	public static DateTimeValue stringToRect(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static TimeSpan stringToPoint(String s)
	{
		return StringConversions.parseTimeSpan(s);
	}

	public static TimeSpan stringToPoint3(String s)
	{
		return StringConversions.parseTimeSpan(s);
	}

	public static TimeSpan stringToPoint4(String s)
	{
		return StringConversions.parseTimeSpan(s);
	}

	public static Variant stringToVariant(String s)
	{
		return StringConversions.parseVariant(s);
	}

	public static double stringToDouble(String s)
	{
		return StringConversions.parseDouble(s);
	}

	public static float stringToFloat(String s)
	{
		return StringConversions.parseFloat(s);
	}

	public static int stringToInt(String s)
	{
		return StringConversions.parseInt(s);
	}

	public static long stringToLong(String s)
	{
		return StringConversions.parseLong(s);
	}

	public static long stringToUnsignedLong(String s)
	{
		// Masking with 0xFFFFFFFFL reads the int's 32 bits as unsigned. A parsed bit pattern of -1
		// becomes 4294967295 instead of -1, and non-negative values stay unchanged.
		return (long)StringConversions.parseUnsignedInt(s) & 0xFFFFFFFFL;
	}

	/**
	 * The rectFrom methods build a new DateTimeValue from p's three components, keeping some and
	 * zeroing the rest. This one keeps only Z, so (4, 5, 6) becomes (0, 0, 6).
	 */
	public static DateTimeValue rectFromWidth(DateTimeValue p)
	{
		return new DateTimeValue(0, 0, p.getZ());
	}

	public static DateTimeValue rectFromHeight(DateTimeValue p)
	{
		return new DateTimeValue(0, p.getY(), 0);
	}

	public static DateTimeValue rectFromWidthHeight(DateTimeValue p)
	{
		return new DateTimeValue(0, p.getY(), p.getZ());
	}

	/**
	 * Keeps only X: (4, 5, 6) becomes (4, 0, 0).
	 */
	public static DateTimeValue rectFromLeft(DateTimeValue p)
	{
		return new DateTimeValue(p.getX(), 0, 0);
	}

	/**
	 * Keeps X and Y and zeroes Z: (4, 5, 6) becomes (4, 5, 0).
	 */
	public static DateTimeValue rectFromLeftHeight(DateTimeValue p)
	{
		return new DateTimeValue(p.getX(), p.getY(), 0);
	}

	/**
	 * Builds the result from the value of v's inner part, not from its X, Y and Z components.
	 */
	public static DateTimeValue rectFromRegion(DateTimeValue v)
	{
		return new DateTimeValue(v.getInner().getValue());
	}

	public static DateTimeValue identityRect(DateTimeValue r)
	{
		return r;
	}

	/**
	 * Parses the text as a TimeSpan and formats a copy of it back to text, so the output is the
	 * formatter's rendering, which need not match the input as written.
	 */
	public static String stringToText2(String s)
	{
		return StringConversions.format(StringConversions.parseTimeSpan(s).copy());
	}

	public static Variant stringToVariant2(String s)
	{
		return StringConversions.parseVariant(s);
	}

	public static Variant stringToVariant3(String s)
	{
		return StringConversions.parseVariant(s);
	}

	public static boolean intToBoolean(int v)
	{
		// Any non-zero value is true and only 0 is false; doubleToBool, floatToBool and longToBool
		// follow the same rule.
		return (v != 0);
	}

	public static String doubleToString(double v)
	{
		return StringConversions.format(v);
	}

	public static boolean doubleToBool(double v)
	{
		return (v != 0.0);
	}

	public static Variant doubleToVariant(double v)
	{
		// The tag passed to createVariant depends on the source: 14 for double, 13 for float, 11
		// for long, 9 for int and 12 for raw parsed text.
		return TypeHelper.createVariant(v, 14);
	}

	public static float doubleToFloat(double v)
	{
		// Numeric and boolean conversions box the value and leave the rule to Base64Encoder
		// instead of using a Java cast.
		return Base64Encoder.toFloat(Double.valueOf(v));
	}

	public static int doubleToInt(double v)
	{
		return Base64Encoder.toInt(Double.valueOf(v));
	}

	public static long doubleToLong(double v)
	{
		return Base64Encoder.toLong(Double.valueOf(v));
	}

	public static DateTimeValue duplicateRect(DateTimeValue p)
	{
		return p.copy();
	}

	/**
	 * Gives the same result as rectFromWidth; the Only and 2 variants repeat the earlier component
	 * selections.
	 */
	public static DateTimeValue rectFromWidthOnly(DateTimeValue p)
	{
		return new DateTimeValue(0, 0, p.getZ());
	}

	public static DateTimeValue rectFromHeightOnly(DateTimeValue p)
	{
		return new DateTimeValue(0, p.getY(), 0);
	}

	public static DateTimeValue rectFromHeightWidth2(DateTimeValue p)
	{
		return new DateTimeValue(0, p.getY(), p.getZ());
	}

	public static DateTimeValue rectFromLeft2(DateTimeValue p)
	{
		return new DateTimeValue(p.getX(), 0, 0);
	}

	public static DateTimeValue rectFromLeftHeight2(DateTimeValue p)
	{
		return new DateTimeValue(p.getX(), p.getY(), 0);
	}

	public static TimeSpan stringToPoint2(String s)
	{
		return StringConversions.parseTimeSpan(s);
	}

	public static String pointToString(TimeSpan p)
	{
		return StringConversions.format(p.copy());
	}

	public static String stringToPointText(String s)
	{
		return StringConversions.format(StringConversions.parseTimeSpan(s).copy());
	}

	public static boolean floatToBool(float v)
	{
		return (v != 0.0F);
	}

	public static Variant floatToVariant(float v)
	{
		return TypeHelper.createVariant(v, 13);
	}

	public static double floatToDouble(float v)
	{
		return Base64Encoder.toDouble(Float.valueOf(v));
	}

	public static int floatToInt(float v)
	{
		return Base64Encoder.toInt(Float.valueOf(v));
	}

	public static long floatToLong(float v)
	{
		return Base64Encoder.toLong(Float.valueOf(v));
	}

	public static String floatToString(float v)
	{
		return StringConversions.format(v);
	}

	public static String rectToPointText(DateTimeValue r)
	{
		// Passes the Z component to TimeSpan.fromDays, so Z = 2 becomes fromDays(2.0) before
		// formatting.
		return StringConversions.format(TimeSpan.fromDays((double)r.getZ()).copy());
	}

	public static DateTimeValue stringToRect2(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static String rectToPointText2(DateTimeValue r)
	{
		// Passes the four components Z, W, V and U, in that order, as the TimeSpan constructor
		// arguments.
		return StringConversions.format(new TimeSpan(r.getZ(), r.getW(), r.getV(), r.getU()));
	}

	public static String rectToPointTextZ(DateTimeValue r)
	{
		// Carries over only Y; the first and third constructor arguments are 0.
		return StringConversions.format(new TimeSpan(0, r.getY(), 0));
	}

	public static String rectToPointTextXY(DateTimeValue r)
	{
		return StringConversions.format(new TimeSpan(r.getX(), r.getY(), 0));
	}

	public static String rectToPointTextX(DateTimeValue r)
	{
		// Goes through a DateTimeValue holding only X and converts it with toTimeSpan before
		// formatting.
		return StringConversions.format(new TimeSpan(new DateTimeValue(r.getX(), 0, 0).toTimeSpan()));
	}

	public static boolean longToBool(long v)
	{
		return (v != 0L);
	}

	public static Variant longToVariant(long v)
	{
		return TypeHelper.createVariant(v, 11);
	}

	public static double longToDouble(long v)
	{
		return Base64Encoder.longToDouble(Long.valueOf(v));
	}

	public static float longToFloat(long v)
	{
		return Base64Encoder.longToFloat(Long.valueOf(v));
	}

	public static int longToInt(long v)
	{
		return Base64Encoder.toInt(Long.valueOf(v));
	}

	public static String longToString(long v)
	{
		return StringConversions.format(v);
	}

	/**
	 * Plain Java widening, so every int value converts exactly.
	 */
	public static long intToLong(int v)
	{
		return (long)v;
	}

	public static DateTimeValue stringToRect3(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static DateTimeValue stringToRect4(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static Variant stringToVariant4(String s)
	{
		// Unlike stringToVariant, this parses with parseRaw and wraps the result under tag 12
		// itself.
		return TypeHelper.createVariant(StringConversions.parseRaw(s), 12);
	}

	public static String pointToString2(TimeSpan p)
	{
		// Copies the TimeSpan and hands it to pointToString, which copies it again before
		// formatting.
		return pointToString(p.copy());
	}

	public static boolean variantToBool(Variant v)
	{
		return Variant.equalsVariant(v, Variant.EMPTY);
	}

	public static double variantToDouble(Variant v)
	{
		return Base64Encoder.toDouble(v.getValue());
	}

	public static float variantToFloat(Variant v)
	{
		return Base64Encoder.toFloat(v.getValue());
	}

	public static int variantToInt(Variant v)
	{
		return Base64Encoder.toInt(v.getValue());
	}

	public static long variantToLong(Variant v)
	{
		return Base64Encoder.toLong(v.getValue());
	}

	public static String variantToString(Variant v)
	{
		return StringConversions.format(v.getValue());
	}

	public static int stringToIntShifted(String s)
	{
		// Parses the raw int, boxes it, and casts it through TypeHelper.castToInt with a second
		// argument of 8.
		return TypeHelper.castToInt(Integer.valueOf(StringConversions.parseIntRaw(s)), 8);
	}

	public static DateTimeValue stringToRect5(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static DateTimeValue stringToRect6(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static String rectToString(DateTimeValue r)
	{
		// rectToString and rectToString2 are identical: both format cloneValue() with the default
		// format.
		return StringConversions.format(r.cloneValue());
	}

	public static String rectToString2(DateTimeValue r)
	{
		return StringConversions.format(r.cloneValue());
	}

	public static Variant intToVariant(int v)
	{
		return TypeHelper.createVariant(v, 9);
	}

	public static String bytesToString(byte[] v)
	{
		return Base64Encoder.encode(v);
	}

	public static byte[] decodeBytes(byte[] v)
	{
		// Chains two conversions: Base64Encoder.encode first turns the bytes into text, and
		// StringConversions.toBytes then turns that text into bytes.
		return StringConversions.toBytes(bytesToString(v));
	}

	public static byte[] stringToBytes2(String s)
	{
		return StringConversions.toBytes(s);
	}

	public static Variant boolToVariant(boolean v)
	{
		return Base64Encoder.toVariant(Boolean.valueOf(v));
	}

	public static double boolToDouble(boolean v)
	{
		return Base64Encoder.toDouble(Boolean.valueOf(v));
	}

	public static float boolToFloat(boolean v)
	{
		return Base64Encoder.toFloat(Boolean.valueOf(v));
	}

	public static int boolToInt(boolean v)
	{
		return Base64Encoder.toInt(Boolean.valueOf(v));
	}

	public static long boolToLong(boolean v)
	{
		return Base64Encoder.toLong(Boolean.valueOf(v));
	}

	public static String boolToString(boolean v)
	{
		// Literal lowercase text, independent of StringConversions formatting.
		return ((v)? "true" : "false");
	}

	public static String bytesToText2(byte[] v)
	{
		return StringConversions.format(v);
	}

	public static double intToDouble(int v)
	{
		return Base64Encoder.toDouble(Integer.valueOf(v));
	}

	public static float intToFloat(int v)
	{
		return Base64Encoder.toFloat(Integer.valueOf(v));
	}

	public static DateTimeValue stringToRect7(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static DateTimeValue stringToRect8(String s)
	{
		return StringConversions.parseDateTimeValue(s);
	}

	public static DateTimeValue copyRect(DateTimeValue p)
	{
		return p.copy();
	}

	public static String intToString(int v)
	{
		return StringConversions.format(v);
	}

	public static String identityString2(String s)
	{
		return s;
	}

	public static String variantToText2(Variant v)
	{
		return StringConversions.format(v.getValue());
	}

	public static String variantToText(Variant v)
	{
		return StringConversions.format(v.getValue());
	}

	public static String pointToStringC(TimeSpan dt)
	{
		return StringConversions.format(dt.copy());
	}

	public static String pointToStringD(TimeSpan dt)
	{
		// Delegates to pointToStringC after an extra copy, so both methods give the same text.
		return pointToStringC(dt.copy());
	}

	public static String rectToTimeText(DateTimeValue dateTime)
	{
		// Formats a clone of the value with the fixed pattern "HH:mm:ssZ" instead of the default
		// format used by rectToString.
		return StringConversions.format(dateTime.cloneValue(), "HH:mm:ssZ");
	}
}
