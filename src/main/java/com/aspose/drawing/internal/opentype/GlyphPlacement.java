/*
 * Mutable set of seven integer adjustments attached to one glyph, all starting at zero and read or
 * changed through plain getters and setters.
 */
package com.aspose.drawing.internal.opentype;

public class GlyphPlacement
{

    /**
     * Package-private, so instances are created within this package; GlyphInfo creates one per
     * glyph. The explicit zero settings match Java's default field values, so a new placement
     * carries no adjustment.
     */
    GlyphPlacement()
    {
        setXAdvDevice(0);
        setYPlaDevice(0);
        setXPlaDevice(0);
        setYAdvance(0);
        setXAdvance(0);
        setYPlacement(0);
        setXPlacement(0);
    }

    /**
     * Each value is stored exactly as given. Setters do no range check or scaling, so negative
     * values pass through unchanged.
     */
    private int xPlacement;
    private int yPlacement;
    private int xAdvance;
    private int yAdvance;
    private int xPlaDevice;
    private int yPlaDevice;
    private int xAdvDevice;

    public final int getXPlacement()
    {
        return xPlacement;
    }
    public final void setXPlacement(int xPlacement)
    {
        this.xPlacement = xPlacement;
    }

    public final int getYPlacement()
    {
        return yPlacement;
    }
    public final void setYPlacement(int yPlacement)
    {
        this.yPlacement = yPlacement;
    }

    public final int getXAdvance()
    {
        return xAdvance;
    }
    public final void setXAdvance(int xAdvance)
    {
        this.xAdvance = xAdvance;
    }

    public final int getYAdvance()
    {
        return yAdvance;
    }
    public final void setYAdvance(int yAdvance)
    {
        this.yAdvance = yAdvance;
    }

    public final int getXPlaDevice()
    {
        return xPlaDevice;
    }
    public final void setXPlaDevice(int xPlaDevice)
    {
        this.xPlaDevice = xPlaDevice;
    }

    public final int getYPlaDevice()
    {
        return yPlaDevice;
    }
    public final void setYPlaDevice(int yPlaDevice)
    {
        this.yPlaDevice = yPlaDevice;
    }

    public final int getXAdvDevice()
    {
        return xAdvDevice;
    }
    public final void setXAdvDevice(int xAdvDevice)
    {
        this.xAdvDevice = xAdvDevice;
    }
}
