package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.SystemFonts;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeader;
import com.aspose.drawing.internal.collections.GenericStack;
import com.aspose.drawing.internal.emf.DesignLogFont;
import com.aspose.drawing.internal.emf.ExtLogPen;
import com.aspose.drawing.internal.emf.ExtendedMetrics;
import com.aspose.drawing.internal.emf.LogBrush;
import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.emf.LogFont2;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.emf.LogPen;
import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.fontlookup.FontFactory;
import com.aspose.drawing.internal.gdi.StockObject;
import com.aspose.drawing.internal.icon.ColorPalette2;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.BitmapRecord;
import com.aspose.drawing.internal.metafile.render.RenderSettings;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The context of a state of the metafile.
 */
public class MetafileContext
{
    private Object surface;

    /**
     * Gets the surface.
     *
     * @return The surface.
     */
    public final <TSurface> TSurface getSurface()
    {
        // The cast is unchecked. A caller asking for the wrong type gets a ClassCastException
        // where the result is used, not here.
        if (surface == null)
        {
            throw new InvalidOperationException();
        }
        
        return (TSurface) surface;
    }

    /**
     * Sets the surface.
     *
     * @param value The surface.
     */
    public final void setSurface(Object value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("surface");
        }
        this.surface = value;
    }

    public Matrix getTransform()
    {
        // When the surface is a Graphics, its own transform wins. Otherwise the context's base and
        // world transforms are combined.
        if (TypeHelper.isInstanceOf(surface, Graphics.class)) return ((Graphics) getSurface()).getTransform();
        else return getCombinedTransform();
    }

    private long paletteRef = 0;
    /**
     * Gets the palette reference.
     *
     * @return The palette reference.
     */
    public final long getPaletteRef()
    {
        return paletteRef;
    }
    /**
     * Sets the palette reference.
     *
     * @param value The palette reference.
     */
    public final void setPaletteRef(long value)
    {
        // Clearing the cached palette makes getPalette re-resolve from the new ref.
        paletteRef = value;
        palette = null;
    }

    private long colorSpaceRef = 0;
    /**
     * Gets the color space reference.
     *
     * @return The color space reference.
     */
    public final long getColorSpaceRef()
    {
        return colorSpaceRef;
    }
    /**
     * Sets the color space reference.
     *
     * @param value The color space reference.
     */
    public final void setColorSpaceRef(long value)
    {
        colorSpaceRef = value;
        colorSpace = null;
    }

    /**
     * The default ref is the null stock brush, so nothing is filled until a brush is selected.
     */
    private long brushRef = 0x80000005L;
    /**
     * Gets the brush reference.
     *
     * @return The brush reference.
     */
    public final long getBrushRef()
    {
        return brushRef;
    }
    /**
     * Sets the brush reference.
     *
     * @param value The brush reference.
     */
    public final void setBrushRef(long value)
    {
        // Clearing the cached brush makes getBrush re-resolve from the new ref.
        brushRef = value;
        brush = null;
    }

    private long penRef = 0;
    /**
     * Gets the pen reference.
     *
     * @return The pen reference.
     */
    public final long getPenRef()
    {
        return penRef;
    }
    /**
     * Sets the pen reference.
     *
     * @param value The pen reference.
     */
    public final void setPenRef(long value)
    {
        penRef = value;
        pen = null;
    }

    private long fontRef = 0;
    /**
     * Gets the font reference.
     *
     * @return The font reference.
     */
    public final long getFontRef()
    {
        return fontRef;
    }
    /**
     * Sets the font reference.
     *
     * @param value The font reference.
     */
    public final void setFontRef(long value)
    {
        fontRef = value;
        font = null;
    }

    private ColorPalette2 palette = null;
    /**
     * Gets the palette.
     *
     * @return The palette.
     */
    public final ColorPalette2 getPalette()
    {
        // The palette is built once from the referenced LogPalette and cached until setPaletteRef
        // clears it. A missing resource returns null without caching, and any other record type
        // throws.
        if ((this.palette == null) && ((getPaletteRef() & 0xFFFFFFFFL) != 0))
        {
            Record obj = getResources().getObject(getPaletteRef());
            if (obj == null) return null;
            
            if (TypeHelper.isInstanceOf(obj, LogPalette.class))
            {
                this.palette = ColorPalette2.fromColors((LogPalette)obj);
            }
            else
            {
                throw new ArgumentException("Unknown palette type. Object:" + obj);
            }
        }

        return this.palette;
    }
    /**
     * Sets the palette.
     *
     * @param value The palette.
     */
    public final void setPalette(ColorPalette2 value)
    {
        palette = value;
    }

    private Object colorSpace = null;
    /**
     * Gets the color space.
     *
     * @return The color space.
     */
    public final Object getColorSpace()
    {
        // The color space is resolved once and cached until setColorSpaceRef clears it. A missing
        // resource returns null without caching, and an unsupported record type throws.
        if (colorSpace == null && (getColorSpaceRef() & 0xFFFFFFFFL) != 0)
        {
            Record obj = getResources().getObject(getColorSpaceRef());

            if (obj == null) return null;

            if (TypeHelper.isInstanceOf(obj, BitmapRecord.class))
            {
                colorSpace = ((BitmapRecord)obj).accept(this);
            }
            else if (TypeHelper.isInstanceOf(obj, EmbeddedFontHeader.class))
            {
                colorSpace = ((EmbeddedFontHeader)obj).convertFrom(this);
            }
            else
            {
                throw new ArgumentException("Unknown color space type. Object:" + obj);
            }
        }

        return colorSpace;
    }
    /**
     * Sets the color space.
     *
     * @param value The color space.
     */
    public final void setColorSpace(Object value)
    {
        colorSpace = value;
    }

    private Brush brush = null;
    
    /**
     * Gets the brush.
     *
     * @return The brush.
     */
    public final Brush getBrush()
    {
        // A null cache is rebuilt on every call. The default ref maps to the null stock brush, so
        // in that state this re-resolves each time and returns null.
        if (this.brush == null)
        {
            // Refs are compared as unsigned 32-bit values. A zero low word means no brush is
            // selected, and the black stock brush is used.
            if ((getBrushRef() & 0xFFFFFFFFL) == 0)
            {
                this.brush = (Brush)createStockObject(0x80000004L);
            }
            else if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(StockObject.class), getBrushRef()))
            {
                // Stock refs are built directly rather than looked up in the resource table. If
                // the stock object is not a Brush, castAs decides the result.
                this.brush = TypeHelper.castAs(createStockObject(getBrushRef() & 0xFFFFFFFFL), Brush.class);
            }
            else
            {
                Record obj = getResources().getObject(getBrushRef());
                if (TypeHelper.isInstanceOf(obj, LogBrush.class))
                {
                    this.brush = ((LogBrush)obj).createBrush(this);
                }
                else if (TypeHelper.isInstanceOf(obj, DibImage.class))
                {
                    TextureBrush textureBrush = new TextureBrush(((DibImage)obj).toBitmap(getPalette()));
                    // The inverse of the combined transform is applied to the texture, so the
                    // pattern is not scaled or moved along with the world and base transforms.
                    Matrix matrix = getCombinedTransform().deepClone();
                    matrix.invert();
                    textureBrush.multiplyTransform(matrix);
                    this.brush = textureBrush;
                }
                else
                {
                    throw new ArgumentException("Unknown brush type. Object:" + obj);
                }
            }
        }

        return this.brush;
    }
    /**
     * Sets the brush.
     *
     * @param value The brush.
     */
    public final void setBrush(Brush value)
    {
        brush = value;
    }

    private Pen pen = null;

    /**
     * Gets the pen.
     *
     * @return The pen.
     */
    public final Pen getPen()
    {
        if (this.pen == null)
        {
            // A zero low word means no pen is selected, and the black stock pen is used.
            if ((getPenRef() & 0xFFFFFFFFL) == 0)
            {
                this.pen = (Pen)createStockObject(0x80000007L);
            }
            else if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(StockObject.class), getPenRef()))
            {
                this.pen = TypeHelper.castAs(createStockObject(getPenRef() & 0xFFFFFFFFL), Pen.class);
            }
            else
            {
                Record obj = getResources().getObject(getPenRef());
                if (TypeHelper.isInstanceOf(obj, ExtLogPen.class))
                {
                    this.pen = ((ExtLogPen)obj).createPen(this);
                }
                else if (TypeHelper.isInstanceOf(obj, LogPen.class))
                {
                    this.pen = ((LogPen)obj).createPen(this);
                }
                else
                {
                    throw new ArgumentException("Unknown pen type. Object:" + obj);
                }
            }
        }

        return this.pen;
    }
    /**
     * Sets the pen.
     *
     * @param value The pen.
     */
    public final void setPen(Pen value)
    {
        pen = value;
    }

    private Font font = null;

    /**
     * Gets the font.
     *
     * @return The font.
     */
    public final Font getFont()
    {
        if (this.font == null)
        {
            // A zero low word means no font is selected, and stock index 0x80000011 is used.
            if ((getFontRef() & 0xFFFFFFFFL) == 0)
            {
                this.font = (Font)createStockObject(0x80000011L);
            }
            else if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(StockObject.class), getFontRef()))
            {
                this.font = TypeHelper.castAs(createStockObject(getFontRef() & 0xFFFFFFFFL), Font.class);
            }
            else
            {
                Record obj = getResources().getObject(getFontRef());
                if (TypeHelper.isInstanceOf(obj, DesignLogFont.class))
                {
                    this.font = ((DesignLogFont)obj).createFont(this);
                }
                else if (TypeHelper.isInstanceOf(obj, LogFont.class))
                {
                    this.font = ((LogFont)obj).createFont(this);
                }
                else
                {
                    throw new ArgumentException("Unknown font type. Object:" + obj);
                }
            }
        }

        return this.font;
    }
    /**
     * Sets the font.
     *
     * @param value The font.
     */
    public final void setFont(Font value)
    {
        font = value;
    }

    private final GenericStack<DrawState> stateStack = new GenericStack<DrawState>();
    /**
     * Colors, points, rectangles and sizes are held in final fields. Setters copy into them and
     * getters return clones, so callers never share the stored instance, and a null value fails in
     * the setter.
     */
    private final Color backgroundColor = Color.getWhite();

    /**
     * Gets the background color.
     *
     * @return The background color.
     */
    public final Color getBackgroundColor()
    {
        return backgroundColor.Clone();
    }
    /**
     * Sets the background color.
     *
     * @param value The background color.
     */
    public final void setBackgroundColor(Color value)
    {
        value.CloneTo(backgroundColor);
    }

    private final Color foregroundColor = Color.getBlack();
    
    /**
     * Gets the foreground color.
     *
     * @return The foreground color.
     */
    public final Color getForegroundColor()
    {
        return foregroundColor.Clone();
    }
    /**
     * Sets the foreground color.
     *
     * @param value The foreground color.
     */
    public final void setForegroundColor(Color value)
    {
        value.CloneTo(foregroundColor);
    }

    private final Point pathStartPoint = new Point();
    
    /**
     * Gets the path start point.
     *
     * @return The path start point.
     */
    public final Point getPathStartPoint()
    {
        return pathStartPoint.Clone();
    }
    /**
     * Sets the path start point.
     *
     * @param value The path start point.
     */
    public final void setPathStartPoint(Point value)
    {
        value.CloneTo(pathStartPoint);
    }

    private final Point anchorPoint = new Point();
    
    /**
     * Gets the anchor point.
     *
     * @return The anchor point.
     */
    public final Point getAnchorPoint()
    {
        return anchorPoint.Clone();
    }
    /**
     * Sets the anchor point.
     *
     * @param value The anchor point.
     */
    public final void setAnchorPoint(Point value)
    {
        value.CloneTo(anchorPoint);
    }

    private int drawMode;
    /**
     * Gets the draw mode.
     *
     * @return The draw mode.
     */
    public final int getDrawMode()
    {
        return drawMode;
    }
    /**
     * Sets the draw mode.
     *
     * @param value The draw mode.
     */
    public final void setDrawMode(int value)
    {
        drawMode = value;
    }

    private int stretchMode;
    /**
     * Gets the stretch mode.
     *
     * @return The stretch mode.
     */
    public final int getStretchMode()
    {
        return stretchMode;
    }
    /**
     * Sets the stretch mode.
     *
     * @param value The stretch mode.
     */
    public final void setStretchMode(int value)
    {
        stretchMode = value;
    }

    private long clipFlags = 0;
    /**
     * Gets the clip flags.
     *
     * @return The clip flags.
     */
    public final long getClipFlags()
    {
        return clipFlags;
    }
    /**
     * Sets the clip flags.
     *
     * @param value The clip flags.
     */
    public final void setClipFlags(long value)
    {
        clipFlags = value;
    }

    private long mapFlags;
    /**
     * Gets the map flags.
     *
     * @return The map flags.
     */
    public final long getMapFlags()
    {
        return mapFlags;
    }
    /**
     * Sets the map flags.
     *
     * @param value The map flags.
     */
    public final void setMapFlags(long value)
    {
        mapFlags = value;
    }

    private float scale = 10;
    /**
     * Gets the scale.
     *
     * @return The scale.
     */
    public final float getScale()
    {
        return scale;
    }
    /**
     * Sets the scale.
     *
     * @param value The scale.
     */
    public final void setScale(float value)
    {
        scale = value;
    }

    private long pageRef;
    /**
     * Gets the page reference.
     *
     * @return The page reference.
     */
    public final long getPageRef()
    {
        return pageRef;
    }
    /**
     * Sets the page reference.
     *
     * @param value The page reference.
     */
    public final void setPageRef(long value)
    {
        pageRef = value;
    }

    private int mapMode = 13;
    /**
     * Gets the map mode.
     *
     * @return The map mode.
     */
    public final int getMapMode()
    {
        return mapMode;
    }
    /**
     * Sets the map mode.
     *
     * @param value The map mode.
     */
    public final void setMapMode(int value)
    {
        mapMode = value;
    }

    private int polyMode;
    /**
     * Gets the poly mode.
     *
     * @return The poly mode.
     */
    public final int getPolyMode()
    {
        return polyMode;
    }
    /**
     * Sets the poly mode.
     *
     * @param value The poly mode.
     */
    public final void setPolyMode(int value)
    {
        polyMode = value;
    }

    private final Rectangle sourceRect = new Rectangle();
    
    /**
     * Gets the source rectangle.
     *
     * @return The source rectangle.
     */
    public final Rectangle getSourceRect()
    {
        return sourceRect.Clone();
    }
    /**
     * Sets the source rectangle.
     *
     * @param value The source rectangle.
     */
    public final void setSourceRect(Rectangle value)
    {
        value.CloneTo(sourceRect);
    }

    private final Rectangle destRect = new Rectangle();
    
    /**
     * Gets the destination rectangle.
     *
     * @return The destination rectangle.
     */
    public final Rectangle getDestRect()
    {
        return destRect.Clone();
    }
    /**
     * Sets the destination rectangle.
     *
     * @param value The destination rectangle.
     */
    public final void setDestRect(Rectangle value)
    {
        value.CloneTo(destRect);
    }

    private long layoutFlags;
    /**
     * Gets the layout flags.
     *
     * @return The layout flags.
     */
    public final long getLayoutFlags()
    {
        return layoutFlags;
    }
    /**
     * Sets the layout flags.
     *
     * @param value The layout flags.
     */
    public final void setLayoutFlags(long value)
    {
        layoutFlags = value;
    }

    private long unit = 1;
    /**
     * Gets the unit.
     *
     * @return The unit.
     */
    public final long getUnit()
    {
        return unit;
    }
    /**
     * Sets the unit.
     *
     * @param value The unit.
     */
    public final void setUnit(long value)
    {
        unit = value;
    }

    private long pixelFormatRef;
    /**
     * Gets the pixel format reference.
     *
     * @return The pixel format reference.
     */
    public final long getPixelFormatRef()
    {
        return pixelFormatRef;
    }
    /**
     * Sets the pixel format reference.
     *
     * @param value The pixel format reference.
     */
    public final void setPixelFormatRef(long value)
    {
        pixelFormatRef = value;
    }

    private long recordRef;
    /**
     * Gets the record reference.
     *
     * @return The record reference.
     */
    public final long getRecordRef()
    {
        return recordRef;
    }
    /**
     * Sets the record reference.
     *
     * @param value The record reference.
     */
    public final void setRecordRef(long value)
    {
        recordRef = value;
    }

    private ExtendedMetrics renderState;
    /**
     * Gets the render state.
     *
     * @return The render state.
     */
    public final ExtendedMetrics getRenderState()
    {
        return renderState;
    }
    /**
     * Sets the render state.
     *
     * @param value The render state.
     */
    public final void setRenderState(ExtendedMetrics value)
    {
        renderState = value;
    }

    private final Point origin = new Point();
    
    /**
     * Gets the origin.
     *
     * @return The origin.
     */
    public final Point getOrigin()
    {
        return origin.Clone();
    }
    /**
     * Sets the origin.
     *
     * @param value The origin.
     */
    public final void setOrigin(Point value)
    {
        value.CloneTo(origin);
    }

    public boolean isRecording = false;

    private GraphicsPath clipPath;
    /**
     * Gets the clip path.
     *
     * @return The clip path.
     */
    public final GraphicsPath getClipPath()
    {
        return clipPath;
    }
    /**
     * Sets the clip path.
     *
     * @param value The clip path.
     */
    public final void setClipPath(GraphicsPath value)
    {
        clipPath = value;
    }
    
    public final boolean hasClipPath()
    {
        return this.clipPath != null;
    }

    private GraphicsPath pendingPath;
    /**
     * Gets the pending path.
     *
     * @return The pending path.
     */
    public final GraphicsPath getPendingPath()
    {
        return this.pendingPath;
    }
    /**
     * Sets the pending path.
     *
     * @param value The pending path.
     */
    public final void setPendingPath(GraphicsPath value)
    {
        this.pendingPath = value;
    }

    private long textRef;
    /**
     * Gets the text reference.
     *
     * @return The text reference.
     */
    public final long getTextRef()
    {
        return textRef;
    }
    /**
     * Sets the text reference.
     *
     * @param value The text reference.
     */
    public final void setTextRef(long value)
    {
        textRef = value;
    }

    private LongPair outlineStyle;
    /**
     * Gets the outline style.
     *
     * @return The outline style.
     */
    public final LongPair getOutlineStyle()
    {
        return outlineStyle;
    }
    /**
     * Sets the outline style.
     *
     * @param value The outline style.
     */
    public final void setOutlineStyle(LongPair value)
    {
        outlineStyle = value;
    }

    private Region clipRegion = null;
    /**
     * Gets the clip region.
     *
     * @return The clip region.
     */
    public final Region getClipRegion()
    {
        return clipRegion;
    }
    /**
     * Sets the clip region.
     *
     * @param value The clip region.
     */
    public final void setClipRegion(Region value)
    {
        clipRegion = value;
    }

    private final GraphicsState2 clipState;
    
    private Bitmap bitmap = null;
    /**
     * Gets the bitmap.
     *
     * @return The bitmap.
     */
    public final com.aspose.drawing.Bitmap getBitmap()
    {
        return bitmap;
    }
    /**
     * Sets the bitmap.
     *
     * @param value The bitmap.
     */
    public final void setBitmap(com.aspose.drawing.Bitmap value)
    {
        bitmap = value;
        // Keeps the renderer's bitmap in step with this context when a renderer exists.
        if (drawingRenderer != null) drawingRenderer.setBitmap(bitmap);
    }

    private ObjectTable resources;
    /**
     * Gets the resources.
     *
     * @return The resources.
     */
    public final ObjectTable getResources()
    {
        return resources;
    }
    /**
     * Sets the resources.
     *
     * @param value The resources.
     */
    public final void setResources(ObjectTable value)
    {
        resources = value;
    }

    private RenderContext drawingRenderer;
    /**
     * Gets the renderer.
     *
     * @return The rendering data.
     */
    public final RenderContext getDrawingRenderer()
    {
        return drawingRenderer;
    }
    /**
     * Sets the rendering data.
     *
     * @param value The rendering data.
     */
    public final void setDrawingRenderer(RenderContext value)
    {
        drawingRenderer = value;
    }

    private Matrix worldTransform = new Matrix();
    /**
     * Gets the world transformation matrix.
     *
     * @return The world transformation matrix.
     */
    public final Matrix getWorldTransform()
    {
        // Returns a copy, but the setter stores the given matrix itself. Callers must not change a
        // matrix after passing it in.
        return worldTransform.deepClone();
    }
    /**
     * Sets the world transformation matrix.
     *
     * @param value The world transformation matrix.
     */
    public final void setWorldTransform(Matrix value)
    {
        // Marking dirty signals that the transform or clip changed since it was last applied.
        worldTransform = value;
        dirty = true;
    }

    protected float worldX;
    /**
     * Gets the world x.
     *
     * @return The world x.
     */
    public final float getWorldX()
    {
        return worldX;
    }
    /**
     * Sets the world x.
     *
     * @param value The world x.
     */
    public final void setWorldX(float value)
    {
        worldX = value;
    }

    protected float worldY;
    /**
     * Gets the world y.
     *
     * @return The world y.
     */
    public final float getWorldY()
    {
        return worldY;
    }
    /**
     * Sets the world y.
     *
     * @param value The world y.
     */
    public final void setWorldY(float value)
    {
        worldY = value;
    }

    protected Size logicalSize = new Size();
    
    /**
     * Gets the size of the logical.
     *
     * @return The size of the logical.
     */
    public final Size getLogicalSize()
    {
        return logicalSize.Clone();
    }
    /**
     * Sets the size of the logical.
     *
     * @param value The size of the logical.
     */
    public final void setLogicalSize(Size value)
    {
        value.CloneTo(logicalSize);
    }

    protected Size deviceSize = new Size();
    /**
     * Gets the size of the device.
     *
     * @return The size of the device.
     */
    public final Size getDeviceSize()
    {
        return deviceSize.Clone();
    }
    /**
     * Sets the size of the device.
     *
     * @param value The size of the device.
     */
    public final void setDeviceSize(Size value)
    {
        value.CloneTo(deviceSize);
    }

    /**
     * Gets the visible region.
     *
     * @return The visible region.
     */
    public final Region getVisibleRegion()
    {
        return clipState.getClip();
    }
    /**
     * Sets the visible region.
     *
     * @param value The visible region.
     */
    public final void setVisibleRegion(Region value)
    {
        clipState.setClip(value);
        dirty = true;
    }

    /**
     * Gets the meta region.
     *
     * @return The meta region.
     */
    public final Region getMetaRegion()
    {
        return clipState.getVisibleRegion();
    }
    
    /**
     * Sets the meta region.
     *
     * @param value The meta region.
     */
    public final void setMetaRegion(Region value)
    {
        clipState.setVisibleRegion(value);
        dirty = true;
    }

    /**
     * Gets the meta bounds.
     *
     * @return The meta bounds.
     */
    public final Rectangle getMetaBounds()
    {
        return clipState.getBounds();
    }
    
    /**
     * Sets the meta bounds.
     *
     * @param value The meta bounds.
     */
    public final void setMetaBounds(Rectangle value)
    {
        clipState.setBounds(value);
    }

    /**
     * Gets the meta transform.
     *
     * @return The meta transform.
     */
    public final Matrix getMetaTransform()
    {
        return clipState.getTransform();
    }
    
    /**
     * Sets the meta transform.
     *
     * @param value The meta transform.
     */
    public final void setMetaTransform(Matrix value)
    {
        clipState.setTransform(value);
    }

    private Matrix baseTransform = new Matrix();
    
    /**
     * Gets the base transform.
     *
     * @return The base transform.
     */
    public final Matrix getBaseTransform()
    {
        // Returns the stored matrix, not a copy, so changing it bypasses the dirty flag.
        return baseTransform;
    }
    
    /**
     * Sets the base transform.
     *
     * @param value The base transform.
     */
    public final void setBaseTransform(Matrix value)
    {
        baseTransform = value;
        dirty = true;
    }

    /**
     * Gets the meta world transform.
     *
     * @return The meta world transform.
     */
    public final Matrix getMetaWorldTransform()
    {
        return clipState.getWorldTransform();
    }
    
    /**
     * Sets the meta world transform.
     *
     * @param value The meta world transform.
     */
    public final void setMetaWorldTransform(Matrix value)
    {
        clipState.setWorldTransform(value);
    }

    /**
     * Gets the meta state.
     *
     * @return The meta state.
     */
    public final RenderSettings getMetaState()
    {
        return clipState.getSurface();
    }
    
    /**
     * Sets the meta state.
     *
     * @param value The meta state.
     */
    public final void setMetaState(RenderSettings value)
    {
        clipState.setSurface(value);
    }
    
    /**
     * Gets the combined transform of the base transform and the world transform.
     *
     * @return The combined transform.
     */
    public final Matrix getCombinedTransform()
    {
        // Starting from identity, the base transform is multiplied in first and the world
        // transform second. getWorldTransform returns a copy, so the stored world matrix is not
        // changed.
        Matrix transform = new Matrix();
        transform.multiply(getBaseTransform(), 1);
        transform.multiply(getWorldTransform(), 1);
        return transform;
    }

    /**
     * Gets the stack depth.
     *
     * @return The stack depth.
     */
    public final int getStackDepth()
    {
        return stateStack.size();
    }
    /**
     * Set by the transform and region setters. Nothing in this class clears it.
     */
    public boolean dirty;

    /**
     * Creates a stock object.
     *
     * @param index The index.
     * @return The object.
     */
    public final Object createStockObject(long index)
    {
        // The long is cast to int so values such as 0x80000004L become the same negative int as
        // the case labels. Callers mask refs to the low 32 bits first.
        switch ((int) index)
        {
            case 0x80000000: // WHITE_BRUSH
                return new SolidBrush(Color.getWhite());
            case 0x80000001: // LTGRAY_BRUSH
                return new SolidBrush(Color.fromArgb(255, 192, 192, 192));
            case 0x80000002: // GRAY_BRUSH
                return new SolidBrush(Color.fromArgb(255, 128, 128, 128));
            case 0x80000003: // DKGRAY_BRUSH
                return new SolidBrush(Color.fromArgb(255, 64, 64, 64));
            case 0x80000004: // BLACK_BRUSH
                return new SolidBrush(Color.getBlack());
            case 0x80000005: // NULL_BRUSH
                return null;
            case 0x80000006: // WHITE_PEN
            {
                    Matrix matrix = getCombinedTransform();
                    // The width is 2 divided by the sum of the absolute diagonal scale elements.
                    // This keeps the stock pen about one unit wide after transformation. Example:
                    // identity gives 2/(1+1)=1, and a uniform scale of 2 gives 2/(2+2)=0.5.
                    float width = 2 / (MathUtil.abs(matrix.getElements()[0]) + MathUtil.abs(matrix.getElements()[3]));
                    return new Pen(Color.getWhite(), width);
            }
            case 0x80000007: // BLACK_PEN
            {
                    Matrix matrix = getCombinedTransform();
                    float width = 2 / (MathUtil.abs(matrix.getElements()[0]) + MathUtil.abs(matrix.getElements()[3]));
                    return new Pen(Color.getBlack(), width);
            }
            case 0x80000008: // NULL_PEN
                return null;
            case 0x8000000a:
            case 0x8000000b:
            case 0x8000000c:
            case 0x8000000e:
            case 0x80000010:
            case 0x80000011:
                // All these stock font indices map to the default system font at size 12. Only
                // 0x8000000d differs, passing 1 as the third argument.
                return FontFactory.createFont(com.aspose.drawing.SystemFonts.getDefaultFont().getName(), 12, 0);
            case 0x8000000d:
                return FontFactory.createFont(com.aspose.drawing.SystemFonts.getDefaultFont().getName(), 12, 1);
            case 0x8000000f:
                throw new NotImplementedException();
            case 0x80000012: // DC_BRUSH
                return (getBrushRef() & 0xFFFFFFFFL) == 0x80000012L ? this.brush : getBrush();
            case 0x80000013: // DC_PEN
                return (getPenRef() & 0xFFFFFFFFL) == 0x80000013L ? this.pen : getPen();
        }
        return null;
    }

    /**
     * Updates the mapping matrix.
     */
    public final void updateMappingMatrix()
    {
        float ew = 0;
        float eh = 0;
        float mmPerInch = 25.4f;
        // The unit picks how world extents become scale factors. The y factor is negated in cases
        // 2 to 6, flipping the vertical axis. Any unit not listed returns without touching the
        // world transform.
        switch((int)getUnit())
        {
            case 1:
                    ew = 1;
                    eh = 1;
                    break;
            case 2:
                    // Example: worldX 100 gives ew 10 and worldY 50 gives eh -5.
                    ew = getWorldX() / 10.0f;
                    eh = -getWorldY() / 10.0f;
                    break;
            case 3:
                    ew = getWorldX() / 100.0f;
                    eh = -getWorldY() / 100.0f;
                    break;
            case 4:
                    // 25.4 is millimetres per inch. Example: worldX 100 gives ew 25.4.
                    ew = getWorldX() * mmPerInch / 100.0f;
                    eh = -getWorldY() * mmPerInch / 100.0f;
                    break;
            case 5:
                    ew = getWorldX() * mmPerInch / 1000.0f;
                    eh = -getWorldY() * mmPerInch / 1000.0f;
                    break;
            case 6:
                    // Example: worldX 1440 gives ew 25.4.
                    ew = getWorldX() * mmPerInch / 1440.0f;
                    eh = -getWorldY() * mmPerInch / 1440.0f;
                    break;
            case 7:
            case 8:
                    // A scale of 1 is used when either rectangle is empty, which avoids dividing
                    // by a zero destination size. Example: source width 200 over destination width
                    // 100 gives ew 2.
                    if (getSourceRect().isEmpty() || getDestRect().isEmpty())
                    {
                        ew = 1;
                    }
                    else
                    {
                        ew = (float)getSourceRect().getWidth() / getDestRect().getWidth();
                    }

                    if (getSourceRect().isEmpty() || getDestRect().isEmpty())
                    {
                        eh = 1;
                    }
                    else
                    {
                        eh = (float)getSourceRect().getHeight() / getDestRect().getHeight();
                    }

                    break;
            default:
                return;
        }
 
        // The offset makes the destination corner land on the source corner after scaling.
        // Example: dest x 10, ew 2 and source x 5 give ox -15, and 10*2-15 = 5.
        float ox = -getDestRect().getX() * ew + getSourceRect().getX();
        float oy = -getDestRect().getY() * eh + getSourceRect().getY();
 
        Matrix matrix = new Matrix();
        matrix.translate(ox, oy);
        matrix.scale(ew, eh);
        // Going through setWorldTransform also marks the context dirty.
        setWorldTransform(matrix);
    }

    /**
     * Plays the metafile record.
     * @param record The record.
     */
    public final void playMetafileRecord(LogFont2 record)
    {
        throw new NotImplementedException();
    }

    /**
     * Gets the brush for reference.
     *
     * @param brushRef The brush reference.
     * @return The brush.
     */
    public final Brush getBrushForRef(long brushRef)
    {
        // Resolves a brush for an explicit ref without touching the cached brush. Stock refs go
        // through createStockObject, and refs to other record types leave null.
        Brush b = null;
        if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(StockObject.class), brushRef))
        {
            b = (Brush)createStockObject(brushRef & 0xFFFFFFFFL);
        }
        else
        {
            Record o = getResources().getObject(brushRef);
            if (TypeHelper.isInstanceOf(o, LogBrush.class))
            {
                b = ((LogBrush)o).createBrush(this);
            }
            else if (TypeHelper.isInstanceOf(o, DibImage.class))
            {
                b = new TextureBrush(((DibImage)o).toBitmap(getPalette()));
            }
        }
        return b;
    }

    /**
     * Initializes a new instance of the {@link MetafileContext} class.
     *
     * @param state The state.
     */
    public MetafileContext(GraphicsState2 state)
    {
        clipState = state;
        // The renderer is created with this context and the shared clip state, so both see the
        // same state object.
        drawingRenderer = new RenderContext(this, state);
    }

    /**
     * Saves the state.
     */
    public final void saveState()
    {
        // Snapshots every state field into a DrawState pushed on the stack. The DrawState setter
        // names do not follow the fields they hold, so each pairing here must match the getter
        // used for it in restoreState.
        DrawState contextData = new DrawState();
        contextData.setBrushId(getRecordRef());
        contextData.setFillColor(getBackgroundColor());
        contextData.setStateKey(getPageRef());
        contextData.setTextureMode(getDrawMode());
        contextData.setBlendMode(getStretchMode());
        contextData.setOffset(getOrigin());
        contextData.setGeometry(getRenderState());

        // The meta region must be non-null here. It is deep-cloned so later clip changes do not
        // alter the snapshot.
        Region activeRegion = getMetaRegion();
        contextData.setClipRegion(activeRegion.deepClone());
        
        contextData.setClipBounds(getMetaBounds());
        contextData.setVisibleRegion(getClipRegion());
        contextData.setStyleId(getLayoutFlags());
        contextData.setSequenceNo(getTextRef());

        contextData.setFontId(getPixelFormatRef());
        contextData.setPathId(getUnit());
        contextData.setOpacity(getScale());
        contextData.setStateFlags(getMapFlags());
        contextData.setOrigin(getPathStartPoint());
        contextData.setLineStyle(getMapMode());

        contextData.setTargetHandle(getColorSpaceRef());
        contextData.setSourceHandle(getPaletteRef());
        contextData.setPixelHandle(getPenRef());
        contextData.setClipHandle(getBrushRef());
        contextData.setRegionHandle(getFontRef());
        // These getters resolve lazily, so saving builds any pen, brush, font, palette or color
        // space not yet created. It can throw for an unknown resource type, the same as drawing
        // would.
        contextData.setPen(getPen());
        contextData.setBrush(getBrush());
        contextData.setFont(getFont());
        contextData.setFxState(getPalette());
        contextData.setUserData(getColorSpace());

        contextData.setPath(getPendingPath());
        
        contextData.setHatchStyle(getPolyMode());
        contextData.setFillMode(getClipFlags());
        contextData.setBackgroundColor(getForegroundColor());
        contextData.setGraphicsInfo(getOutlineStyle());

        contextData.setViewBounds(getSourceRect());
        contextData.setDestBounds(getDestRect());
        contextData.setTransform(getBaseTransform().deepClone());
        // The resource table is copied so restoreState can compare the objects at the saved
        // handles against whatever the table holds then.
        contextData.setCurrentStep(getResources().copy());
        contextData.setImageEffect(getDrawingRenderer());
        stateStack.push(contextData);
    }
    
    /**
     * Restores the state.
     *
     * @param savedDc The saved device context index.
     */
    public final void restoreState(int savedDc)
    {
        DrawState contextData = null;
        // With savedDc of zero or more, entries are popped until the depth equals savedDc, and the
        // last one popped is applied. Example: depth 5 and savedDc 2 pop three entries and apply
        // the third, leaving depth 2. savedDc must be below the current depth, so 0 on an empty
        // stack throws.
        if (savedDc >= 0)
        {
            if (getStackDepth() <= savedDc) throw new ArgumentException("savedDc greater than number of elements in the stack");
            
            while (getStackDepth() > savedDc)
            {
                contextData = stateStack.pop();
            }
        }
        else if (savedDc < 0)
        {
            // A negative savedDc pops that many entries from the top, for example -1 pops just the
            // most recent save. It stops early when the stack empties. If nothing was popped, no
            // state changes.
            while (savedDc < 0)
            {
                if (getStackDepth() > 0) contextData = stateStack.pop();
                else break;
                savedDc++;
            }
        }

        if (contextData != null)
        {
            setRecordRef(contextData.getBrushId());
            setBackgroundColor(contextData.getFillColor());
            setPageRef(contextData.getStateKey());
            setDrawMode(contextData.getTextureMode());
            setStretchMode(contextData.getBlendMode());
            setOrigin(contextData.getOffset());

            setRenderState(contextData.getGeometry());
            // Cloned so the live meta region does not share an instance with the snapshot.
            setMetaRegion(contextData.getClipRegion().deepClone());
            setClipRegion(contextData.getVisibleRegion());
            setLayoutFlags(contextData.getStyleId());
            setTextRef(contextData.getSequenceNo());

            setPixelFormatRef(contextData.getFontId());
            setUnit(contextData.getPathId());
            setScale(contextData.getOpacity());
            setMapFlags(contextData.getStateFlags());
            setPathStartPoint(contextData.getOrigin());
            setMapMode(contextData.getLineStyle());

            //check if pen object same as saved
            Record currentPenObject = getResources().getObject(contextData.getPixelHandle());
            Record savedPenObject = contextData.getCurrentStep().getObject(contextData.getPixelHandle());
            if (savedPenObject != null && savedPenObject.equals(currentPenObject))
            {
                // The ref setter clears the cached pen, so it must come before setPen. Reversed,
                // the restored pen would be wiped and rebuilt later from the handle.
                setPenRef(contextData.getPixelHandle());
                setPen(contextData.getPen());
            }    

            //check if Brush object same as saved
            Record currentBrushObject = getResources().getObject(contextData.getClipHandle());
            Record savedBrushObject = contextData.getCurrentStep().getObject(contextData.getClipHandle());
            if (savedBrushObject != null && savedBrushObject.equals(currentBrushObject))
            {
                setBrushRef(contextData.getClipHandle());
                setBrush(contextData.getBrush());
            }

            setColorSpaceRef(contextData.getTargetHandle());
            setPaletteRef(contextData.getSourceHandle());
            // Each ref setter here clears its cached object. The setFont, setPalette and
            // setColorSpace calls below must therefore follow the ref setters, or the restored
            // objects would be discarded.
            setFontRef(contextData.getRegionHandle());
            setFont(contextData.getFont());

            setPalette(contextData.getFxState());
            setColorSpace(contextData.getUserData());

            setPendingPath(contextData.getPath());
            
            setPolyMode(contextData.getHatchStyle());
            setClipFlags(contextData.getFillMode());
            setForegroundColor(contextData.getBackgroundColor());
            setOutlineStyle(contextData.getGraphicsInfo());

            setSourceRect(contextData.getViewBounds());
            setDestRect(contextData.getDestBounds());
            // Cloned so the restored base transform does not share a matrix with the popped
            // snapshot.
            setBaseTransform(contextData.getTransform().deepClone());
            setDrawingRenderer(contextData.getImageEffect());
        }
    }
}
