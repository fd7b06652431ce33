/*
 * Flag set of image formats stored as long bit masks and registered with the Enum machinery as a
 * flagged enum over Long, so values can be combined and named. Each constant other than Unknown
 * occupies one distinct bit, from bit 0 for Custom up to bit 31 for BigTiff, so OR-ing formats
 * never collides: Jpeg | Png is 0x18. Unknown is zero, the value of an empty set.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class ImageFormat2 extends Enum {
    private ImageFormat2() { }
    public static final long Unknown = 0x00000000;
    public static final long Custom = 0x00000001;
    public static final long Bmp = 0x00000002;
    public static final long Gif = 0x00000004;
    public static final long Jpeg = 0x00000008;
    public static final long Png = 0x00000010;
    public static final long Tiff = 0x00000020;
    public static final long Psd = 0x00000040;
    public static final long Pdf = 0x00000080;
    public static final long Ico = 0x00000100;
    public static final long Jpeg2000 = 0x00000200;
    public static final long Djvu = 0x00000400;
    public static final long Webp = 0x00000800;
    public static final long Emf = 0x00001000;
    public static final long Dicom = 0x00002000;
    public static final long Svg = 0x00004000;
    public static final long Wmf = 0x00008000;
    public static final long Dng = 0x00010000;
    public static final long Odg = 0x00020000;
    public static final long Eps = 0x00040000;
    public static final long Cdr = 0x00080000;
    public static final long Cmx = 0x00100000;
    public static final long Otg = 0x00200000;
    public static final long Html5Canvas = 0x00400000;
    public static final long Apng = 0x00800000;
    public static final long Tga = 0x01000000;
    public static final long Dxf = 0x02000000;
    public static final long Emz = 0x04000000;
    public static final long Wmz = 0x08000000;
    public static final long Svgz = 0x10000000;
    public static final long FOdg = 0x20000000;
    /**
     * Bit 30, the highest bit an int literal can hold as a positive value.
     */
    public static final long Avif = 0x40000000;
    /**
     * Needs the L suffix: without it 0x80000000 is an int literal equal to -2147483648, which
     * would widen to a negative long with every high bit set instead of bit 31 alone.
     */
    public static final long BigTiff = 0x80000000L;

    static {
        // Runs once during class initialization; the registration maps each name below to its
        // value.
        Enum.register(new ImageFormatInfo());
    }

    /**
     * Lists all 33 constants by name; a new constant needs its own addConstant line here, or Enum
     * will not know its name.
     */
    private static final class ImageFormatInfo extends Enum.FlaggedEnum {
        ImageFormatInfo() {
            // Long.class names the underlying type, matching the long fields above.
            super(ImageFormat2.class, Long.class);
            addConstant("Unknown", ImageFormat2.Unknown);
            addConstant("Custom", ImageFormat2.Custom);
            addConstant("Bmp", ImageFormat2.Bmp);
            addConstant("Gif", ImageFormat2.Gif);
            addConstant("Jpeg", ImageFormat2.Jpeg);
            addConstant("Png", ImageFormat2.Png);
            addConstant("Tiff", ImageFormat2.Tiff);
            addConstant("Psd", ImageFormat2.Psd);
            addConstant("Pdf", ImageFormat2.Pdf);
            addConstant("Ico", ImageFormat2.Ico);
            addConstant("Jpeg2000", ImageFormat2.Jpeg2000);
            addConstant("Djvu", ImageFormat2.Djvu);
            addConstant("Webp", ImageFormat2.Webp);
            addConstant("Emf", ImageFormat2.Emf);
            addConstant("Dicom", ImageFormat2.Dicom);
            addConstant("Svg", ImageFormat2.Svg);
            addConstant("Wmf", ImageFormat2.Wmf);
            addConstant("Dng", ImageFormat2.Dng);
            addConstant("Odg", ImageFormat2.Odg);
            addConstant("Eps", ImageFormat2.Eps);
            addConstant("Cdr", ImageFormat2.Cdr);
            addConstant("Cmx", ImageFormat2.Cmx);
            addConstant("Otg", ImageFormat2.Otg);
            addConstant("Html5Canvas", ImageFormat2.Html5Canvas);
            addConstant("Apng", ImageFormat2.Apng);
            addConstant("Tga", ImageFormat2.Tga);
            addConstant("Dxf", ImageFormat2.Dxf);
            addConstant("Emz", ImageFormat2.Emz);
            addConstant("Wmz", ImageFormat2.Wmz);
            addConstant("Svgz", ImageFormat2.Svgz);
            addConstant("FOdg", ImageFormat2.FOdg);
            addConstant("Avif", ImageFormat2.Avif);
            addConstant("BigTiff", ImageFormat2.BigTiff);
        }
    }
}
