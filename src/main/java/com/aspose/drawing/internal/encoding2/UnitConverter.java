/*
 * Static conversions between points, pixels, inches, millimetres, centimetres, picas, twips and
 * EMUs, plus thousandths, 16.16 fixed-point numbers and angle units. Many methods route through
 * points: the twip and EMU factors are built from the points-based constants, and pixel
 * conversions take a dpi or assume 96. Methods ending in Rounded pass their result to
 * ByteWriter.roundToInt. The rect and point helpers convert each coordinate separately and rebuild
 * the shape from the results.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.uri.SystemMath;

/** Conversion helpers for points, pixels, twips, EMUs, fixed-point values and angle units. */
public final class UnitConverter
{
    public static final double MM_PER_INCH
        = 254 / 10d;

    /**
     * Twips per point; with 72 points per inch this gives 1440 twips per inch in TWIPS_PER_INCH.
     */
    public static final double TWIPS_PER_POINT
        = 20;

    public static final double MIN_LINE_WIDTH
        = 1 / 20d;

    public static final double EMU_PER_POINT
        = 12700.0;

    /**
     * 12700 / 20 = 635 EMUs per twip.
     */
    private static final double EMU_PER_TWIP
        = EMU_PER_POINT / TWIPS_PER_POINT;

    public static final int THOUSANDTHS
        = 1000;

    public static final int FIFTY
        = 50;

    public static final double TWIPS_SCALE_1584
        = 1584;

    /**
     * Evaluates to 1,584,000.
     */
    public static final int SCALE1584000
        = 1584 * THOUSANDTHS;

    /**
     * 100 × 60 × 10 = 60,000 angle units per degree, so 5,400,000 units is 90 degrees.
     */
    public static final double ANGLE_UNITS_PER_DEGREE
        = 100 * 60 * 10;

    /**
     * Equals 72,000, the same value dpiScaledRounded writes inline as 72 * THOUSANDTHS.
     */
    private static final int THOUSANDTHS_SCALE_72000
        = THOUSANDTHS * 72;

    private static final int SCALE500
        = 500;

    private static final double SCALE240
        = 240;

    private static final double POINTS_PER_INCH
        = 72;

    public static final float POINTS_PER_INCH_SCALE_F
        = 0.71999997F;

    public static final float POINTS_PER_INCH_SCALE_SMALL_F
        = 0.072000004F;

    private static final double POINTS_PER_MM = 2.834645669291339;

    public static final float POINTS_PER_CM_SCALE_F = 0.28346458F;

    public static final float POINTS_PER_MM_SCALE_F = 0.028346457F;

    public static final float POINTS_PER_DECIMM_F = 0.0028346458F;

    private static final double POINTS_PER_CM = 28.34645669291339;

    /**
     * Twenty times POINTS_PER_MM, matching TWIPS_PER_POINT.
     */
    private static final double TWIPS_PER_MM = 56.69291338582678;

    private static final double ROTATION_UNITS_PER_DEGREE = 36000.00000000001;

    private static final double POINTS_PER_PICA = 12;

    private static final double TWIPS_PER_INCH = POINTS_PER_INCH * TWIPS_PER_POINT;

    /**
     * 72 × 12700 = 914,400 EMUs per inch.
     */
    private static final double EMU_PER_INCH = EMU_PER_POINT * POINTS_PER_INCH;

    public static final double MIN_FIXED = -32768.99998474121;

    /**
     * 32767.99998474121 is 32768 minus 1/65536, the largest 16.16 value, which toFixedPoint scales
     * to 2,147,483,647.
     */
    public static final double MAX_FIXED = 32767.99998474121;

    /** Don't allow instantiation. */
    private UnitConverter()
    {
    }

    public static float pixelsToPointsF(double value)
    {
        // Assumes 96 dpi: 96 pixels give 72 points.
        return (float)(pixelsToPointsAtDpi(value, 96));
    }

    public static double pointsToPixels(double value)
    {
        return pointsToPixelsAtDpi(value, 96);
    }

    public static double pointsToPixelsAtDpi(double value, double dpi)
    {
        // Points are 1/72 inch: 72 points at 96 dpi give 96 pixels, and at 300 dpi give 300.
        return (value / 72.0) * dpi;
    }

    public static int pointsToPixelsRounded(double value)
    {
        return ByteWriter.roundToInt(pointsToPixels(value));
    }

    public static int pointsToPixelsAtDpiRounded(double value, double dpi)
    {
        return ByteWriter.roundToInt(pointsToPixelsAtDpi(value, dpi));
    }

    /** Converts to pixels, never returning less than one pixel. */
    public static int pointsToPixelsSnapped(double value, double dpi)
    {
        // Rounds to the nearest pixel, then raises any result below 1 to 1; 0.2 points at 96 dpi
        // is about 0.27 pixels, rounds to 0 and comes back as 1.
        return SystemMath.max(((int)(SystemMath.round(pointsToPixelsAtDpi(value, dpi)))), 1);
    }

    public static Size scaledSizeToPixels(SizeF size, float scale, double dpi)
    {
        // Scale and dpi must be positive; a 72 × 36 point size at scale 2 and 96 dpi gives 192 ×
        // 96 pixels.
        if (scale <= 0.0f)
        {
            throw new ArgumentOutOfRangeException("scale");
        }

        if (dpi <= 0.0)
        {
            throw new ArgumentOutOfRangeException("dpi");
        }

        return new Size(
            pointsToPixelsAtDpiRounded(size.getWidth() * scale, dpi),
            pointsToPixelsAtDpiRounded(size.getHeight() * scale, dpi));
    }

    public static double cmToPoints(double value)
    {
        return value * POINTS_PER_CM;
    }

    public static int cmToPointsRounded(double value)
    {
        return ByteWriter.roundToInt(cmToPoints(value));
    }

    public static double pixelsToPoints(double value)
    {
        return pixelsToPointsAtDpi(value, 96);
    }

    public static RectangleF rectPixelsToPoints(RectangleF rect)
    {
        // Converts each edge at 96 dpi and rebuilds from left/top/right/bottom, so width and
        // height scale too.
        return RectangleF.fromLTRB(
            (float)pixelsToPoints(rect.getLeft()),
            (float)pixelsToPoints(rect.getTop()),
            (float)pixelsToPoints(rect.getRight()),
            (float)pixelsToPoints(rect.getBottom()));
    }

    public static double pixelsToPointsAtDpi(double value, double dpi)
    {
        return (value / dpi) * 72.0;
    }

    public static int pixelsToTwipsRounded(double value, double dpi)
    {
        // 1440 twips per inch: 96 pixels at 96 dpi give 1440 twips.
        return ByteWriter.roundToInt(((value / dpi) * 1440.0));
    }

    public static int scaleRounded(double value, double dpi, double scale)
    {
        // Multiplies before dividing: value 10, dpi 96 and scale 1440 give 150.
        return ByteWriter.roundToInt(((value * scale) / dpi));
    }

    public static double inchesToPoints(double value)
    {
        return value * POINTS_PER_INCH;
    }

    public static double pointsToInches(double value)
    {
        return value / POINTS_PER_INCH;
    }

    public static double mmToPoints(double value)
    {
        return value * POINTS_PER_MM;
    }

    public static int mmToTwipsRounded(double value)
    {
        return ByteWriter.roundToInt((value * TWIPS_PER_MM));
    }

    public static int mmToPixelsRounded(double value)
    {
        return ByteWriter.roundToInt(mmToPixels(value));
    }

    public static double mmToPixels(double value)
    {
        // 96 pixels per inch over 25.4 mm per inch: 25.4 mm gives 96 pixels.
        return value * 96.0 / 25.4;
    }

    public static double inchesToPixels(double value)
    {
        return value * 96.0;
    }

    public static double cmToPointsExact(double value)
    {
        // Same formula as cmToPoints; 1 cm gives about 28.35 points.
        return value * POINTS_PER_CM;
    }

    public static double picasToPoints(double value)
    {
        return value * POINTS_PER_PICA;
    }

    public static double pointsToPicas(double value)
    {
        return value / POINTS_PER_PICA;
    }

    public static int percentToRoundedUnits(int percent)
    {
        // Scales a percentage onto 240: 50 gives 120, 100 gives 240.
        return ByteWriter.roundToInt(percent * 240.0 / 100.0);
    }

    public static int toHalvesRounded(double value)
    {
        return ByteWriter.roundToInt(value * 2.0);
    }

    public static double fromHalves(int value)
    {
        return value / 2.0;
    }

    public static int toEighthsRounded(double value)
    {
        return ByteWriter.roundToInt(value * 8.0);
    }

    public static double fromEighths(int value)
    {
        return value / 8.0;
    }

    public static int scaleBy2Point5Rounded(int value)
    {
        return ByteWriter.roundToInt(value * 2.5);
    }

    public static double twipsToPointsExact(double value)
    {
        return value / TWIPS_PER_POINT;
    }

    public static int pointsToTwipsRounded(double value)
    {
        return ByteWriter.roundToInt(value * TWIPS_PER_POINT);
    }

    public static double twipsToPoints(int twips)
    {
        // 20 twips make a point, so 1440 twips give 72 points.
        return (double)twips / TWIPS_PER_POINT;
    }

    public static double twipsToMm(int twips)
    {
        // Divides by about 56.69 twips per mm, so 567 twips is roughly 10 mm.
        return (double)twips / TWIPS_PER_MM;
    }

    public static double fractionOf240ToValue(int value)
    {
        // Reverses the 240 base of percentToRoundedUnits: 120 gives 0.5.
        return value / 240.0;
    }

    public static int twipsToPixelsRounded(int twips)
    {
        // Goes through points at 96 dpi: 1440 twips become 72 points and then 96 pixels.
        return pointsToPixelsRounded(twipsToPoints(twips));
    }

    public static int inchesToTwipsRounded(double inches)
    {
        return ByteWriter.roundToInt((inches * TWIPS_PER_INCH));
    }

    public static int emuToTwipsRounded(int emu)
    {
        // 635 EMUs per twip: 12700 EMUs give 20 twips.
        return ByteWriter.roundToInt(emu / EMU_PER_TWIP);
    }

    public static int twipsToEmuRounded(int twips)
    {
        return ByteWriter.roundToInt(twips * EMU_PER_TWIP);
    }

    public static int pointsToEmuRounded(double value)
    {
        return ByteWriter.roundToInt(value * EMU_PER_POINT);
    }

    public static RectangleF rectPointsToEmu(RectangleF rect)
    {
        // Each edge is rounded to a whole EMU before being stored back as a float; 1 point becomes
        // 12700.
        return RectangleF.fromLTRB(
            pointsToEmuRounded(rect.getLeft()),
            pointsToEmuRounded(rect.getTop()),
            pointsToEmuRounded(rect.getRight()),
            pointsToEmuRounded(rect.getBottom()));
    }

    public static double emuToPoints(int emu)
    {
        return emu / EMU_PER_POINT;
    }

    public static double emuToPointsExact(double emu)
    {
        return emu / EMU_PER_POINT;
    }

    public static RectangleF rectEmuToPoints(RectangleF rect)
    {
        // Width and height convert with the same factor as the origin, since the conversion is
        // linear.
        return new RectangleF(
            (float)emuToPointsExact(rect.getLeft()),
            (float)emuToPointsExact(rect.getTop()),
            (float)emuToPointsExact(rect.getWidth()),
            (float)emuToPointsExact(rect.getHeight()));
    }

    public static double twipsToEmuUnits(int twips)
    {
        // Returns a double that holds a whole number, because the points value is rounded to EMUs;
        // 20 twips give 12700.
        return pointsToEmuRounded(twipsToPoints(twips));
    }

    public static double pixelsToEmu(int inputSize, double dpi)
    {
        return pointsToEmuRounded(pixelsToPointsAtDpi(inputSize, dpi));
    }

    public static RectangleF rectPixelsToEmu(RectangleF rect, double dpi)
    {
        // Each pixel edge is truncated to int before conversion, so 10.9 is treated as 10.
        return RectangleF.fromLTRB(
            (float)pixelsToEmu((int)(rect.getLeft()), dpi),
            (float)pixelsToEmu((int)(rect.getTop()), dpi),
            (float)pixelsToEmu((int)(rect.getRight()), dpi),
            (float)pixelsToEmu((int)(rect.getBottom()), dpi));
    }

    public static RectangleF rectTwipsToEmuUnits(RectangleF rect)
    {
        // Origin and size are truncated to whole twips before conversion, and each result is a
        // rounded EMU count.
        return new RectangleF(
            (float)twipsToEmuUnits((int)(rect.getLeft())),
            (float)twipsToEmuUnits((int)(rect.getTop())),
            (float)twipsToEmuUnits((int)(rect.getWidth())),
            (float)twipsToEmuUnits((int)(rect.getHeight())));
    }

    public static double emuToInches(int emu)
    {
        return emu / EMU_PER_INCH;
    }

    public static float emuToPixelsF(int emu)
    {
        // 9525 EMUs are 0.75 points, which at 96 dpi is one pixel.
        return (float)pointsToPixels(emu / EMU_PER_POINT);
    }

    public static RectangleF rectEmuToPixelsF(RectangleF rect)
    {
        // Edges are truncated to whole EMUs first.
        return RectangleF.fromLTRB(
            emuToPixelsF((int)(rect.getLeft())),
            emuToPixelsF((int)(rect.getTop())),
            emuToPixelsF((int)(rect.getRight())),
            emuToPixelsF((int)(rect.getBottom())));
    }

    public static double rotationUnitsToDegrees(int units)
    {
        return (double)units / ROTATION_UNITS_PER_DEGREE;
    }

    public static int dpiScaledRounded(double value, double dpi)
    {
        // Divides by 72,000, so 72,000 at 96 dpi gives 96.
        return ByteWriter.roundToInt((dpi * value / (72 * THOUSANDTHS)));
    }

    public static int pixelsToScaledRounded(int value)
    {
        return dpiScaledRounded(value, 96);
    }

    public static int toThousandthsRounded(double value)
    {
        return ByteWriter.roundToInt((THOUSANDTHS * value));
    }

    public static float thousandthsToFloat(int value)
    {
        return value / (float)(THOUSANDTHS);
    }

    public static int scaleBy50(int value)
    {
        return value * FIFTY;
    }

    public static int unscaleBy50(int value)
    {
        // Integer division truncates toward zero: 149 gives 2 and -149 gives -2.
        return value / FIFTY;
    }

    public static int scaleBy500Rounded(double value)
    {
        return ByteWriter.roundToInt((value * SCALE500));
    }

    public static float unscaleBy500F(int value)
    {
        return value / (float)(SCALE500);
    }

    public static RectangleF rectIntToFloat(Rectangle rectangle)
    {
        // Reads each integer field as thousandths: an x of 1500 becomes 1.5.
        return new RectangleF(
            thousandthsToFloat(rectangle.getX()),
            thousandthsToFloat(rectangle.getY()),
            thousandthsToFloat(rectangle.getWidth()),
            thousandthsToFloat(rectangle.getHeight()));
    }

    public static PointF pointToPointF(Point point)
    {
        return new PointF(thousandthsToFloat(point.getX()), thousandthsToFloat(point.getY()));
    }

    public static SizeF sizeToSizeF(Size size)
    {
        return new SizeF(thousandthsToFloat(size.getWidth()), thousandthsToFloat(size.getHeight()));
    }

    public static Rectangle rectFloatToRect(RectangleF rect)
    {
        // Reverses rectIntToFloat: 1.5 becomes 1500 after rounding.
        return new Rectangle(
            toThousandthsRounded(rect.getX()),
            toThousandthsRounded(rect.getY()),
            toThousandthsRounded(rect.getWidth()),
            toThousandthsRounded(rect.getHeight()));
    }

    public static Point pointFToPoint(PointF point)
    {
        return new Point(toThousandthsRounded(point.getX()), toThousandthsRounded(point.getY()));
    }

    public static float thousandthsPicasToFloat(int value)
    {
        // Thousandths divided by 12: 12000 gives 1.0 and 6000 gives 0.5.
        return (value / (float)(THOUSANDTHS)) / 12.0f;
    }

    public static ArgbColor normalized(ArgbColor color)
    {
        // Empty colors are returned as is so emptiness survives; others are rebuilt from R, G and
        // B only, leaving alpha to the three-argument constructor.
        if (color.isEmpty())
        {
            return color;
        }

        return new ArgbColor(color.getR(), color.getG(), color.getB());
    }

    public static double fixedToDouble(int value)
    {
        // 16.16 fixed point: 65536 is 1.0 and 98304 is 1.5.
        return (double)value / 65536.0;
    }

    public static int toFixedPoint(double value)
    {
        // Clamps before scaling; 40000 is treated as MAX_FIXED and becomes 2,147,483,647.
        if (value > MAX_FIXED)
        {
            value = MAX_FIXED;
        }
        else if (value < MIN_FIXED)
        {
            value = MIN_FIXED;
        }

        return ByteWriter.roundToInt((value * 65536.0));
    }

    public static double angleUnitsToRadians(double value)
    {
        // 5,400,000 angle units are 90 degrees, which is π/2 radians.
        return MathUtil.degreesToRadians(value / ANGLE_UNITS_PER_DEGREE);
    }

    public static double radiansToAngleUnits(double value)
    {
        // Reverses angleUnitsToRadians: π radians give 10,800,000 units.
        return MathUtil.radiansToDegrees(value) * ANGLE_UNITS_PER_DEGREE;
    }

    public static double degreesToAngleUnits(double degrees)
    {
        return degrees * ANGLE_UNITS_PER_DEGREE;
    }

    public static double angleUnitsToDegrees(double angleUnits)
    {
        return angleUnits / ANGLE_UNITS_PER_DEGREE;
    }

}
