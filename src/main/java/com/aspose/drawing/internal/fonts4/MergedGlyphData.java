/*
 * Represents a glyph built from other glyphs, each paired with an affine matrix in the parts list.
 * The first call to getShapeBuilder flattens all parts into one OutlinePath, transforming every
 * point by its part's matrix and appending points and contour ends one part after another. The
 * result is stored and reused on later calls, guarded by double-checked locking on the volatile
 * merged flag. copy produces a plain GlyphOutline carrying the same shapes, bounds and offsets.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.fontprovider.FontProviderHolder;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.outlines.OutlinePath;

/**
 * Contains list of glyphs included to one glyph.
 */
public class MergedGlyphData extends GlyphOutline {
    private final TransformedFontList parts;
    private final Object lock = new Object();
    /**
     * This is set only after shapeBuilder is assigned; being volatile, a thread that reads true
     * also sees the finished outline.
     */
    private volatile boolean merged = false;

    public MergedGlyphData() {
        parts = new TransformedFontList();
    }

    public final GlyphOutline copy() {
        GlyphOutline gd = new GlyphOutline();
        // The shape objects themselves are added, so the copy and this glyph share them.
        for (Transformable s : (Iterable<Transformable>) getShapes().getItems())
            gd.getShapes().getItems().add(s);
        gd.setMinX(getMinX());
        gd.setMaxY(getMaxY());
        gd.setBounds(getBounds());
        gd.setRevision(getRevision());
        gd.setOffsetX(getOffsetX());
        gd.setOffsetY(getOffsetY());
        return gd;
    }

    /**
     * List of Glyphs with matrices.
     */
    public final TransformedFontList getParts() {
        return parts;
    }

    @Override
    public FontProviderHolder getShapeBuilder() {
        if (!merged) {
            synchronized (lock) {
                // Checked again under the lock so that two threads that both saw false merge only
                // once.
                if (!merged) {
                    int pnum = 0;
                    int cnum = 0;
                    // The first pass sums point and contour counts so every array is sized once.
                    // Each part's shape builder must be a OutlinePath.
                    for (TransformedFont item : (Iterable<TransformedFont>) getParts()) {
                        pnum += ((OutlinePath) item.getFont().getShapeBuilder()).pointCount;
                        cnum += ((OutlinePath) item.getFont().getShapeBuilder()).contourCount;
                    }
                    OutlinePath shapeBuilder = OutlinePath.create();
                    shapeBuilder.xCoordinates = new double[pnum];
                    shapeBuilder.yCoordinates = new double[pnum];
                    shapeBuilder.flags = new byte[pnum];
                    shapeBuilder.onCurve = new boolean[pnum];
                    shapeBuilder.endPoint = new boolean[pnum];
                    shapeBuilder.contourEnds = new int[cnum];
                    for (TransformedFont item : (Iterable<TransformedFont>) getParts()) {
                        AffineMatrix m = item.getMatrix();
                        OutlinePath sb = (OutlinePath) item.getFont().getShapeBuilder();
                        for (int i = 0; i < sb.pointCount; i++) {
                            double resultX, resultY;
                            // transform writes through one-element arrays, so these starting zeros
                            // are overwritten.
                            double inX = 0.0, inY = 0.0;
                            double[] outX = new double[]{inX};
                            double[] outY = new double[]{inY};
                            m.transform(sb.xCoordinates[i], sb.yCoordinates[i], outX, outY);
                            resultX = outX[0];
                            resultY = outY[0];
                            // shapeBuilder.pointCount still counts the points copied from earlier
                            // parts, so it serves as the write offset. It is advanced only after
                            // this part's contour ends have been rebased.
                            shapeBuilder.xCoordinates[i + shapeBuilder.pointCount] = resultX;
                            shapeBuilder.yCoordinates[i + shapeBuilder.pointCount] = resultY;
                            shapeBuilder.flags[i + shapeBuilder.pointCount] = sb.flags[i];
                            shapeBuilder.onCurve[i + shapeBuilder.pointCount] = sb.onCurve[i];
                            shapeBuilder.endPoint[i + shapeBuilder.pointCount] = sb.endPoint[i];
                        }
                        for (int i = 0; i < sb.contourEnds.length; i++) {
                            // Contour ends are shifted by the same offset and kept to 16 bits.
                            // Example: if the first part has 10 points and the second part's
                            // contour ends at 4, the merged contour end is 14.
                            shapeBuilder.contourEnds[i + shapeBuilder.contourCount] = (shapeBuilder.pointCount + ((sb.contourEnds[i] & 0xFFFF))) & 0xFFFF;
                        }
                        shapeBuilder.pointCount += sb.pointCount;
                        shapeBuilder.contourCount += sb.contourCount;
                    }
                    this.shapeBuilder = shapeBuilder;
                    merged = true;
                }
            }
        }
        return shapeBuilder;
    }

    @Override
    public void setShapeBuilder(FontProviderHolder value) {
        // This leaves merged untouched. Once merged is true, getShapeBuilder returns whatever is
        // set here; before that, the first getShapeBuilder call overwrites it.
        shapeBuilder = value;
    }
}
