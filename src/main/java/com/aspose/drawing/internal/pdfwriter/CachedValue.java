package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.BrushType;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Base for pattern resources, the objects that ResourceManager caches per brush. write opens the
 * object and its dictionary and hands over to writeDictionary, which must close them: tiling
 * patterns end with writeStream, shading patterns with endDictionary and endObject. Objects that
 * the pattern's own content uses are written after it.
 */
abstract class CachedValue extends ContentStream
{
    /** Resources used by the pattern's content, written as its /Resources dictionary. */
    protected final ResourceManager resources;

    /** Draws into the pattern's content stream. */
    protected final GraphicsRenderer contentWriter;

    protected CachedValue(PdfContext context)
    {
        super(context);
        this.resources = new ResourceManager(context);
        this.contentWriter = new GraphicsRenderer(context, this.resources, this);
    }

    /**
     * Hatch and texture brushes give a tiling pattern, linear and path gradients a shading
     * pattern. A solid brush has no pattern and throws.
     * @param brush the brush to paint with
     * @param context the document context
     * @param matrix the transform in force where the brush paints
     * @return a new pattern
     */
    static CachedValue create(Brush2 brush, PdfContext context, Matrix2 matrix)
    {
        switch (brush.getType())
        {
            case BrushType.HATCH:
                return new TilingPattern(context, (HatchBrush2) brush);
            case BrushType.TEXTURE:
                return new TilingPattern(context, (ImageBrush) brush);
            case BrushType.LINEAR_GRADIENT:
                return new ShadingPattern(context, (Path) brush, matrix);
            case BrushType.PATH_GRADIENT:
                return new ShadingPattern(context, (Segment) brush, matrix);
            default:
                throw new NotSupportedException(StringFormatter.format("Brush type {0} has no pattern.", new Object[]{Integer.valueOf(brush.getType())}));
        }
    }

    @Override
    int getResourceType()
    {
        // Resource kind 2: patterns.
        return 2;
    }

    /**
     * @return 1 for a tiling pattern, 2 for a shading pattern
     */
    protected abstract int getPatternType();

    /**
     * @return the pattern matrix, or null for the identity
     */
    protected abstract Matrix2 getMatrix();

    /**
     * Writes the entries common to all patterns into the open dictionary.
     */
    void writeDictionary(PdfWriter2 writer)
    {
        writer.writeRawEntry("/Type", "/Pattern");
        writer.writeInteger("/PatternType", getPatternType());
        if (getMatrix() != null)
        {
            writer.writeEntry("/Matrix", getMatrix());
        }
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        writer.beginObject(this);
        writer.beginDictionary();
        writeDictionary(writer);

        this.resources.writeResourceObjects(writer);
    }
}
