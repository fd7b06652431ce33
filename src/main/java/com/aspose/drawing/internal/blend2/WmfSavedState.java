/*
 * Snapshot of a WmfDeviceContext's drawing state, filled by its saveState and read back by
 * restoreState after being popped off the context's stack. Rectangles, colors and the origin are
 * cloned on the way in and on the way out, so neither the context nor a caller can change the
 * stored values through a shared instance. Matrices, brush, pen, region, font and palette are held
 * by reference; saveState passes deep clones of all but the font and palette.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.bmp2.FontDescriptor;
import com.aspose.drawing.internal.icon.ColorPalette2;

public final class WmfSavedState
{
    private int mapMode;
    private Rectangle window = new Rectangle();
    // Coordinates of window
    private Rectangle viewport = new Rectangle();
    // Coordinates of viewport
    private Matrix worldTransform;
    private Matrix pageTransform;
    private Matrix deviceTransform;
    /**
     * Receives the context's device transform in saveState; restoreState puts it back as the
     * device transform, not as the base transform.
     */
    private Matrix baseTransform;
    private Brush brush;
    // Brush, defined by current created and selected logical brush.
    private Pen pen;
    // Pen, defined by current created and selected logical pen.
    private FontDescriptor font;
    // Font, defined by current created and selected logical font.
    private ColorPalette2 palette;
    // Palette object
    private Color textColor = new Color();
    // Color of text
    private int polyFillMode;
    // Polygon fill mode
    private Color backgroundColor = new Color();
    // Background color
    private int backgroundMode;
    // Background mode
    private int textAlign;
    // Text alignment flag.
    private Point origin = new Point();
    // Current position of pen
    private int rasterOp;
    // Raster operation code.
    private Region region;
    // Clipping region
    private Rectangle clipBox = new Rectangle();
    // Clip box bounds

    private int offsetX;
    private int offsetY;
    private int stretchMode;
    private short saveLevel;
    private int textSpacing;
    private boolean textClipped;

    public int getMapMode()
    {
        return mapMode;
    }

    public void setMapMode(int value)
    {
        mapMode = value;
    }

    /**
     * The clone returned here is copied again by the context's setWindow, so the stored rectangle
     * stays untouched.
     */
    public Rectangle getWindow()
    {
        return window.Clone();
    }

    /**
     * Stores a clone, so later edits to the passed rectangle, such as the context resizing its
     * viewport, leave the snapshot unchanged.
     */
    public void setWindow(Rectangle value)
    {
        window = value.Clone();
    }

    public Rectangle getViewport()
    {
        return viewport.Clone();
    }

    public void setViewport(Rectangle value)
    {
        viewport = value.Clone();
    }

    public Matrix getWorldTransform()
    {
        return worldTransform;
    }

    public void setWorldTransform(Matrix value)
    {
        worldTransform = value;
    }

    public Matrix getPageTransform()
    {
        return pageTransform;
    }

    public void setPageTransform(Matrix value)
    {
        pageTransform = value;
    }

    public Matrix getDeviceTransform()
    {
        return deviceTransform;
    }

    public void setDeviceTransform(Matrix value)
    {
        deviceTransform = value;
    }

    public Matrix getBaseTransform()
    {
        return baseTransform;
    }

    public void setBaseTransform(Matrix value)
    {
        baseTransform = value;
    }

    public Brush getBrush()
    {
        return brush;
    }

    public void setBrush(Brush value)
    {
        brush = value;
    }

    public Pen getPen()
    {
        return pen;
    }

    public void setPen(Pen value)
    {
        pen = value;
    }

    public FontDescriptor getFont()
    {
        return font;
    }

    public void setFont(FontDescriptor value)
    {
        font = value;
    }

    public ColorPalette2 getPalette()
    {
        return palette;
    }

    public void setPalette(ColorPalette2 value)
    {
        palette = value;
    }

    public Color getTextColor()
    {
        return textColor.Clone();
    }

    /**
     * Colors are cloned in and out like the rectangles; the context copies the returned value into
     * its own final color field.
     */
    public void setTextColor(Color value)
    {
        textColor = value.Clone();
    }

    public int getPolyFillMode()
    {
        return polyFillMode;
    }

    public void setPolyFillMode(int value)
    {
        polyFillMode = value;
    }

    public Color getBackgroundColor()
    {
        return backgroundColor.Clone();
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value.Clone();
    }

    public int getBackgroundMode()
    {
        return backgroundMode;
    }

    public void setBackgroundMode(int value)
    {
        backgroundMode = value;
    }

    public int getTextAlign()
    {
        return textAlign;
    }

    public void setTextAlign(int value)
    {
        textAlign = value;
    }

    public Point getOrigin()
    {
        return origin.Clone();
    }

    public void setOrigin(Point value)
    {
        origin = value.Clone();
    }

    public int getRasterOp()
    {
        return rasterOp;
    }

    public void setRasterOp(int value)
    {
        rasterOp = value;
    }

    public Region getRegion()
    {
        return region;
    }

    /**
     * Stored by reference; saveState supplies a deep clone, and restoreState makes it the
     * context's live region.
     */
    public void setRegion(Region value)
    {
        region = value;
    }

    public Rectangle getClipBox()
    {
        return clipBox.Clone();
    }

    /**
     * Cloned on entry; restoreState hands it to the context's setClipBox, which copies it into its
     * own rectangle.
     */
    public void setClipBox(Rectangle value)
    {
        clipBox = value.Clone();
    }

    public int getOffsetX()
    {
        return offsetX;
    }

    public void setOffsetX(int value)
    {
        offsetX = value;
    }

    public int getOffsetY()
    {
        return offsetY;
    }

    public void setOffsetY(int value)
    {
        offsetY = value;
    }

    public int getStretchMode()
    {
        return stretchMode;
    }

    public void setStretchMode(int value)
    {
        stretchMode = value;
    }

    public short getSaveLevel()
    {
        return saveLevel;
    }

    public void setSaveLevel(short value)
    {
        saveLevel = value;
    }

    public int getTextSpacing()
    {
        return textSpacing;
    }

    public void setTextSpacing(int value)
    {
        textSpacing = value;
    }

    public boolean getTextClipped()
    {
        return textClipped;
    }

    public void setTextClipped(boolean value)
    {
        textClipped = value;
    }
}
