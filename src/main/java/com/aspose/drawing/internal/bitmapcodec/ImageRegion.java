/*
 * Holds an image's pixel rectangle with its horizontal and vertical resolution, built through
 * static factories that take either a size or two corners. A zero resolution on either axis is
 * replaced by 96 on both axes and flagged. The size getters pass width or height with the matching
 * resolution to UnitConverter to produce converted and rounded sizes.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.internal.encoding2.UnitConverter;

public class ImageRegion
{

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private double dpiX;
    private double dpiY;
    private boolean defaultDpi;

    /**
     * If either resolution is exactly zero, both are reset to 96 and defaultDpi is set. For
     * example, dpiX 72 with dpiY 0 gives 96 by 96, while negative values pass through unchanged.
     */
    private ImageRegion(int x, int y, int width, int height, double dpiX, double dpiY)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        if (dpiX == (double)0.0F || dpiY == (double)0.0F)
        {
            this.defaultDpi = true;
            this.dpiX = (double)96.0F;
            this.dpiY = (double)96.0F;
        }

    }

    public static ImageRegion empty()
    {
        // The zero resolutions take the default path, so the empty region reports 96 DPI and
        // isDefaultDpi returns true.
        return new ImageRegion(0, 0, 0, 0, (double)0.0F, (double)0.0F);
    }

    public static ImageRegion atPosition(int width, int height, double dpiX, double dpiY)
    {
        return new ImageRegion(0, 0, width, height, dpiX, dpiY);
    }

    public static ImageRegion fromCorners(int left, int top, int right, int bottom, double dpiX, double dpiY)
    {
        // Width and height are corner differences, so left 10 and right 50 give width 40, and
        // getRight returns 50 again. Reversed corners give negative sizes.
        return new ImageRegion(left, top, right - left, bottom - top, dpiX, dpiY);
    }

    public static ImageRegion fromCornersWithDpi(int left, int top, int right, int bottom, int dpiXValue, int dpiYValue)
    {
        int w = right - left;
        int h = bottom - top;
        // Each resolution is the pixel extent divided by UnitConverter.emuToInches of the given
        // value. A zero value leaves 0.0, which the constructor turns into the 96 default.
        double dpiX = dpiXValue != 0 ? w / UnitConverter.emuToInches(dpiXValue) : (double)0.0F;
        double dpiY = dpiYValue != 0 ? h / UnitConverter.emuToInches(dpiYValue) : (double)0.0F;
        return new ImageRegion(left, top, w, h, dpiX, dpiY);
    }

    public int getX()
    {
        return this.x;
    }

    public int getY()
    {
        return this.y;
    }

    public int getRight()
    {
        return this.x + this.width;
    }

    public int getBottom()
    {
        return this.y + this.height;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    public double getDpiX()
    {
        return this.dpiX;
    }

    public double getDpiY()
    {
        return this.dpiY;
    }

    public boolean isDefaultDpi()
    {
        return this.defaultDpi;
    }

    /**
     * Whether the header gave no usable resolution, so that the default 96 DPI applies.
     */
    public boolean hasInvalidResolution()
    {
        return this.defaultDpi;
    }

    public double getInchWidth()
    {
        return UnitConverter.pixelsToPointsAtDpi(this.width, this.dpiX);
    }

    public double getInchHeight()
    {
        return UnitConverter.pixelsToPointsAtDpi(this.height, this.dpiY);
    }

    public int getRoundedWidth()
    {
        return UnitConverter.pointsToEmuRounded(this.getInchWidth());
    }

    public int getRoundedHeight()
    {
        return UnitConverter.pointsToEmuRounded(this.getInchHeight());
    }

    public int getPixelWidth()
    {
        return UnitConverter.pixelsToTwipsRounded(this.width, this.dpiX);
    }

    public int getPixelHeight()
    {
        return UnitConverter.pixelsToTwipsRounded(this.height, this.dpiY);
    }
}
