/*
 * Wraps path geometry with drawing style: a pen, a brush, a fill mode and a Hyperlink-typed
 * transform, on top of the base shape's matrix and layer. Children are ClosedPath figures or
 * nested StyledPath nodes; the shape factories wrap a single ClosedPath. The text factories build
 * one child StyledPath per glyph from font outlines, each placed by its own scale-and-translate
 * matrix. Copying clones the children but shares the style objects, and adjustPoints merges the
 * children's bounds.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.FillMode;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.GlyphMapper;
import com.aspose.drawing.internal.font3.GlyphPathBuilder;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.rendering3.TransformableShape;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class StyledPath extends TransformableShape {
    /**
     * Typed Pen2. getPen and setPen read and write it.
     */
    private Pen2 brush;
    /**
     * Typed Brush2. getBrush and setBrush read and write it.
     */
    private Brush2 pen;
    private int fillMode = 0;
    private Hyperlink transform;

    public StyledPath() {
    }

    public StyledPath(Pen2 brush) {
        this.brush = brush;
    }

    public static StyledPath fromPoints(PointF[] points, boolean closed) {
        StyledPath styledPath = new StyledPath();
        ClosedPath path = ClosedPath.fromPoints(points, closed);
        styledPath.addChild(path);
        return styledPath;
    }

    public static StyledPath fromRectangle(RectangleF rect) {
        StyledPath styledPath = new StyledPath();
        ClosedPath path = ClosedPath.fromRectangle(rect);
        styledPath.addChild(path);
        return styledPath;
    }

    public static StyledPath fromRectangleWithBrush(RectangleF rect, Pen2 brush) {
        StyledPath styledPath = fromRectangle(rect);
        styledPath.brush = brush;
        return styledPath;
    }

    /**
     * The second point is used as the line's end point, not as a size.
     */
    public static StyledPath fromPointPair(PointF location, PointF size) {
        StyledPath styledPath = new StyledPath();
        ClosedPath path = ClosedPath.fromLine(location, size);
        styledPath.addChild(path);
        return styledPath;
    }

    public static StyledPath fromPointWithBrush(PointF location, Pen2 brush) {
        // Draws a point as a 2-by-2 square centred on the location.
        StyledPath styledPath = fromRectangle(new RectangleF(location.getX() - 1.0f, location.getY() - 1.0f, 2.0f, 2.0f));
        styledPath.brush = brush;
        return styledPath;
    }

    public static StyledPath fromPathSpec(TextRun textRun) {
        return fromTextFont(textRun.getText(), textRun.getFont());
    }

    public static StyledPath fromGlyphs(int[] gliphs, FontMetrics fontMetrics, Brush2 brush, Pen2 pen) {
        // Outlines are scaled by font size over 20480; with size 10 and a pen of width 2,
        // scaleFactor is 10/20480 and the width becomes 4096. A width of exactly 1 is left alone,
        // and the caller's pen object itself is changed.
        float metricsScale = 20480.0f;
        float scaleFactor = fontMetrics.getSize() / metricsScale;
        if (pen != null && pen.getWidth() != 1.0f) {
            pen.setWidth(pen.getWidth() / scaleFactor);
        }

        FontInfo font = fontMetrics.getFont();
        GlyphMapper glyphMapper = new GlyphMapper(font, false);

        // Every glyph is registered before createTable, so the table has an entry for each.
        for (int gliph : gliphs) glyphMapper.addGlyph(gliph);
        Hashtable2 glyphs = glyphMapper.createTable();

        StyledPath path = new StyledPath();
        float currX = 0.0f;
        for (int i = 0; i < gliphs.length; i++) {
            // The table is read by position with keys 1 to the glyph count, unlike fromText, which
            // reads by glyph index.
            GlyphPathBuilder eps = (GlyphPathBuilder) glyphs.get(Integer.valueOf(i + 1));
            StyledPath styledPath = eps.buildPath();
            // The Brush2 argument goes into the Brush2-typed field and the Pen2 argument into the
            // Pen2-typed one, matching getBrush and getPen.
            styledPath.pen = brush;
            styledPath.brush = pen;

            Matrix2 matrix = new Matrix2();
            styledPath.setMatrix(matrix);
            // Each glyph gets its own matrix, scaled by scaleFactor and translated by the running
            // x offset.
            matrix.scale(scaleFactor, scaleFactor, 0);
            matrix.translate(currX, 0.0f, 0);
            path.addChild(styledPath);

            // The offset grows by each glyph's measured bounds width, and measuring is skipped
            // after the last glyph since nothing follows it.
            if (i < gliphs.length - 1) {
                BoundsCalculator calculator = new BoundsCalculator();
                RectangleF bounds = calculator.measure(styledPath);
                currX += bounds.getWidth();
            }
        }
        path.pen = brush;
        path.brush = pen;

        return path;
    }

    public static StyledPath fromText(String str, FontMetrics fontMetrics, Brush2 brush, Pen2 pen) {
        float metricsScale = 20480.0f;
        float scaleFactor = fontMetrics.getSize() / metricsScale;
        if (pen != null && pen.getWidth() != 1.0f) {
            pen.setWidth(pen.getWidth() / scaleFactor);
        }

        FontInfo font = fontMetrics.getFont();
        GlyphMapper glyphMapper = new GlyphMapper(font, false);

        // This pass only registers each character's glyph so createTable covers the whole string;
        // the second pass looks them up.
        for (int i = 0; i < str.length(); i++) glyphMapper.getGlyphIndex(str.charAt(i));
        Hashtable2 glyphs = glyphMapper.createTable();

        StyledPath path = new StyledPath();
        float currX = 0.0f;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // spaces and non-breaking spaces only advance the pen position
            if (c != 32 && c != 160) {
                GlyphPathBuilder eps = (GlyphPathBuilder) glyphs.get(Integer.valueOf(glyphMapper.getGlyphIndex(c)));
                StyledPath styledPath = eps.buildPath();
                styledPath.pen = brush;
                styledPath.brush = pen;

                styledPath.setMatrix(new Matrix2());
                styledPath.getMatrix().scale(scaleFactor, scaleFactor, 0);
                // Each glyph is translated by the running x offset and by 20480 on y.
                styledPath.getMatrix().translate(currX, 20480.0f, 0);
                path.addChild(styledPath);
            }
            // Every character, spaces included, advances x by its advance width rescaled to 1024
            // units per em and then converted from points to rounded twips; an advance of 1000 at
            // 2048 units per em gives 500 before conversion.
            currX += (float) UnitConverter.pointsToTwipsRounded(font.getGlyphs().getGlyph(c).getAdvanceWidth() * 1024.0d / font.getUnitsPerEm());
        }
        path.pen = brush;
        path.brush = pen;

        return path;
    }

    public static StyledPath fromTextFont(String s, FontMetrics fontMetrics) {
        return fromText(s, fontMetrics, (Brush2) null, (Pen2) null);
    }

    /**
     * ClosedPath children are copied as paths; anything else must be a StyledPath, or the cast
     * throws.
     */
    private static SlideObject unwrapSegment(SlideObject source) {
        ClosedPath path = TypeHelper.asType(source, ClosedPath.class);
        if (path != null)
            return path.copy();

        StyledPath styledPath = (StyledPath) source;
        return styledPath.copy();
    }

    public Pen2 getPen() {
        return brush;
    }

    public void setPen(Pen2 pen) {
        this.brush = pen;
    }

    public Brush2 getBrush() {
        return pen;
    }

    public void setBrush(Brush2 brush) {
        this.pen = brush;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /**
     * Only the last child decides, searching nested StyledPath nodes down to a ClosedPath; no
     * children, or a last child of another type, reads as open.
     */
    public boolean isClosed() {
        if (getChildCount() == 0)
            return false;
        SlideObject lastChild = getChild(getChildCount() - 1);

        ClosedPath closedPath = TypeHelper.asType(lastChild, ClosedPath.class);
        if (closedPath != null) {
            return closedPath.isClosed();
        }
        StyledPath styledPath = TypeHelper.asType(lastChild, StyledPath.class);
        if (styledPath != null) {
            return styledPath.isClosed();
        }
        return false;
    }

    public Hyperlink getTransform() {
        return transform;
    }

    public void setTransform(Hyperlink transform) {
        this.transform = transform;
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        if (isVisible()) {
            visitor.visit(this);
            super.accept(visitor);
            visitor.endVisit(this);
        }
    }

    /**
     * Every child must be a ClosedPath; a nested StyledPath child makes the cast throw.
     */
    public void applyTransform2(Matrix2 transformMatrix) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ClosedPath child = (ClosedPath) getChild(i);
            child.applyTransform(transformMatrix);
        }
    }

    public StyledPath copy() {
        // Pen, brush, layer and matrix are shared by reference with the copy, so mutating one's
        // matrix affects the other; only the children are copied.
        StyledPath styledPath = new StyledPath();
        styledPath.brush = brush;
        styledPath.pen = pen;
        styledPath.layer = layer;
        styledPath.matrix = matrix;
        styledPath.fillMode = fillMode;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            SlideObject child = getChild(i);
            styledPath.addChild(unwrapSegment(child));
        }
        return styledPath;
    }

    @Override
    public void adjustPoints(PointF[] minPoint, PointF[] maxPoint, Matrix2 transformMatrix) {
        // One pair of points is reused for every child; the wrapper arrays let a child replace the
        // objects, so the result is read back out of them.
        PointF minChild = new PointF(0.0f, 0.0f);
        PointF maxChild = new PointF(0.0f, 0.0f);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            PointF[] pointFArr = {minChild};
            PointF[] pointFArr2 = {maxChild};
            SlideObject child = getChild(i);
            child.adjustPoints(pointFArr, pointFArr2, (transformMatrix));
            pointFArr[0].CloneTo(minChild);
            pointFArr2[0].CloneTo(maxChild);
            // The first child's bounds seed the output and later ones only widen it; with no
            // children the output is left unchanged.
            if (i == 0) {
                minPoint[0].setX(minChild.getX());
                minPoint[0].setY(minChild.getY());
                maxPoint[0].setX(maxChild.getX());
                maxPoint[0].setY(maxChild.getY());
            } else {
                if (minPoint[0].getX() > minChild.getX()) {
                    minPoint[0].setX(minChild.getX());
                }
                if (minPoint[0].getY() > minChild.getY()) {
                    minPoint[0].setY(minChild.getY());
                }
                if (maxPoint[0].getX() < maxChild.getX()) {
                    maxPoint[0].setX(maxChild.getX());
                }
                if (maxPoint[0].getY() < maxChild.getY()) {
                    maxPoint[0].setY(maxChild.getY());
                }
            }
        }
    }

    @Override
    public String toString() {
        return StringFormatter.format("ApsPath Pen = \"{0}\", Brush = \"{1}\", FillMode =\"{2}\"", new Object[]{getPen(), getBrush(), FillMode.toString(FillMode.class, fillMode)});
    }
}
