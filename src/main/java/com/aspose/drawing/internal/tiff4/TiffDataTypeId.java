package com.aspose.drawing.internal.tiff4;

/**
 * The TIFF field data types, as stored in the type field of a directory entry.
 */
public final class TiffDataTypeId extends com.aspose.drawing.system.Enum
{
	/**
	 * 8-bit unsigned integer
	 */
	public static final int byteType = 1;
	/**
	 * 8-bit bytes holding 7-bit ASCII codes, the last one NUL
	 */
	public static final int ascii = 2;
	/**
	 * 16-bit unsigned integer
	 */
	public static final int shortType = 3;
	/**
	 * 32-bit unsigned integer
	 */
	public static final int longType = 4;
	/**
	 * Two longs: numerator and denominator
	 */
	public static final int rational = 5;
	/**
	 * 8-bit signed integer
	 */
	public static final int sbyte = 6;
	/**
	 * 8-bit bytes of any content
	 */
	public static final int undefined = 7;
	/**
	 * 16-bit signed integer
	 */
	public static final int sshort = 8;
	/**
	 * 32-bit signed integer
	 */
	public static final int slong = 9;
	/**
	 * Two signed longs: numerator and denominator
	 */
	public static final int srational = 10;
	/**
	 * Single precision IEEE floating point
	 */
	public static final int floatType = 11;
	/**
	 * Double precision IEEE floating point
	 */
	public static final int doubleType = 12;
	/**
	 * 32-bit offset of a sub-directory
	 */
	public static final int ifd = 13;
	/**
	 * 64-bit unsigned integer (BigTIFF)
	 */
	public static final int long8 = 16;
	/**
	 * 64-bit signed integer (BigTIFF)
	 */
	public static final int slong8 = 17;
	/**
	 * 64-bit offset of a sub-directory (BigTIFF)
	 */
	public static final int ifd8 = 18;

	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}

	private static final class Constants extends SimpleEnum
	{
		Constants()
		{
			super(TiffDataTypeId.class, Integer.class);
			addConstant("Byte", byteType);
			addConstant("Ascii", ascii);
			addConstant("Short", shortType);
			addConstant("Long", longType);
			addConstant("Rational", rational);
			addConstant("SByte", sbyte);
			addConstant("Undefined", undefined);
			addConstant("SShort", sshort);
			addConstant("SLong", slong);
			addConstant("SRational", srational);
			addConstant("Float", floatType);
			addConstant("Double", doubleType);
			addConstant("Ifd", ifd);
			addConstant("Long8", long8);
			addConstant("SLong8", slong8);
			addConstant("Ifd8", ifd8);
		}
	}

	private TiffDataTypeId()
	{
	}
}
