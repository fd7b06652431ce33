/*
 * Serves as the base for effects that paint a single color: its final draw converts the ARGB
 * settings to a Color on every call and hands it to the subclass's drawWithColor.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.RasterImage;

public abstract class ColorFillEffect extends RasterEffect
{
    private final ArgbColor colorSettings = new ArgbColor();

    public ArgbColor getColorSettings() { return colorSettings; }

    /**
     * Calls copyTo on the supplied color with colorSettings as the target; the final field itself
     * is never replaced.
     */
    public void copyColorSettingsTo(ArgbColor argbColor) { argbColor.copyTo(colorSettings); }

    @Override
    protected final void draw(RasterImage raster, Bitmap workBitmap, Graphics g)
    {
        drawWithColor(raster, workBitmap, g, colorSettings.toColor());
    }

    protected abstract void drawWithColor(RasterImage raster, Bitmap lockBmp, Graphics g,
                                          Color color);

}
