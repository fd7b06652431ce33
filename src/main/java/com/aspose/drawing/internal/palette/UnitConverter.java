/*
 * Static numeric conversions that multiply or divide by fixed factors such as 12, 20, 635, 12700,
 * 60000 and 65536, plus rectangle, point and size variants that run one scalar conversion over
 * each coordinate. Many factors come from POINTS_PER_INCH, a public non-final field read on every
 * call, so assigning it changes those results throughout. Integer results go through
 * ByteWriter.roundToInt, and rectangle helpers built on int converters first pass each float
 * coordinate through TypeHelper.castToInt32.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.geometry.AngleConverter;
import com.aspose.drawing.internal.text.DrawingColor;
import com.aspose.drawing.internal.uri.MathUtil;

public final class UnitConverter {
    private static final double POINTS_PER_PICA = 12.0;
    private static final double PERCENT_UNITS = 240.0;
    private static final int HALF_THOUSANDTHS = 500;
    private static final double EMU_PER_TENTH_MM = 635.0;
    public static final double MAX_FIXED_VALUE = 32767.99998474121;
    public static final double MIN_FIXED_VALUE = -32768.99998474121;
    public static final double MM_PER_INCH = 25.4;
    public static final double TWIPS_PER_POINT = 20.0;
    public static final double TOLERANCE = 0.05;
    public static final double EMU_PER_POINT = 12700.0;
    public static final int THOUSAND = 1000;
    /**
     * Equals 50; thousandthsToPixels multiplies by it and pixelsToThousandths divides by it.
     */
    public static final int FIFTY_POINT_UNITS = TypeHelper.castToInt32(50.0);
    public static final double ALT_UNITS_PER_INCH = 1584.0;
    public static final int ALT_UNITS_PER_KILOINCH = 1584000;
    public static final double ANGLE_UNITS_PER_DEGREE = 60000;
    public static double POINTS_PER_INCH = 72.0;

    public static double pointsToPixels(double points) {
        // At the default of 72, 12 points give 12 / 72 * 96 = 16.
        return pointsToPixelsAtDpi(points, 96.0);
    }

    public static double pointsToPixelsAtDpi(double points, double dpi) {
        return points / POINTS_PER_INCH * dpi;
    }

    public static int roundPointsToPixels(double points) {
        return ByteWriter.roundToInt(pointsToPixels(points));
    }

    public static int roundPointsToPixelsAtDpi(double points, double dpi) {
        return ByteWriter.roundToInt(pointsToPixelsAtDpi(points, dpi));
    }

    public static int roundPointsToTenths(double points, double dpi) {
        // Rounds with MathUtil.round, converts to int and clamps to at least 1, so 0.2 points at
        // 96 dpi, about 0.27, gives 1.
        return MathUtil.max(TypeHelper.castToInt32(MathUtil.round(pointsToPixelsAtDpi(points, dpi))), 1);
    }

    public static Size scaleSizeToPixels(SizeF size, float scale, double dpi) {
        // Non-positive scale or dpi throws; each axis is scaled, converted and rounded on its own,
        // so 36 by 18 at scale 2 and 72 dpi gives 72 by 36.
        if (scale <= 0.0f) {
            throw new ArgumentOutOfRangeException("scale");
        }
        if (dpi <= 0.0) {
            throw new ArgumentOutOfRangeException("dpi");
        }
        return new Size(roundPointsToPixelsAtDpi(size.getWidth() * scale, dpi), roundPointsToPixelsAtDpi(size.getHeight() * scale, dpi));
    }

    public static double pixelsToDeviceUnits(double pixels) {
        // Divides by the float value of POINTS_PER_INCH / 25.4 * 0.001, about 0.0028346 at 72, so
        // 1 gives about 352.8.
        return pixels / getThousandthMmFloat();
    }

    public static int roundDeviceUnits(double pixels) {
        return ByteWriter.roundToInt(UnitConverter.pixelsToDeviceUnits(pixels));
    }

    public static double pointsToLogicalPixels(double points) {
        // Computes points / 96 * POINTS_PER_INCH, so 96 gives 72 at the default.
        return pixelsToPointsAtDpi(points, 96.0);
    }

    public static RectangleF pointsRectToPixels(RectangleF rect) {
        // Each edge is converted separately, so 96, 0, 192, 96 becomes 72, 0, 144, 72.
        return RectangleF.fromLTRB((float) pointsToLogicalPixels(rect.getLeft()), (float) pointsToLogicalPixels(rect.getTop()), (float) pointsToLogicalPixels(rect.getRight()), (float) pointsToLogicalPixels(rect.getBottom()));
    }

    public static double pixelsToPointsAtDpi(double pixels, double dpi) {
        return pixels / dpi * POINTS_PER_INCH;
    }

    public static int roundPixelsToPointsScaled(double pixels, double dpi) {
        // The factor is 20 * POINTS_PER_INCH, so 96 pixels at 96 dpi give 1440.
        return ByteWriter.roundToInt(pixels / dpi * UnitConverter.getTwentyPointScale());
    }

    public static int scalePixelsRounded(double pixels, double dpi, double scale_value) {
        // Multiplies before dividing; 150 at 300 dpi with scale_value 72 gives 36.
        return ByteWriter.roundToInt(pixels * scale_value / dpi);
    }

    public static double pointsToLogical(double points) {
        return points * POINTS_PER_INCH;
    }

    public static double pixelsToLogical(double pixels) {
        return pixels / POINTS_PER_INCH;
    }

    public static double pointsToScreen(double points) {
        // Multiplies by POINTS_PER_INCH / 25.4, so 25.4 gives 72.
        return points * UnitConverter.getMmPerPointScale();
    }

    public static int roundScreenUnits(double value) {
        // Multiplies by 20 * POINTS_PER_INCH / 25.4, so 25.4 gives 1440.
        return ByteWriter.roundToInt(value * UnitConverter.getTwentyMmScale());
    }

    public static int roundPixelsToEmu(double pixels) {
        // Rounds pixels * 96 / 25.4, so 25.4 gives 96.
        return ByteWriter.roundToInt(UnitConverter.pointsToAngleDegrees(pixels));
    }

    public static double pointsToAngleDegrees(double points) {
        return points * 96.0 / 25.4;
    }

    public static double pointsToPixelsScaled(double points) {
        return points * 96.0;
    }

    public static double pointsToSomething(double points) {
        // Multiplies by POINTS_PER_INCH / 25.4 * 10, so 2.54 gives 72.
        return points * UnitConverter.getTenMmScale();
    }

    public static double pointsToTwips(double points) {
        return points * 12.0;
    }

    public static int twipsToRoundedPercent(int twips) {
        // 5 becomes 5 * 240 / 100 = 12.
        return ByteWriter.roundToInt((double) twips * 240.0 / 100.0);
    }

    public static double twipsToPoints(double twips) {
        return twips / 12.0;
    }

    public static int pointsToHalfPoints(double points) {
        return ByteWriter.roundToInt(points * 2.0);
    }

    public static double halfPointsToPoints(int halfPoints) {
        return (double) halfPoints / 2.0;
    }

    public static int pointsToEighths(double points) {
        return ByteWriter.roundToInt(points * 8.0);
    }

    public static double eighthsToPoints(int eighths) {
        return (double) eighths / 8.0;
    }

    public static int eighthsToRounded(int eighths) {
        // 4 gives 10.
        return ByteWriter.roundToInt((double) eighths * 2.5);
    }

    public static int pointsToTwentieths(double points) {
        return ByteWriter.roundToInt(points * 20.0);
    }

    public static double twentiethsToPoints(int twentieths) {
        return (double) twentieths / 20.0;
    }

    public static double twentiethsToPointsScaled(double twentieths) {
        return twentieths / 20.0;
    }

    public static double pixelsToSomething(int pixels) {
        return pixels / UnitConverter.getTwentyMmScale();
    }

    public static double pixelsToTwentiethsPoints(int pixels) {
        return pixels / 240.0;
    }

    public static int pixelsToPointsRounded(int pixels) {
        // 240 is read as twentieths, giving 12 points and then 16.
        return UnitConverter.roundPointsToPixels(UnitConverter.twentiethsToPoints(pixels));
    }

    public static int pointsToRoundedPercent(double points) {
        return ByteWriter.roundToInt(points * UnitConverter.getTwentyPointScale());
    }

    public static int emuToPixelsDiv(int emu) {
        // 1270 gives 2.
        return ByteWriter.roundToInt((double) emu / 635.0);
    }

    public static int emuToPixelsMul(int emu) {
        return ByteWriter.roundToInt((double) emu * 635.0);
    }

    public static int pointsToEmu(double points) {
        return ByteWriter.roundToInt(points * 12700.0);
    }

    public static RectangleF pointsRectToEmu(RectangleF rect) {
        // Each edge is rounded to a whole int by pointsToEmu before widening to float, so 0.5
        // becomes 6350.
        return RectangleF.fromLTRB(UnitConverter.pointsToEmu(rect.getLeft()), UnitConverter.pointsToEmu(rect.getTop()), UnitConverter.pointsToEmu(rect.getRight()), UnitConverter.pointsToEmu(rect.getBottom()));
    }

    public static double emuToPoints(int emu) {
        return (double) emu / 12700.0;
    }

    public static double emuToPointsScaled(double value) {
        return value / 12700.0;
    }

    public static RectangleF emuRectToPoints(RectangleF rect) {
        // Width and height are converted as lengths, not right and bottom, so 12700, 0, 25400,
        // 12700 becomes 1, 0, 2, 1.
        return new RectangleF((float) UnitConverter.emuToPointsScaled(rect.getLeft()), (float) UnitConverter.emuToPointsScaled(rect.getTop()), (float) UnitConverter.emuToPointsScaled(rect.getWidth()), (float) UnitConverter.emuToPointsScaled(rect.getHeight()));
    }

    public static double emuToRoundedPoints(int emu) {
        // 96 becomes 72 via pointsToLogicalPixels and then 914400 via pointsToEmu.
        return UnitConverter.pointsToEmu(UnitConverter.pointsToLogicalPixels((double) emu));
    }

    public static double emuToPixelsScaled(int emu, double dpi) {
        // A value of 300 at 300 dpi becomes 72 and then 914400.
        return UnitConverter.pointsToEmu(UnitConverter.pixelsToPointsAtDpi((double) emu, dpi));
    }

    public static RectangleF scaleRectToPixels(RectangleF rectangle, double dpi) {
        // Each edge is passed through TypeHelper.castToInt32 before emuToPixelsScaled.
        return RectangleF.fromLTRB((float) UnitConverter.emuToPixelsScaled(TypeHelper.castToInt32(rectangle.getLeft()), dpi), (float) UnitConverter.emuToPixelsScaled(TypeHelper.castToInt32(rectangle.getTop()), dpi), (float) UnitConverter.emuToPixelsScaled(TypeHelper.castToInt32(rectangle.getRight()), dpi), (float) UnitConverter.emuToPixelsScaled(TypeHelper.castToInt32(rectangle.getBottom()), dpi));
    }

    public static RectangleF rectPointsToPixels(RectangleF rect) {
        return new RectangleF((float) UnitConverter.emuToRoundedPoints(TypeHelper.castToInt32(rect.getLeft())), (float) UnitConverter.emuToRoundedPoints(TypeHelper.castToInt32(rect.getTop())), (float) UnitConverter.emuToRoundedPoints(TypeHelper.castToInt32(rect.getWidth())), (float) UnitConverter.emuToRoundedPoints(TypeHelper.castToInt32(rect.getHeight())));
    }

    public static double emuToPixelsByDpi(int emuValue) {
        // The divisor is 12700 * POINTS_PER_INCH, so 914400 gives 1.0.
        return (double) emuValue / UnitConverter.getEmuScale();
    }

    public static float emuToFloat(int emu) {
        // 9525 is 0.75 of 12700, which converts to 1.0 at 96.
        return (float) UnitConverter.pointsToPixels((double) emu / 12700.0);
    }

    public static RectangleF rectEmuToFloat(RectangleF rect) {
        return RectangleF.fromLTRB(UnitConverter.emuToFloat(TypeHelper.castToInt32(rect.getLeft())), UnitConverter.emuToFloat(TypeHelper.castToInt32(rect.getTop())), UnitConverter.emuToFloat(TypeHelper.castToInt32(rect.getRight())), UnitConverter.emuToFloat(TypeHelper.castToInt32(rect.getBottom())));
    }

    public static double emuToLogical(int emuValue) {
        // The divisor is 12700 * POINTS_PER_INCH / 25.4, 36000 at the default, so 36000 gives 1.0.
        return (double) emuValue / UnitConverter.getEmuMmScale();
    }

    public static int scaleToLogical(double value, double scale) {
        // Divides scale * value by getRoundedLogicalThousand, so value 72000 at scale 96 gives 96.
        return ByteWriter.roundToInt(scale * value / (double) UnitConverter.getRoundedLogicalThousand());
    }

    public static int logicalToRounded(int logical) {
        // 750 gives 750 * 96 / 72000 = 1.
        return UnitConverter.scaleToLogical(logical, 96.0);
    }

    public static int roundThousandths(double value) {
        return ByteWriter.roundToInt(value * 1000.0);
    }

    public static float thousandthsToFloat(int thousandths) {
        return (float) thousandths / 1000.0f;
    }

    public static int thousandthsToPixels(int thousandths) {
        return thousandths * FIFTY_POINT_UNITS;
    }

    public static int pixelsToThousandths(int pixels) {
        // Integer division truncates toward zero: 149 gives 2 and -149 gives -2.
        return pixels / FIFTY_POINT_UNITS;
    }

    public static int roundHalfThousandths(double value) {
        return ByteWriter.roundToInt(value * 500.0);
    }

    public static float halfThousandthsToFloat(int halfThousandths) {
        return (float) halfThousandths / 500.0f;
    }

    public static RectangleF rectangleToRectF(Rectangle rectangle) {
        // Coordinates are read as thousandths, so 1500, 0 sized 2000 by 500 becomes 1.5, 0, 2.0,
        // 0.5.
        return new RectangleF(UnitConverter.thousandthsToFloat(rectangle.getX()), UnitConverter.thousandthsToFloat(rectangle.getY()), UnitConverter.thousandthsToFloat(rectangle.getWidth()), UnitConverter.thousandthsToFloat(rectangle.getHeight()));
    }

    public static PointF pointToPointF(Point point) {
        return new PointF(UnitConverter.thousandthsToFloat(point.getX()), UnitConverter.thousandthsToFloat(point.getY()));
    }

    public static SizeF sizeToSizeF(Size size) {
        return new SizeF(UnitConverter.thousandthsToFloat(size.getWidth()), UnitConverter.thousandthsToFloat(size.getHeight()));
    }

    public static Rectangle rectFToRectangle(RectangleF rectangle) {
        // Inverse of rectangleToRectF via roundThousandths, so 1.5 becomes 1500.
        return new Rectangle(UnitConverter.roundThousandths(rectangle.getX()), UnitConverter.roundThousandths(rectangle.getY()), UnitConverter.roundThousandths(rectangle.getWidth()), UnitConverter.roundThousandths(rectangle.getHeight()));
    }

    public static Point pointFToPoint(PointF pointF) {
        return new Point(UnitConverter.roundThousandths(pointF.getX()), UnitConverter.roundThousandths(pointF.getY()));
    }

    public static float thousandthsToFloatPoints(int thousandths) {
        // 12000 gives 1.0.
        return (float) thousandths / 1000.0f / 12.0f;
    }

    public static DrawingColor ensureFinite(DrawingColor color) {
        // Empty colors are returned unchanged; any other is rebuilt from its red, green and blue
        // values alone.
        return color.isEmpty() ? color : new DrawingColor(color.getRed(), color.getGreen(), color.getBlue());
    }

    public static double fixedToDouble(int fixedValue) {
        // Reads a 16.16 value, so 98304 gives 1.5.
        return (double) fixedValue / 65536.0;
    }

    public static int doubleToFixed(double value) {
        // Larger inputs are clamped to the maximum, whose product with 65536 is about 2147483647,
        // and smaller ones to -32768, giving -2147483648; 1.5 gives 98304.
        if (value > 32767.99998474121) {
            value = 32767.99998474121;
        } else if (value < -32768.0) {
            value = -32768.0;
        }
        return ByteWriter.roundToInt(value * 65536.0);
    }

    public static double angleFromEmu(double emu) {
        // 5400000 is 90 degrees, which gives about 1.5708 radians.
        return AngleConverter.degreesToRadians(emu / 60000.0);
    }

    public static double angleToEmu(double angle) {
        return AngleConverter.radiansToDegrees(angle) * 60000.0;
    }

    public static double multiplyByEmuPerDegree(double angle) {
        return angle * 60000.0;
    }

    public static double divideByEmuPerDegree(double angle) {
        return angle / 60000.0;
    }

    public static float getPixelUnitFloat() {
        // 0.72 at the default.
        return (float) POINTS_PER_INCH * 0.01f;
    }

    public static float getPixelUnitThousandth() {
        return (float) POINTS_PER_INCH * 0.001f;
    }

    private static double getMmPerPointScale() {
        // About 2.8346 at the default; the three float mm getters and the private ten-mm,
        // twenty-mm and EMU-mm scales build on it.
        return POINTS_PER_INCH / 25.4;
    }

    public static float getTenthMmFloat() {
        return (float) UnitConverter.getMmPerPointScale() * 0.1f;
    }

    public static float getHundredthMmFloat() {
        return (float) UnitConverter.getMmPerPointScale() * 0.01f;
    }

    public static float getThousandthMmFloat() {
        return (float) UnitConverter.getMmPerPointScale() * 0.001f;
    }

    private static double getTenMmScale() {
        return UnitConverter.getMmPerPointScale() * 10.0;
    }

    private static double getTwentyPointScale() {
        return 20.0 * POINTS_PER_INCH;
    }

    private static double getTwentyMmScale() {
        return 20.0 * UnitConverter.getMmPerPointScale();
    }

    private static double getEmuScale() {
        return 12700.0 * POINTS_PER_INCH;
    }

    private static double getEmuMmScale() {
        return 12700.0 * UnitConverter.getMmPerPointScale();
    }

    private static int getRoundedLogicalThousand() {
        // 72000 at the default, the divisor in scaleToLogical.
        return TypeHelper.castToInt32(1000.0 * POINTS_PER_INCH);
    }
}
