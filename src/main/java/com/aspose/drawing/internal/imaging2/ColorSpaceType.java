/*
 * Defines the integer codes for color spaces and registers an enum that gives each code its
 * display name. ColorModel stores these numbers as its color type: for example its CMYK models
 * pass 4, its YCCK models pass 5 and cieLab passes 6.
 */
package com.aspose.drawing.internal.imaging2;

public final class ColorSpaceType extends com.aspose.drawing.system.Enum {

	private ColorSpaceType() {}

    private static final class ColorSpaceTypeEnum extends SimpleEnum {

        ColorSpaceTypeEnum() {

            // Each registered name must carry the same number as its int constant below, e.g.
            // "Cmyk" and CMYK are both 4.
            super(ColorSpaceType.class, Integer.class);

            addConstant("Grayscale", ((long)0));
            addConstant("Bgr", ((long)1));
            addConstant("Rgb", ((long)2));
            addConstant("Y_CB_CR", ((long)3));
            addConstant("Cmyk", ((long)4));
            addConstant("Ycck", ((long)5));
            addConstant("CieLab", ((long)6));
        }

    }

	public static final int GRAYSCALE = 0;
	public static final int BGR = 1;
	public static final int RGB = 2;
	public static final int Y_CB_CR = 3;
	public static final int CMYK = 4;
	public static final int YCCK = 5;
	public static final int CIE_LAB = 6;

	static {
        register(new ColorSpaceTypeEnum());
    }

}
