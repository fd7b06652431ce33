/*
 * Holds the mutable drawing state of a WMF player: window and viewport rectangles, mapping mode,
 * transforms, the selected brush, pen, font, palette and region, colors, modes and the object
 * table that records index into. Changing the mapping mode or a window or viewport origin or
 * extent recomputes the world transform from computeMappingTransform, while setWindow and
 * setViewport only copy the rectangle. Objects are placed in the first free table slot by
 * addObject and later looked up, selected or deleted by a 16-bit index. saveState pushes a
 * WmfSavedState snapshot onto a stack, and restoreState pops back to a chosen level and copies the
 * snapshot's values into the fields.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.BrushDescriptor;
import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.bmp2.FontDescriptor;
import com.aspose.drawing.internal.bmp2.PenDescriptor;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.collections.ArrayFactory;
import com.aspose.drawing.internal.icon.ColorPalette2;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer2;
import com.aspose.drawing.internal.metafile.render.RenderSettings;
import com.aspose.drawing.internal.uri.MathUtil;

/*
	Current graphics state used while playing WMF records. saveState stores it on a stack
	and restoreState brings it back.
*/
public class WmfDeviceContext
{
    /**
     * These final rectangles, colors and the origin are never replaced: setters copy into them
     * with CloneTo and getters return clones, so no caller holds a live reference to this state.
     */
    private final Rectangle window = new Rectangle(); // Coordinates of window
    private final Rectangle viewport = new Rectangle(); // Coordinates of viewport
    private final Color textColor = Color.getBlack(); // Color of text
    private final Color backgroundColor = Color.getWhite(); // Color of background
    private final Point origin = new Point(0, 0); // Current position of pen
    private final ArrayFactory<WmfSavedState> savedStates = new ArrayFactory<WmfSavedState>(); // Stack of saved states for RestoreDC to restore it.
    /**
     * The default clip box has origin -(1 << 22) and size 1 << 23, so it spans -4194304 to 4194304
     * on each axis, centred on zero.
     */
    private final Rectangle clipBox = new Rectangle(-(1 << 22), -(1 << 22), 1 << 23, 1 << 23);
    private MetafileRenderer2 renderer;
    /**
     * These are the scale factors for mapping modes 2 to 6 in computeMappingTransform. Both start
     * at 0, so those modes give a zero scale (for mode 2, 0 / 10 = 0) until setExtentX and
     * setExtentY are called.
     */
    private float extentX;
    private float extentY;
    /**
     * Starts at 1, which computeMappingTransform treats as a unit scale with no extents involved.
     */
    private int mapMode = 1; // Mapping mode
    private Region region = new Region(); // Clipping region
    private boolean enabled = true; // Enable DC work.
    private Matrix worldTransform = new Matrix(); // Current transformation.
    private Matrix pageTransform = new Matrix();
    private Matrix deviceTransform = new Matrix();
    /**
     * Starts with no slots, so addObject stores nothing until setObjectTable supplies a sized
     * array.
     */
    private Object[] objectTable = new Object[]{}; // WMF object table
    private Brush brush;
    private Pen pen; // Pen, defined by current created and selected logical pen.
    private FontDescriptor font; // Font, defined by current created and selected logical font.
    private int polyFillMode = 2; //  Polygon fill mode.
    private int backgroundMode; //  Background mode
    private int textAlign; //  Text alignment flag.
    private int rasterOp = 13; //  Raster operation code.
    private Bitmap bitmap;
    private Bitmap secondBitmap;
    private int offsetX;
    private int offsetY;
    private ColorPalette2 palette; //	Palette assigned to this DC
    private int stretchMode = 3; // Stretch mode
    private short saveLevel; //	Save level
    private Region regionObject; // Selected region
    private int textSpacing; // Intercharacter spacing
    private boolean textClipped; //	Whether clipped text is used.
    private Region clipRegion = new Region();
    private Matrix baseTransform = new Matrix();
    private boolean dirty;
    private RenderSettings metafileReader;

    public WmfDeviceContext(boolean enable)
    {
        this.enabled = enable;
    }

    public WmfDeviceContext(MetafileRenderer2 renderer)
    {
        this.renderer = renderer;
        // The context is enabled only when the metafile reports exactly two records; the renderer
        // is also kept for the source width and height.
        enabled = renderer.getMetafile().getRecordCount() == 2;
    }

    public final int getMapMode()
    {
        return mapMode;
    }

    /**
     * Order matters: the viewport is adjusted first, so the world transform computed next already
     * uses the adjusted extents.
     */
    public final void setMapMode(int value)
    {
        mapMode = value;
        // Adjust viewport extents
        adjustViewportAspect();
        // Recompute the mapping transform
        updateWorldTransform();
    }

    public final Rectangle getWindow()
    {
        return window.Clone();
    }

    /**
     * Copies the rectangle but, unlike setWindowOrigin and setWindowExtent, does not recompute the
     * world transform. restoreState relies on this to keep the saved transform.
     */
    public final void setWindow(Rectangle value)
    {
        value.CloneTo(window);
    }

    public final void setWindowOrigin(Point value)
    {
        window.setLocation(value);
        updateWorldTransform();
    }

    public final void setWindowExtent(Size value)
    {
        window.setSize(value);
        updateWorldTransform();
    }

    public final Rectangle getViewport()
    {
        return viewport.Clone();
    }

    /**
     * Returns the viewport rectangle itself, not a copy, so the caller may move or resize it in
     * place before handing it back through setViewport.
     */
    public final Rectangle getClipBox2()
    {
        return viewport;
    }

    /**
     * Like setWindow, this only copies and leaves the world transform as it is.
     */
    public final void setViewport(Rectangle value)
    {
        value.CloneTo(viewport);
    }

    public final void setViewportOrigin(Point value)
    {
        viewport.setLocation(value);
        updateWorldTransform();
    }

    public final void setViewportExtent(Size value)
    {
        viewport.setSize(value);
        updateWorldTransform();
    }

    /**
     * Returns a deep clone, so changes to the result don't reach the context; setWorldTransform
     * instead stores the given matrix itself.
     */
    public final Matrix getWorldTransform()
    {
        return worldTransform.deepClone();
    }

    public final void setWorldTransform(Matrix value)
    {
        worldTransform = value;
    }

    public final Matrix getPageTransform()
    {
        return pageTransform.deepClone();
    }

    public final void setPageTransform(Matrix value)
    {
        pageTransform = value;
    }

    public final Matrix getDeviceTransform()
    {
        return deviceTransform.deepClone();
    }

    public final void setDeviceTransform(Matrix value)
    {
        deviceTransform = value;
    }

    /**
     * The base transform, clip region and region getters return the live objects, not copies.
     */
    public final Matrix getBaseTransform()
    {
        return baseTransform;
    }

    public final void setBaseTransform(Matrix value)
    {
        baseTransform = value;
    }

    public final Region getClipRegion()
    {
        return clipRegion;
    }

    public final void setClipRegion(Region value)
    {
        clipRegion = value;
    }

    public final Object[] getObjectTable()
    {
        return objectTable;
    }

    public final void setObjectTable(Object[] value)
    {
        objectTable = value;
    }

    public final Brush getBrush()
    {
        return brush;
    }

    public final void setBrush(Brush value)
    {
        brush = value;
    }

    public final Pen getPen()
    {
        return pen;
    }

    public final void setPen(Pen value)
    {
        pen = value;
    }

    public final Region getRegionObject()
    {
        return regionObject;
    }

    public final void setRegionObject(Region value)
    {
        regionObject = value;
    }

    public final FontDescriptor getFont()
    {
        return font;
    }

    public final void setFont(FontDescriptor value)
    {
        font = value;
    }

    public final ColorPalette2 getPalette()
    {
        return palette;
    }

    public final void setPalette(ColorPalette2 value)
    {
        palette = value;
    }

    public final Color getTextColor()
    {
        return textColor.Clone();
    }

    public final void setTextColor(Color value)
    {
        value.CloneTo(textColor);
    }

    public final int getPolyFillMode()
    {
        return polyFillMode;
    }

    public final void setPolyFillMode(int value)
    {
        polyFillMode = value;
    }

    public final Color getBackgroundColor()
    {
        return backgroundColor.Clone();
    }

    public final void setBackgroundColor(Color value)
    {
        value.CloneTo(backgroundColor);
    }

    public final int getBackgroundMode()
    {
        return backgroundMode;
    }

    public final void setBackgroundMode(int value)
    {
        backgroundMode = value;
    }

    public final int getTextAlign()
    {
        return textAlign;
    }

    public final void setTextAlign(int value)
    {
        textAlign = value;
    }

    public final Point getOrigin()
    {
        return origin.Clone();
    }

    public final void setOrigin(Point value)
    {
        value.CloneTo(origin);
    }

    public final int getRasterOp()
    {
        return rasterOp;
    }

    public final void setRasterOp(int value)
    {
        rasterOp = value;
    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }

    public final void setBitmap(Bitmap value)
    {
        bitmap = value;
    }

    public final Bitmap getSecondBitmap()
    {
        return secondBitmap;
    }

    public final void setSecondBitmap(Bitmap value)
    {
        secondBitmap = value;
    }

    public final boolean getDirty()
    {
        return dirty;
    }

    public final void setDirty(boolean value)
    {
        dirty = value;
    }

    public final Region getRegion()
    {
        return region;
    }

    public final void setRegion(Region value)
    {
        region = value;
    }

    public final int getOffsetX()
    {
        return offsetX;
    }

    public final void setOffsetX(int value)
    {
        offsetX = value;
    }

    public final int getOffsetY()
    {
        return offsetY;
    }

    public final void setOffsetY(int value)
    {
        offsetY = value;
    }

    public final int getStretchMode()
    {
        return stretchMode;
    }

    public final void setStretchMode(int value)
    {
        stretchMode = value;
    }


    public final short getSaveLevel()
    {
        return saveLevel;
    }

    public final void setSaveLevel(short value)
    {
        saveLevel = value;
    }

    public final int getTextSpacing()
    {
        return textSpacing;
    }

    public final void setTextSpacing(int value)
    {
        textSpacing = value;
    }

    public final boolean getTextClipped()
    {
        return textClipped;
    }

    public final void setTextClipped(boolean value)
    {
        textClipped = value;
    }

    /**
     * Returns 0 when the context was built without a renderer.
     */
    public final int getSourceWidth()
    {
        return renderer != null ? renderer.getMetafile().getWidth() : 0;
    }

    public final int getSourceHeight()
    {
        return renderer != null ? renderer.getMetafile().getHeight() : 0;
    }

    public final boolean getEnabled()
    {
        return enabled;
    }

    public final Rectangle getClipBox()
    {
        return clipBox.Clone();
    }

    public final void setClipBox(Rectangle value)
    {
        value.CloneTo(clipBox);
    }

    /**
     * Rectangles, colors and the origin are taken through cloning getters. Transforms, brush, pen
     * and region are deep cloned so later edits don't alter the snapshot, while font and palette
     * are stored as references. The device transform goes into the snapshot's base transform slot,
     * which restoreState reads back. The base transform, clip region, bitmaps, object table and
     * dirty flag are not saved.
     */
    public final void saveState()
    {
        WmfSavedState state = new WmfSavedState();
        state.setMapMode(getMapMode());
        state.setWindow(getWindow());
        state.setViewport(getViewport());
        if (getWorldTransform() != null)
        {
            state.setWorldTransform(getWorldTransform().deepClone());
        }
        if (getPageTransform() != null)
        {
            state.setPageTransform(getPageTransform().deepClone());
        }
        if (getDeviceTransform() != null)
        {
            state.setBaseTransform(getDeviceTransform().deepClone());
        }
        if (getBrush() != null)
        {
            state.setBrush((Brush)getBrush().deepClone());
        }
        if (getPen() != null)
        {
            state.setPen((Pen)getPen().deepClone());
        }
        state.setFont(getFont());
        state.setPalette(getPalette());
        state.setTextColor(getTextColor());
        state.setPolyFillMode(getPolyFillMode());
        state.setBackgroundColor(getBackgroundColor());
        state.setBackgroundMode(getBackgroundMode());
        state.setTextAlign(getTextAlign());
        state.setOrigin(getOrigin());
        state.setRasterOp(getRasterOp());
        if (getRegion() != null)
        {
            state.setRegion(getRegion().deepClone());
        }
        state.setClipBox(getClipBox());
        state.setOffsetX(getOffsetX());
        state.setOffsetY(getOffsetY());
        state.setStretchMode(getStretchMode());
        state.setSaveLevel(getSaveLevel());
        state.setTextSpacing(getTextSpacing());
        state.setTextClipped(getTextClipped());

        savedStates.push(state);
    }

    /**
     * A non-negative index pops until the stack holds index entries and restores the last one
     * popped. With 3 saved states and index 1, two pops leave one entry and the second-pushed
     * state is applied. An index at or above the stack size does nothing. A negative index pops
     * that many entries, so -1 restores the most recent save.
     */
    public final void restoreState(short index)
    {
        WmfSavedState state = null;

        if (index >= 0)
        {
            if (savedStates.size() <= index)
            {
                return;
            }
            while (savedStates.size() > index)
            {
                state = savedStates.pop(); // This removes the last element of the stack
            }
        }
        else if (index < 0)
        {
            for (; index < 0; index++)
            {
                state = savedStates.pop(); // This removes the last element of the stack
            }
        }

        if (state != null)
        {
            // Fields are assigned directly instead of through setMapMode, so the saved world
            // transform is kept rather than recomputed from the restored window and viewport.
            mapMode = state.getMapMode();
            worldTransform = state.getWorldTransform();

            setWindow(state.getWindow());
            setViewport(state.getViewport());
            pageTransform = state.getPageTransform();
            deviceTransform = state.getBaseTransform();
            // The snapshot's brush, pen and region objects become the live ones; the popped
            // snapshot is no longer on the stack to share them.
            brush = state.getBrush();
            pen = state.getPen();
            font = state.getFont();
            palette = state.getPalette();
            state.getTextColor().CloneTo(textColor);
            polyFillMode = state.getPolyFillMode();
            state.getBackgroundColor().CloneTo(backgroundColor);
            backgroundMode = state.getBackgroundMode();
            textAlign = state.getTextAlign();
            state.getOrigin().CloneTo(origin);
            rasterOp = state.getRasterOp();
            region = state.getRegion();
            setClipBox(state.getClipBox());
            offsetX = state.getOffsetX();
            offsetY = state.getOffsetY();
            stretchMode = state.getStretchMode();
            saveLevel = state.getSaveLevel();
            setTextSpacing(state.getTextSpacing());
            setTextClipped(state.getTextClipped());
        }
    }

    /**
     * Uses the lowest null slot, so an index freed by deleteObject is reused first; if every slot
     * is taken, the object is not stored.
     */
    public final void addObject(Object obj)
    {
        for (int i = 0; i < objectTable.length; ++i)
        {
            if (objectTable[i] == null)
            {
                objectTable[i] = obj;
                break;
            }
        }
    }

    /**
     * Only the low 16 bits of the index count: 0x10003 reads slot 3, and -1 becomes 65535, which
     * throws unless the table is that large. A BrushDescriptor yields a newly created brush on
     * each call, a stored Brush is returned as is, and any other entry, including an empty slot,
     * gives null.
     */
    public final Brush getBrushAt(int ind)
    {
        Brush brush = null;
        if ((ind & 0xffff) >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }
        Object obj = objectTable[ind & 0xffff];
        if (TypeHelper.isInstanceOf(obj, BrushDescriptor.class))
        {
            Brush br = TypeHelper.cast(obj, BrushDescriptor.class).createBrush();
            brush = br;

        }
        else if (TypeHelper.isInstanceOf(obj, Brush.class))
        {
            Brush b = (Brush)obj;
            brush = b;

        }

        return brush;
    }

    /**
     * Uses the same 16-bit index rule; only RegionData2 entries are converted, and anything else
     * returns null.
     */
    public final Region getRegionAt(int ind)
    {
        Region region = null;
        if ((ind & 0xffff) >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }
        Object obj = objectTable[ind & 0xffff];
        if (TypeHelper.isInstanceOf(obj, RegionData2.class))
        {
            Region r = TypeHelper.cast(obj, RegionData2.class).toRegion();
            region = r;
        }
        return region;
    }

    /**
     * Dispatches on the stored type and replaces the matching current brush, pen, font or selected
     * region. Entries of other types and empty slots change nothing, and palettes go through
     * selectPalette instead.
     */
    public final void selectObject(int ind)
    {
        if ((ind & 0xffff) >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }
        Object obj = objectTable[ind & 0xffff];
        if (TypeHelper.isInstanceOf(obj, BrushDescriptor.class))
        {
            setBrush(TypeHelper.cast(obj, BrushDescriptor.class).createBrush());
        }
        else if (TypeHelper.isInstanceOf(obj, Brush.class))
        {
            setBrush((Brush)obj);
        }
        else if (TypeHelper.isInstanceOf(obj, PenDescriptor.class))
        {
            setPen(TypeHelper.cast(obj, PenDescriptor.class).createPen());
        }
        else if (TypeHelper.isInstanceOf(obj, FontDescriptor.class))
        {
            setFont(TypeHelper.cast(obj, FontDescriptor.class));
        }
        else if (TypeHelper.isInstanceOf(obj, RegionData2.class))
        {
            setRegionObject(TypeHelper.cast(obj, RegionData2.class).toRegion());
        }
    }

    /**
     * Clears the slot so addObject can reuse it; a brush, pen, font or region already created from
     * it stays selected.
     */
    public final void deleteObject(int ind)
    {
        if ((ind & 0xffff) >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index is greater then wmf object table size");
        }
        objectTable[ind & 0xffff] = null;
    }

    /**
     * Unlike selectObject, a slot that does not hold a ColorTable, including an empty one, throws
     * ArgumentException.
     */
    public final void selectPalette(int palIndex)
    {
        if ((palIndex & 0xffff) >= objectTable.length)
        {
            throw new IndexOutOfRangeException("Palette index greater then wmf object table size");
        }
        Object obj = objectTable[palIndex & 0xFFFF];
        if (TypeHelper.isInstanceOf(obj, ColorTable.class))
        {
            ColorPalette2 cp = ColorPalette2.fromEntries(TypeHelper.cast(obj, ColorTable.class));
            setPalette(cp);
        }
        else
        {
            throw new ArgumentException("Selected object is not WmfPalette object");
        }
    }

    /**
     * Starts from identity and multiplies the world, device and page transforms in that order,
     * each with order flag 1. Matrix products do not commute, so swapping the calls changes the
     * result. The getters return clones, so the stored matrices are not modified.
     */
    public final Matrix computeTransform()
    {
        Matrix m = new Matrix();
        m.multiply(getWorldTransform(), 1);
        m.multiply(getDeviceTransform(), 1);
        m.multiply(getPageTransform(), 1);
        return m;
    }

    // Compute transformation matrix depends on view and window size
    public final Matrix computeMappingTransform()
    {
        float scaleX = 0;
        float scaleY = 0;
        final float MILLIMETERS_PER_INCH = 25.4f;
        float translateX = 0;
        float translateY = 0;

        // Modes 2 to 6 scale by a fraction of extentX and extentY and negate the Y scale, flipping
        // the vertical axis. With extentX 40, mode 3 gives scaleX 0.4, and mode 4 gives 25.4 * 40
        // / 100 = 10.16.
        switch (getMapMode())
        {
            case 1:
                // 1 device pixel per log point; do nothing special
                scaleX = 1;
                scaleY = 1;
                break;
            case 2:
                // 0.1 mm per log point
                scaleX = (extentX / 10);
                scaleY = -(extentY / 10);
                break;
            case 3:
                // 0.01 mm per log point
                scaleX = (extentX / 100);
                scaleY = -(extentY / 100);
                break;
            case 4:
                // 0.01 inch per log point
                scaleX = (MILLIMETERS_PER_INCH * extentX / 100);
                scaleY = -(MILLIMETERS_PER_INCH * extentY / 100);
                break;
            case 5:
                // 0.001 inch per log point
                scaleX = (MILLIMETERS_PER_INCH * extentX / 1000);
                scaleY = -(MILLIMETERS_PER_INCH * extentY / 1000);
                break;
            case 6:
                // 1/1440 inch per log point
                scaleX = (MILLIMETERS_PER_INCH * extentX / 1440);
                scaleY = -(MILLIMETERS_PER_INCH * extentY / 1440);
                break;
            // With a 200x100 viewport and a 1000x1000 window, the scales are 0.2 and 0.1; an empty
            // viewport or window falls back to 1 on both axes.
            case 7:
            case 8:
                // Scale from window extent to viewport extent
                float deviceExtX;
                float deviceExtY;
                float windowExtX;
                float windowExtY;
                // Compute "device" extent
                if (!getViewport().isEmpty() && !getWindow().isEmpty())
                {
                    deviceExtX = (float)getViewport().getWidth();
                    windowExtX = getWindow().getWidth();
                    scaleX = deviceExtX / windowExtX;
                }
                else
                {
                    scaleX = 1;
                }

                if (!getViewport().isEmpty() && !getWindow().isEmpty())
                {
                    deviceExtY = (float)getViewport().getHeight();
                    windowExtY = getWindow().getHeight();
                    scaleY = deviceExtY / windowExtY;
                }
                else
                {
                    scaleY = 1;
                }

                break;
            // Unknown modes return identity with no translation, skipping the window-to-viewport
            // offset below.
            default:
                return new Matrix();
        }

        // The translation places the window origin on the viewport origin. Window origin (100,
        // 50), viewport origin (0, 0) and scales 0.2 and 0.1 give (-20, -5), so window x 100 maps
        // to viewport x 0.
        translateX = this.getViewport().getX() + ((-getWindow().getX()) * scaleX);
        translateY = (this.getViewport().getY() + (-getWindow().getY() * scaleY));


        Matrix transform = new Matrix();
        transform.translate(translateX, translateY);
        transform.scale(scaleX, scaleY);
        return transform;
    }

    // Update world transformation to suit current mapping mode
    public final void updateWorldTransform()
    {
        // Replaces any matrix set through setWorldTransform with the one derived from the current
        // mode, window and viewport.
        Matrix m = computeMappingTransform();
        setWorldTransform(m);
    }

    // Called when mapping mode is set
    public final void adjustViewportAspect()
    {
        // Only mode 7 is adjusted; mode 8 keeps the viewport as given, so its axes may scale
        // unequally.
        if (getMapMode() != 7)
        {
            return;
        }

        // Both axes get the same scale magnitude, each keeping its own direction.
        double scaleX = ((float)getViewport().getWidth() / getWindow().getWidth());
        double scaleY = ((float)getViewport().getHeight() / getWindow().getHeight());

        // For example, a 400x200 viewport over a 100x100 window gives scales 4 and 2. The smaller
        // magnitude 2 is kept, so the viewport becomes 200x200. A negative viewport height keeps
        // its sign, giving -200.
        double preferredScale = MathUtil.min(MathUtil.abs(scaleX), MathUtil.abs(scaleY));

        // Edits a copy of the viewport and stores it back with setViewport, which does not
        // recompute the transform; setMapMode does that next.
        Rectangle clipBox = getViewport();
        clipBox.setSize(new Size(TypeHelper.castToInt(MathUtil.round(getWindow().getWidth() * preferredScale * MathUtil.sign(scaleX))),
            TypeHelper.castToInt(MathUtil.round(getWindow().getHeight() * preferredScale * MathUtil.sign(scaleY)))));
        setViewport(clipBox);
    }

    public final float getExtentX()
    {
        return extentX;
    }

    public final void setExtentX(float value)
    {
        extentX = value;
    }

    public final float getExtentY()
    {
        return extentY;
    }

    public final void setExtentY(float value)
    {
        extentY = value;
    }

    public final RenderSettings getMetafileReader()
    {
        return metafileReader;
    }

    public final void setMetafileReader(RenderSettings value)
    {
        metafileReader = value;
    }
}
