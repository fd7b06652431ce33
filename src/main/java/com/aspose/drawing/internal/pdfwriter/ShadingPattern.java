package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * Shading pattern (PatternType 2) for the gradient brushes: a function-based shading (ShadingType
 * 1) over the unit square, blended by ColorBlendFunction from the start colour at x = 0 to the end
 * colour at x = 1. The pattern matrix maps the unit square onto the gradient axis.
 */
class ShadingPattern extends CachedValue
{
    private static final float[] UNIT_DOMAIN = new float[] {0f, 1f, 0f, 1f};
    private static final float[] RGB_RANGE = new float[] {0f, 1f, 0f, 1f, 0f, 1f};

    private final Matrix2 matrix;
    private final BlendFunction function;

    /**
     * Linear gradient: the unit square covers the bounds when they are set, else the square
     * whose side runs from the start point to the end point.
     */
    ShadingPattern(PdfContext context, Path brush, Matrix2 transform)
    {
        super(context);
        RectangleF bounds = brush.getBounds();
        Matrix2 square;
        if (!bounds.isEmpty())
        {
            square = new Matrix2(bounds.getWidth(), 0f, 0f, bounds.getHeight(), bounds.getX(), bounds.getY());
        }
        else
        {
            square = alongAxis(brush.getStartPoint(), brush.getEndPoint());
        }
        this.matrix = combine(square, brush.getSettings(), transform);
        this.function = new BlendFunction(context, new ColorBlendFunction(brush.getFill(), brush.getStroke()));
    }

    /**
     * Path gradient: from the centre colour at the first point to the first surrounding colour at
     * the second point.
     */
    ShadingPattern(PdfContext context, Segment brush, Matrix2 transform)
    {
        super(context);
        ArgbColor[] surround = brush.getPaints();
        ArgbColor end = surround != null && surround.length > 0 ? surround[0] : brush.getPaint();
        this.matrix = combine(alongAxis(brush.getFirstPoint(), brush.getSecondPoint()), brush.getSettings(), transform);
        this.function = new BlendFunction(context, new ColorBlendFunction(brush.getPaint(), end));
    }

    /**
     * The unit x axis goes from start to end, the unit y axis the same length at a right angle.
     */
    private static Matrix2 alongAxis(PointF start, PointF end)
    {
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        return new Matrix2(dx, dy, -dy, dx, start.getX(), start.getY());
    }

    /**
     * The brush transform, then the transform in force, apply after the unit square's placement.
     */
    private static Matrix2 combine(Matrix2 square, Matrix2 brushTransform, Matrix2 transform)
    {
        if (brushTransform != null)
        {
            square.multiply(brushTransform, 1);
        }
        if (transform != null)
        {
            square.multiply(transform, 1);
        }
        return square;
    }

    @Override
    protected int getPatternType()
    {
        return 2;
    }

    @Override
    protected Matrix2 getMatrix()
    {
        return this.matrix;
    }

    @Override
    void writeDictionary(PdfWriter2 writer)
    {
        super.writeDictionary(writer);

        writer.writeRaw("/Shading");
        writer.beginDictionary();
        writer.writeInteger("/ShadingType", 1);
        writer.writeRawEntry("/ColorSpace", "/DeviceRGB");
        writer.writeFloatArrayEntry("/Domain", UNIT_DOMAIN);
        writer.writeEntry("/Function", this.function.getReference());
        writer.endDictionary();

        writer.endDictionary();
        writer.endObject();
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        super.write(writer);
        this.function.write(writer);
    }

    /**
     * PostScript calculator function (FunctionType 4) of two inputs whose code is the label of
     * a Labeled, wrapped in braces.
     */
    private static final class BlendFunction extends FunctionBase
    {
        BlendFunction(PdfContext context, Labeled code)
        {
            super(context, 2, 3, UNIT_DOMAIN, RGB_RANGE);
            writeRaw("{ " + code.getLabel() + "}");
        }

        @Override
        protected int getFunctionType()
        {
            return 4;
        }
    }
}
