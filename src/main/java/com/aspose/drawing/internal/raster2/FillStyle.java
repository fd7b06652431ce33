package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.geometry3.DataMap;
import com.aspose.drawing.internal.collections.ReadOnlyList;
import com.aspose.drawing.internal.uri.Action;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/** 
 Describes the style applied when filling, stroking or drawing text.
*/
public class FillStyle
{

    

    /** 
     Creates a style with default settings.
    */
    
    public FillStyle()
    {
        // Transform, paths, filter, text source and intersection test start as null. A zero font
        // size makes the shadow and outline offsets zero.
        this.active = false;
        this.setFillRule(0);
        this.color = new Color32();
        this.width = 0.0F;
        this.miterLimit = DEFAULT_MITER;
        this.join = 0;
        this.dashPhase = 0;
        this.brush = null;
        this.setFlags(0);
        this.setMargin(0);
    }
    
    /** 
     Copy constructor.
    
     @param v The object to copy from.
    */
    
    public FillStyle(FillStyle v)
    {
        // The color is copied into a new Color32. Paths, transform, brush, filter and intersection
        // test are shared references. Vertical, font and text layout settings are not carried over
        // and keep their defaults.
        this.active = v.active;
        this.setFillRule(v.getFillRule());
        this.color = new Color32(v.color);
        this.width = v.width;
        this.miterLimit = v.miterLimit;
        this.join = v.join;
        this.setStrokePath(v.getStrokePath());
        this.setSourcePath(v.getSourcePath());
        this.dashPhase = v.dashPhase;
        this.transform = v.getTransform();
        this.brush = v.brush;
        this.setIntersectionTest(v.getIntersectionTest());
        this.setFlags(v.getFlags());
        this.setMargin(v.getMargin());
        this.setFilter(v.getFilter());
    }
    
    /**
     * Printable ASCII (32 to 126) and Latin-1 from 160 to 255. Control codes and 127 to 159 count
     * as non-printable.
     */
    private static boolean isPrintable(int code)
    {
        return ((code >= 32) && (code <= 126)) || 
            ((code >= 160) && (code <= 255));
    }
    
    public final int getAlpha()
    {
        return this.color.getAlpha();
    }
    
    
    /** 
     The default miter limit.
    */
    
    public static final float DEFAULT_MITER = 4.0f;
    
    public final boolean isActive()
    {
        return this.active;
    }
    
    public final void setActive(boolean value)
    {
        this.active = value;
    }
    
    private boolean active;
    
    private int flags;
    
    public final int getFlags()
    {
        return this.flags;
    }
    
    
    
    public final void setFlags(int value)
    {
        this.flags = value;
    }
    
    private boolean vertical;
    
    public final boolean isVertical()
    {
        return this.vertical;
    }
    
    
    
    public final void setVertical(boolean value)
    {
        this.vertical = value;
    }
    

    /**
     * The paint style: 0 fills the path, 1 and 2 stroke it (StrokeStyle tells the two apart by
     * the handling of a zero width). Kept in the fill rule field, which the copy constructor
     * carries over.
     *
     * @return the style
     */
    public final int getStyle()
    {
        return this.fillRule;
    }

    public final void setStyle(int value)
    {
        this.fillRule = value;
    }

    /**
     * Same as getStyle: PaintAdapter sets 0 for a brush and 1 for a pen.
     *
     * @return the style
     */
    public final int getFillMode()
    {
        return this.fillRule;
    }

    public final void setFillMode(int value)
    {
        this.fillRule = value;
    }

    /**
     * Whether edges are anti-aliased (the smoothing mode and text rendering hint set it).
     *
     * @return true for anti-aliased painting
     */
    public final boolean isAntiAlias()
    {
        return this.active;
    }

    public final void setAntiAlias(boolean value)
    {
        this.active = value;
    }

    /**
     * The line cap type of both ends (0 butt, 1 round, 2 square; PaintAdapter sets 2 for a
     * one-pixel pen with a dash cap). Shares the dash phase field.
     *
     * @return the cap type
     */
    public final int getLineCap()
    {
        return this.dashPhase;
    }

    public final void setStartCapType(int value)
    {
        this.dashPhase = value;
    }

    /**
     * The outline drawn at the start of each open figure, in units of the pen width; null for
     * none.
     *
     * @return the start cap path
     */
    public final PathData getStartCap()
    {
        return this.outline;
    }

    public final PathData getCapPath()
    {
        return this.outline;
    }

    public final void setCapPath(PathData value)
    {
        this.outline = value;
    }

    /**
     * The outline drawn at the end of each open figure, in units of the pen width; null for none.
     *
     * @return the end cap path
     */
    public final PathData getEndCap()
    {
        return this.sourcePath;
    }

    public final PathData getEndCapPath()
    {
        return this.sourcePath;
    }

    public final void setEndCapPath(PathData value)
    {
        this.sourcePath = value;
    }

    /**
     * The dash effect that cuts the path into dashes before stroking; null for a solid line.
     *
     * @return the dash effect
     */
    public final IntersectionTest getDashPattern()
    {
        return this.intersection;
    }

    public final void setDashEffect(IntersectionTest value)
    {
        this.intersection = value;
    }

    /**
     * The compositing mode: 0 blends over the destination, 1 overwrites it. Shares the margin
     * field, which the copy constructor carries over.
     *
     * @return the compositing mode
     */
    public final int getCompositingMode()
    {
        return this.margin;
    }

    public final void setCompositingMode(int value)
    {
        this.margin = value;
    }

    /**
     * Same as getCompositingMode: 1 makes the alpha fill overwrite pixels instead of blending.
     *
     * @return the compositing mode
     */
    public final int getRenderingMode()
    {
        return this.margin;
    }

    /**
     * The scale that cap paths and dash lengths are given in: the pen width.
     *
     * @return the width
     */
    public final float getBaseScale()
    {
        return this.width;
    }

    /**
     * The stroke scale (the width) that decides whether a stroke is a thin line.
     *
     * @return the width
     */
    public final float getScale()
    {
        return this.width;
    }

    /**
     * True when the stroke has neither dashes nor cap paths, so a thin line can be drawn directly.
     *
     * @return whether the stroke is plain
     */
    public final boolean isSimple()
    {
        return this.intersection == null && this.outline == null && this.sourcePath == null;
    }

    /**
     * The colour filter laid over the paint (image attributes); null for none.
     *
     * @return the filter
     */
    public final PixelFilter getMask()
    {
        return this.filter;
    }

    /**
     * The string format flags (PaintAdapter copies them through setFlags).
     *
     * @return the format flags
     */
    public final int getFormatFlags()
    {
        return this.flags;
    }

    /**
     * The horizontal text alignment (0 near, 1 centre, 2 far), as setAlignment stores it.
     *
     * @return the alignment
     */
    public final int getHorizontalAlignment()
    {
        return this.alignment;
    }

    /**
     * Whether text runs vertically.
     *
     * @return true for vertical text
     */
    public final boolean isVerticalText()
    {
        return this.vertical;
    }

    public final void setVerticalText(boolean value)
    {
        this.vertical = value;
    }

    /**
     * The tab width, from the string format's first tab stop in pixels (set as the spacings).
     *
     * @return the tab width, or no value
     */
    public final Nullable<Float> getTabStops()
    {
        return this.spacings;
    }

    /**
     * The vertical text alignment (0 near, 1 centre, 2 far).
     */
    private int lineAlignment;

    public final int getLineAlignment()
    {
        return this.lineAlignment;
    }

    public final void setLineAlignment(int value)
    {
        this.lineAlignment = value;
    }

    /**
     * The alignment a string format starts from: near (0).
     *
     * @return 0
     */
    public final int getDefaultAlignment()
    {
        return 0;
    }

    /**
     * Whether glyph outlines are hinted (the text rendering hint sets it).
     */
    private boolean hinting;

    public final void setHinting(boolean value)
    {
        this.hinting = value;
    }

    /**
     * The brush's source region (left, top, right, bottom); -1 in all four for the whole source.
     */
    private final int[] region = {-1, -1, -1, -1};

    public final void setRegion(int left, int top, int right, int bottom)
    {
        this.region[0] = left;
        this.region[1] = top;
        this.region[2] = right;
        this.region[3] = bottom;
    }

    /**
     * 1 when the brush's own alpha is applied (texture brushes), else 0.
     */
    private int opacityMode;

    public final void setOpacityMode(int value)
    {
        this.opacityMode = value;
    }

    /** 
     The fill rule.
    */
    
    private int fillRule;
    
    public final int getFillRule()
    {
        return this.fillRule;
    }
    
    
    
    public final void setFillRule(int value)
    {
        this.fillRule = value;
    }
    
    /** 
     The width.
     @see #getWidth()
    */
    
    private float width;
    
    /** 
     Gets or sets the width.
    
     @return The value.
    */
    
    
    public final float getWidth()
    {
        return this.width;
    }
    
    
    
    public final void setWidth(float w)
    {
        // Zero is allowed. Only negative widths throw.
        if (w < 0)
        {
            throw new ArgumentOutOfRangeException("width", 
                "Negative width.");
        }
        
        this.width = w;
    }
    
    /** 
     The miter limit.
     @see #getMiterLimit()
    */
    
    private float miterLimit;
    
    /** 
     Gets or sets the miter limit.
    
     @return The value.
    */
    
    public final float getMiterLimit()
    {
        return this.miterLimit;
    }
    
    public final void setMiterLimit(float miter)
    {
        if (miter < 0)
        {
            throw new ArgumentOutOfRangeException("Negative miter.");
        }
        
        this.miterLimit = miter;
    }
    
    /** 
     The join type to use at vertices.
    */
    
    private int join;
    
    /** 
     Gets or sets the join type to use at vertices.
    
     @return The value.
    */
    
    public final int getJoin()
    {
        return this.join;
    }
    
    
    
    public final void setJoin(int value)
    {
        this.join = value;
    }
    
    private PathData outline;
    
    public final PathData getStrokePath()
    {
        return this.outline;
    }
    
    
    public final void setStrokePath(PathData value)
    {
        this.outline = value;
    }
    
    private PathData sourcePath;
    
    public final PathData getSourcePath()
    {
        return this.sourcePath;
    }
    
    
    public final void setSourcePath(PathData value)
    {
        this.sourcePath = value;
    }
    
    private int dashPhase;
    
    public final int getDashPhase()
    {
        return this.dashPhase;
    }
    
    
    
    public final void setDashPhase(int value)
    {
        this.dashPhase = value;
    }
    
    /** 
     The transform.
     @see #getTransform()
    */
    
    private Matrix2 transform;
    
    /** 
     Gets or sets the transform.
    
     @return The value.
    */
    
    public final Matrix2 getTransform()
    {
        return this.transform;
    }
    
    
    public final void setTransform(Matrix2 value)
    {
        this.transform = value;
    }
    
    
    
    /** 
     Brush instance.
    */
    
    private BrushBase brush;
    
    /** 
     Gets or sets the brush.
    
     @return The value.
    */
    
    public final BrushBase getBrush()
    {
        return this.brush;
    }
    
    
    public final void setBrush(BrushBase value)
    {
        this.brush = value;
    }
    
    /** 
     Filter instance.
    */
    
    private PixelFilter filter;
    
    /** 
     Gets or sets the filter.
    
     @return The value.
    */
    
    public final PixelFilter getFilter()
    {
        return this.filter;
    }
    
    
    public final void setFilter(PixelFilter value)
    {
        this.filter = value;
    }
    
    /** 
     The source of font related data.
    */
    
    private TextSource textSource;
    
    /** 
     Gets or sets the instance providing access to font related data.
    
     @return The value.
    */
    
    public final TextSource getTextSource()
    {
        return this.textSource;
    }
    
    
    public final void setTextSource(TextSource value)
    {
        this.textSource = value;
    }
    
    /** 
     The font size.
     @see #getFontSize()
    */
    
    private float fontSize;
    
    /** 
     Gets or sets the font size.
    
     @return The value.
    */
    
    
    public final float getFontSize()
    {
        return this.fontSize;
    }
    
    
    
    public final void setFontSize(float value)
    {
        this.fontSize = value;
    }
    
    /** 
     The font weight.
     @see #isBold()
    */
    
    private boolean bold;
    
    /** 
     Gets or sets the value indicating whether the font is bold.
    
     @return The value.
    */
    
    public final boolean isBold()
    {
        return this.bold;
    }
    
    
    
    public final void setBold(boolean value)
    {
        this.bold = value;
    }
    
    /** 
     The paragraph alignment.
     @see #getAlignment()
    */
    
    private int alignment;
    
    /** 
     Gets or sets the paragraph alignment, where 0 means left and 2 means right.
    
     @return The value.
    */
    
    
    public final int getAlignment()
    {
        return this.alignment;
    }
    
    
    
    public final void setAlignment(int value)
    {
        this.alignment = value;
    }
    
    private int spacing;
    
    public final int getSpacing()
    {
        return this.spacing;
    }
    
    
    
    public final void setSpacing(int value)
    {
        this.spacing = value;
    }
    
    private int indent;
    
    public final int getIndent()
    {
        return this.indent;
    }
    
    
    
    public final void setIndent(int value)
    {
        this.indent = value;
    }
    
    private int margin;
    
    public final int getMargin()
    {
        return this.margin;
    }
    
    
    
    public final void setMargin(int value)
    {
        this.margin = value;
    }
    
    /** 
     The object incorporating the intersection tests.
    */
    
    private IntersectionTest intersection;
    
    /** 
     Gets or sets the object incorporating the intersection tests.
    
     @return The test.
    */
    
    public final IntersectionTest getIntersectionTest()
    {
        return this.intersection;
    }
    
    
    public final void setIntersectionTest(IntersectionTest value)
    {
        this.intersection = value;
    }
    
    
    
    
    private boolean extraSpacing;
    
    public final boolean hasExtraSpacing()
    {
        return this.extraSpacing;
    }
    
    
    public final void setExtraSpacing(boolean value)
    {
        this.extraSpacing = value;
    }
    
    private boolean reversed;
    
    public final boolean isReversed()
    {
        return this.reversed;
    }
    
    
    
    public final void setReversed(boolean value)
    {
        this.reversed = value;
    }

    /**
     * Whether kerning applies between glyphs: the flag that measureText hands TextLayouter first,
     * kept in the bold field.
     *
     * @return the kerning flag
     */
    public final boolean getFont()
    {
        return this.bold;
    }

    /**
     * Whether glyph positions snap to whole pixels: the flag that measureText hands TextLayouter
     * second, kept in the vertical field.
     *
     * @return the snapping flag
     */
    public final boolean isSnapToPixels()
    {
        return this.vertical;
    }

    public final void setSnapToPixels(boolean value)
    {
        this.vertical = value;
    }

    /**
     * Whether glyph advances are widened for layout: the flag that measureText hands TextLayouter
     * third, kept in the reversed field.
     *
     * @return the widening flag
     */
    public final boolean getFontMetrics()
    {
        return this.reversed;
    }

    /**
     * The extra height of a block of lines: the shadow offset with extra spacing, as measureText
     * adds it, else 0.
     *
     * @return the extra spacing
     */
    public final float getLineSpacing()
    {
        return this.hasExtraSpacing() ? this.getShadowOffset() : 0;
    }

    /**
     * The image sampling quality: 0 nearest neighbour, 1 bilinear, 2 bilinear with mipmaps, 3
     * bicubic (SamplingState.setup reads it). Kept in bits 16 and 17 of the flags field, above
     * the string format flags, which the copy constructor carries over.
     */
    public final int getFilterLevel()
    {
        return (this.flags >> 16) & 3;
    }

    public final void setFilterLevel(int value)
    {
        this.flags = (this.flags & ~0x30000) | ((value & 3) << 16);
    }
    
    private Nullable<Float> spacings = new Nullable<Float>();
    
    public final Nullable<Float> getSpacings()
    {
        return this.spacings;
    }
    
    public final void setSpacings(Nullable<Float> value)
    {
        this.spacings = value;
    }
    
    
    /** 
     The color.
    */
    
    private final Color32 color;
    
    /** 
     Gets a copy of the color.
    
     @return The instance.
    */
    
    public final Color32 copyColor()
    {
        return new Color32(this.color);
    }
    
    
    
    /** 
     Copies all color components into this style.
     The source object keeps its state.
    */
    
    public final void setColor(Color32 value)
    {
        this.color.copyFrom(value);
    }
    
    
    public final void setColorComponents(int r, int g, int b, int a)
    {
        // Each component keeps its low 8 bits, so 300 becomes 44 and -1 becomes 255.
        this.color.setComponents((byte)(r & 0xff), (byte)(g & 0xff), 
            (byte)(b & 0xff), (byte)(a & 0xff));
    }
    
    /**
     * Stroking runs in untransformed space: the path is mapped through the inverse transform,
     * stroked, then mapped back. Returns false when nothing was stroked (a hairline: zero width),
     * result then holding a fallback that is drawn as lines.
     */
    public final boolean strokeInto(PathData input, PathData result)
    {
        // Runs the optional intersection test and inverse transform before
        // stroking. If stroking fails, the input is copied to the result.
        StrokeStyle stroke = new StrokeStyle(this);
        PathData path = new PathData();
        // Work on a copy so input stays untouched and can serve as the fallback.
        path.copyFrom(input);
        PathData clipped = new PathData();
        if ((this.getIntersectionTest() != null) && 
            this.getIntersectionTest()
            .intersects(clipped, input, stroke, FloatRectangle.EMPTY))
        {
            // clipped now holds the clipped path, so a fresh buffer is needed for the transform
            // output.
            path = clipped;
            clipped = new PathData();
        }
        
        
        Matrix2 matrix = this.getTransform();
        boolean invertible = false;
        // A missing or non-invertible transform skips both the inverse and the final mapping back.
        if (matrix != null)
        {
            Matrix2 inverse = new Matrix2();
            invertible = matrix.invert(inverse);
            if (invertible)
            {
                path.transform(inverse, clipped);
                path = clipped;
            }
            
        }
        
        
        boolean stroked = stroke.strokeTo(path, result);
        if (!stroked)
        {
            // If the inverse was applied, fall back to the inverse-mapped path so the mapping
            // below restores the original coordinates. Otherwise copy the unclipped input.
            if (path == clipped)
            {
                result.assign(clipped);
            }
            else
            {
                result.copyFrom(input);
            }
            
        }
        
        if (invertible)
        {
            result.transform(matrix, clipped);
            result.copyFrom(clipped);
        }
        
        
        return stroked;
    }
    
    
    public final DataMap createKey(Matrix2 worldMat)
    {
        DataMap dic = new DataMap();
        dic.put(1936876899L, StyleKeys.create(this, worldMat));
        return dic;
    }
    
    
    public final TextSize measureText(String s, 
        FloatRectangle bounds, int[] charsFitted, 
        int[] linesFilled)
    {
        // The outputs are single-slot arrays. They are reset first, so empty text reports zero
        // characters and zero lines.
        charsFitted[0] = 0;
        linesFilled[0] = 0;
        
        if (StringFormatter.isNullOrEmpty(s))
        {
            return TextSize.empty();
        }
        
        
        DataMap key = this.createKey(new Matrix2());
        TextSource src = this.getTextSource();
        GlyphCache cache = GlyphCache.obtain(src, key);
        
        LayoutMetrics metrics = cache.getDrawHandle();
        
        ReadOnlyList<TextRunSequence> lines = new TextLayouter(cache, 
        this.isBold(), this.isVertical(), 
        this.isReversed(), this.getFormatFlags(), 0, 
        this.getSpacings())
        .layoutLines(s, bounds);
        
        float maxWidth = 0;
        float height;
        // With no laid-out lines, the height of one full line is still reported.
        if (lines.size() == 0)
        {
            height = measureRun(metrics, 1, false);
        }
        else
        {
            // A non-positive bounds height means there is no vertical limit.
            float maxLines = bounds.getHeight() > 0?bounds.getHeight() : Float.MAX_VALUE;
            boolean oneLine = true;
            // oneLine stays true only when every character is printable. In that case a single
            // line measures ascent plus descent.
            for (int i = 0; i < s.length();  i++)
            {
                char c = s.charAt(i);
                oneLine = oneLine && isPrintable(c);
                if (!oneLine)
                {
                    break;
                }
                
                
            }
            
            boolean clipped = false;
            for (int i = 0; i < lines.size() && !clipped;  i++)
            {
                TextRunSequence r = (TextRunSequence)lines.get_Item(i);
                boolean allowOver;
                // A lone run with one non-empty line and no trailing text may exceed the limit, so
                // such a line is never clipped away.
                allowOver = (lines.size() == 1) &&
                (r.getRuns().size() == 1) && 
                ((r.getText()).getLength() > 0) && 
                ((r.getFallbackText()).getLength() == 0);
                
                
                Iterator iterator = r.getRuns().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        TextLine line = (TextLine)iterator.next();
                        // Stop at the first line whose cumulative height would pass the limit. For
                        // example, a limit of 40 with line height 15 and no extra spacing allows
                        // two lines, since three need 45.
                        if (!(maxLines - 
                            measureRun(metrics, linesFilled[0] + 1, 
                            oneLine) >= 0) && 
                            !allowOver)
                        {
                            clipped = true;
                            break;
                        }
                        
                        
                        if (line.getWidth() > maxWidth)
                        {
                            maxWidth = line.getWidth();
                        }
                        
                        ++linesFilled[0];
                    }
                    
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
                    }
                    
                }
                
                // A run's characters count only when all its lines fit. Lines placed before a clip
                // still count in linesFilled.
                if (!clipped)
                {
                    charsFitted[0] += r.getText().getLength();
                    charsFitted[0] += r.getFallbackText().getLength();
                }
                
            }
            
            height = 
            measureRun(metrics, linesFilled[0], oneLine);
        }
        
        // A zero height, or one above a positive limit, is replaced by the limit.
        if ((bounds.getHeight() > 0) && ((height > bounds.getHeight()) || 
            (height == 0)))
        {
            height = bounds.getHeight();
        }
        
        
        if ((bounds.getWidth() > 0) && (maxWidth > bounds.getWidth()))
        {
            maxWidth = bounds.getWidth();
        }
        
        
        // Extra spacing adds fontSize / 3, for example 4 for size 12, but only when some
        // characters fit.
        if (this.hasExtraSpacing() && (charsFitted[0] > 0))
        {
            maxWidth += this.getOutlineOffset();
        }
        
        
        return TextSize.of(maxWidth, height);
    }
    
    
    public final Region2[] getGlyphRegions(String s, 
        FloatRectangle bounds, 
        IntRange[] ranges)
    {
        // Empty text or no ranges gives an empty array. Otherwise there is exactly one region per
        // range, and it is empty when no glyph matched.
        if (StringFormatter.isNullOrEmpty(s) || (ranges.length == 0))
        {
            return new Region2[0];
        }
        
        
        DataMap key = this.createKey(new Matrix2());
        TextSource src = this.getTextSource();
        GlyphCache cache = GlyphCache.obtain(src, key);
        
        LayoutMetrics metrics = cache.getDrawHandle();
        Dictionary clusterMap = 
            new TextLayout(cache, this).layoutSegments(s, bounds);
        
        
        Region2[] regions = new Region2[ranges.length];
        for (int count = 0; count < ranges.length;  count++)
        {
            IntRange range = ranges[count];
            Region2 region = null;
            int start;
            int end;
            if (range.getLength() > 0)
            {
                start = range.getStart();
                end = start + range.getLength();
            }
            else
            {
                // A negative length extends the range backwards from its start.
                start = range.getStart() + range.getLength();
                // For example, start 5 with length -3 covers indices 2 to 4. Length 0 covers
                // nothing.
                end = range.getStart();
            }
            
            
            for (int i = start; i < end;  i++)
            {
                StateNode[] nodeRef = { null };
                
                
                // Indices without a cluster entry are skipped. An entry may chain several glyph
                // nodes.
                boolean found = clusterMap.tryGetValue(i, nodeRef);
                StateNode node = nodeRef[0];
                
                
                if (found)
                {
                    for (;node != null; node = node.getNext()) {
                        IntRect r = new IntRect();
                        // The box starts at position minus advance and is scaleX wide. Vertically
                        // it runs from baseline minus ascent to baseline plus descent. Each edge
                        // is rounded to an int.
                        r.setBounds(
                            TypeHelper.castToInt32(MathUtil.round(node.getPayload().getPosition().left - 
                            (node.getPayload()).getGlyph().getAdvance())), 
                            TypeHelper.castToInt32(MathUtil.round(node.getPayload().getBaseline() - metrics.getAscent())),
                            
                            TypeHelper.castToInt32(MathUtil.round(
                            (node.getPayload()).getPosition().left - 
                            (node.getPayload()).getGlyph().getAdvance() + 
                            (node.getPayload()).getGlyph().getScaleX()
                            )), 
                            TypeHelper.castToInt32(MathUtil.round(
                            node.getPayload().getBaseline() + metrics.getDescent())));
                        
                        if (region == null)
                        {
                            region = new Region2(r);
                        }
                        else
                        {
                            region.combineWithRect(r, Region2.UNION);
                        }
                        
                    }
                }
                
                
            }
            
            
            if (region == null)
            {
                region = new Region2();
            }
            
            regions[count] = region;
        }
        
        
        return regions;
    }
    
    
    
    public final PathData textToPath(String s, FloatRectangle bounds)
    {
        DataMap key = this.createKey(new Matrix2());
        // Single-slot arrays let the anonymous Action use these values, since captured locals must
        // be effectively final.
        GlyphCache[] cacheResult = new GlyphCache[1];
        cacheResult[0] = 
        GlyphCache.obtain(this.getTextSource(), key);
        
        
        TextLayout layout = new TextLayout(cacheResult[0], this);
        PathData[] result = { new PathData() };
        List placements = layout.layoutText(s, bounds);
        // No placements yields an empty path. Decoration rectangles are added after all glyph
        // outlines.
        if (placements != null)
        {
            placements.forEach(new Action<GlyphPlacement>() {
                @Override
                public void invoke(GlyphPlacement p) {
                    PathData glyphPath = glyphToPath(p, cacheResult[0]);
                    // Glyphs without an outline are skipped.
                    if (glyphPath != null)
                    {
                        result[0].addPath(glyphPath, 0);
                    }
                }
            });
            
            Iterator iterator = TextLayout.buildDecorationBoxes(placements, 
            cacheResult[0].getDrawHandle(), 
            this.getTextSource().getOptions()).iterator();
            try
            {
                while (iterator.hasNext())
                {
                    IntRect r = (IntRect)iterator.next();
                    FloatRectangle b = new FloatRectangle();
                    b.copyFrom(r);
                    result[0].addRectangle(b);
                }
                
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
                
            }
            
        }
        
        
        return result[0];
    }
    
    
    /**
     * Translates the cached outline to the placement origin, writing into a new path.
     */
    private PathData glyphToPath(GlyphPlacement run, 
        GlyphCache cache)
    {
        PathData glyph = cache.getGlyphPath(run.getGlyphIndex());
        if (glyph == null)
        {
            return null;
        }
        
        
        PathData transformed = new PathData();
        Matrix2 transform = new Matrix2();
        transform.translate(run.getOrigin().left, run.getOrigin().top);
        glyph.transform(transform, transformed);
        return transformed;
    }
    
    
    private float measureRun(LayoutMetrics metrics, int count, 
        boolean allPrintable)
    {
        // Zero or negative counts measure 0.
        if (count <= 0)
        {
            return 0;
        }
        
        
        // For example, ascent 10 and descent 3 give 13 for one printable line. A line height of 15
        // gives 45 for three lines.
        float height = 
            (count == 1) && allPrintable?
        (metrics.getAscent() + metrics.getDescent()) : 
        metrics.getLineHeight() * count;
        
        
        if (this.hasExtraSpacing())
        {
            // Adds fontSize / 8, for example 2 for size 16.
            height += this.getShadowOffset();
        }
        
        
        return height;
    }
    
    
    
    public final float getShadowOffset()
    {
        return this.fontSize / 8;
    }
    
    
    public final float getOutlineOffset()
    {
        return this.fontSize / 3;
    }
    
    
    /**
     * Changes and returns the given bounds, and only does so with extra spacing. Alignment 0 moves
     * the left edge and alignment 2 the right edge. Other alignments leave zero-width and narrow
     * bounds unchanged.
     */
    public final FloatRectangle adjustBounds(FloatRectangle bounds, Matrix2 worldMat, Matrix2 destWorldMat)
    {
        if (this.hasExtraSpacing())
        {
            float offset = this.scaleAdjust(worldMat, destWorldMat);
            // A zero-width box is shifted, not resized. For example, left 10 with offset 2 becomes
            // a zero-width box at 12.
            if (bounds.getWidth() == 0.0F)
            {
                if (this.getAlignment() == 0)
                {
                    bounds.left += offset;
                    bounds.right = bounds.left;
                }
                else if (this.getAlignment() == 2)
                {
                    bounds.right -= offset;
                    bounds.left = bounds.right;
                }
            }
            else if (bounds.getWidth() > offset * 2.0F)
            {
                // Bounds wider than twice the offset are inset horizontally. Widths between the
                // offset and twice the offset only move the aligned edge. Narrower bounds stay as
                // they are.
                bounds.inflate(-offset, 0.0F);
            }
            else if (bounds.getWidth() > offset)
            {
                if (this.getAlignment() == 0)
                {
                    bounds.left += offset;
                }
                else if (this.getAlignment() == 2)
                {
                    bounds.right -= offset;
                }
                
            }
            
            
        }
        
        
        return bounds;
    }
    
    
    private float scaleAdjust(Matrix2 worldMat, Matrix2 destWorldMat)
    {
        // Half the outline offset, that is fontSize / 6, scaled by destination scale over world
        // scale. For example, size 12 gives 2, and a world scale of 2 with destination scale 1
        // makes it 1.
        float offset = this.getOutlineOffset() / 2;
        // Scaling is skipped when a matrix is missing or the world scale is 0, which avoids
        // dividing by zero.
        if ((worldMat != null) && (worldMat.getScale() != 0) && (destWorldMat != null))
        {
            offset *= destWorldMat.getScale() / 
            worldMat.getScale();
        }
        
        
        return offset;
    }
    
    /**
     * bounds acts as an out parameter carried in its first slot.
     */
    private static abstract class GlyphDelegate extends MulticastDelegate {
        public abstract void invoke(GlyphCacheEntry glyph, 
            FloatRectangle[] bounds, float scale);
        
        
        
        public final IAsyncResult beginInvoke(final GlyphCacheEntry glyph, 
            final FloatRectangle[] bounds, final float scale, AsyncCallback callback, Object o)
        {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, 
                callback, o) {
                @Override
                public void run() {
                    GlyphDelegate.this.invoke(glyph, bounds, scale);
                    // After invoke, the bounds array is stored so endInvoke can copy its first
                    // element back.
                    GlyphDelegate.this.pushOutRefParams(new Object[] {bounds});
                }
            });
        }
        
        
        public final void endInvoke(FloatRectangle[] bounds, IAsyncResult result)
        {
            AsyncHelper.endInvoke(this, result);
            // Once the call has ended, copies the produced bounds into the caller's slot.
            bounds[0] = ((FloatRectangle[])peekOutRefParam(0))[0];
        }
        
        
    }
}
