/*
 * Names the 32-bit colour-space signature values an ICC profile header can carry, so raw header
 * fields such as ProfileHeader.colorSpace can be compared against them and, through the registered
 * Values table, mapped to and from names. The static initializer registers one Values instance
 * when the class is first initialized, and each public constant has exactly one addConstant entry.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.system.Enum;

public final class ColorSpaceSignature extends Enum {
	/**
	 * Only xyzData carries an L suffix; the rest are int literals below 0x80000000, so they widen
	 * to the same positive long value either way.
	 */
	public static final long xyzData = 0x58595a20L;
	public static final long labData = 0x4c616220;
	public static final long luvData = 0x4c757620;
	public static final long yCbCrData = 0x59436272;
	public static final long yxyData = 0x59787920;
	public static final long rgbData = 0x52474220;
	public static final long grayData = 0x47524159;
	public static final long hsvData = 0x48535620;
	public static final long hlsData = 0x484c5320;
	public static final long cmykData = 0x434d594b;
	public static final long cmyData = 0x434d5920;
	/**
	 * The n-colour signatures share their low three bytes and differ only in the top byte, which
	 * runs 0x32 to 0x39 for two to nine colours and 0x41 to 0x46 for ten to fifteen.
	 */
	public static final long twoColorData = 0x32434c52;
	public static final long threeColorData = 0x33434c52;
	public static final long fourColorData = 0x34434c52;
	public static final long fiveColorData = 0x35434c52;
	public static final long sixColorData = 0x36434c52;
	public static final long sevenColorData = 0x37434c52;
	public static final long eightColorData = 0x38434c52;
	public static final long nineColorData = 0x39434c52;
	public static final long tenColorData = 0x41434c52;
	public static final long elevenColorData = 0x42434c52;
	public static final long twelveColorData = 0x43434c52;
	public static final long thirteenColorData = 0x44434c52;
	public static final long fourteenColorData = 0x45434c52;
	public static final long fifteenColorData = 0x46434c52;
	/**
	 * namedData has the same value as DeviceClassSignature.namedColorClass, and unknownData has
	 * the same value as RenderingIntent.undefined.
	 */
	public static final long namedData = 0x6e6d636c;
	public static final long unknownData = 0x3f3f3f3f;

	private ColorSpaceSignature() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.SimpleEnum {
		Values() {
			super(ColorSpaceSignature.class, Long.class);
			addConstant("XyzData", xyzData);
			addConstant("LabData", labData);
			addConstant("LuvData", luvData);
			addConstant("YCbCrData", yCbCrData);
			addConstant("YxyData", yxyData);
			addConstant("RgbData", rgbData);
			addConstant("GrayData", grayData);
			addConstant("HsvData", hsvData);
			addConstant("HlsData", hlsData);
			addConstant("CmykData", cmykData);
			addConstant("CmyData", cmyData);
			addConstant("n2colorData", twoColorData);
			addConstant("n3colorData", threeColorData);
			addConstant("n4colorData", fourColorData);
			addConstant("n5colorData", fiveColorData);
			addConstant("n6colorData", sixColorData);
			addConstant("n7colorData", sevenColorData);
			addConstant("n8colorData", eightColorData);
			addConstant("n9colorData", nineColorData);
			addConstant("n10colorData", tenColorData);
			addConstant("n11colorData", elevenColorData);
			addConstant("n12colorData", twelveColorData);
			addConstant("n13colorData", thirteenColorData);
			addConstant("n14colorData", fourteenColorData);
			addConstant("n15colorData", fifteenColorData);
			addConstant("NamedData", namedData);
			addConstant("UnknownData", unknownData);
		}
	}
}
