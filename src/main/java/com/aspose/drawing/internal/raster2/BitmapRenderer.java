/*
 * Base for renderers that write coverage into a raster: create chooses a concrete renderer from
 * the raster's type and the style's brush and filter. Subclasses supply fillSpan, blendScanline
 * and fillSpanCoverage, and fillVerticalSpan, drawEdge and applyClip are built on those three.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;

public abstract class BitmapRenderer {
    private boolean visible = true;

    /**
     * The type tests run in order, so the first matching raster type wins. A null transform
     * becomes a new Matrix2, and a raster of any other type throws ArgumentException.
     */
    public static BitmapRenderer create(Raster bitmap, Matrix2 transform, FillStyle style) {
        if (transform == null) {
            transform = new Matrix2();
        }

        if (TypeHelper.isInstanceOf(bitmap, Bgra32Image.class)) {
            return new AlphaFillRenderer(TypeHelper.castTo(bitmap, Bgra32Image.class), style);
        } else if (TypeHelper.isInstanceOf(bitmap, IntRaster2.class)) {
            BrushBase brush = style.getBrush();
            PixelFilter filter = style.getFilter();

            // On an IntRaster2, a brush gives a MaskedBlitter, after being wrapped in
            // FilteredBrush when the style has a filter. A null context from the brush throws
            // NotImplementedException, and with no brush a SolidBlitter fills.
            if (brush != null) {
                if (filter != null) {
                    brush = new FilteredBrush(brush, filter);
                }
                BrushBase.BrushContext brushPart = brush.createContext(new BrushBase.BrushParams(bitmap, style, transform));
                if (brushPart == null)
                    throw new NotImplementedException();
                return new MaskedBlitter(TypeHelper.castTo(bitmap, IntRaster2.class), style, brushPart);
            } else {
                return new SolidBlitter(TypeHelper.castTo(bitmap, IntRaster2.class), style);
            }
        } else if (TypeHelper.isInstanceOf(bitmap, AlphaSurface.class)) {
            return new AlphaBlitter(TypeHelper.castTo(bitmap, AlphaSurface.class), style);
        } else {
            throw new ArgumentException("bitmap");
        }
    }

    /**
     * Calculate the sum of a run lengths.
     *
     * @param runLengths Run lengths.
     * @return Summed lengths.
     */
    protected static int sumRunLengths(short[] runLengths) {
        // Each nonzero entry is a run length, and the next run starts that many entries later, so
        // the list must end with a zero at a run start; for {2, a, 3, b, c, 0} the sum is 2 + 3 =
        // 5.
        int summed = 0;
        int index = 0;
        short length;

        while ((length = runLengths[index]) != 0) {
            summed += length;
            index += length;
        }

        return summed;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public abstract void fillSpan(int x, int y, int length);

    public abstract void blendScanline(int x, int y, byte[] coverages, short[] runLengths);

    public abstract void fillSpanCoverage(int x, int y, int length, byte coverage);

    public void fillVerticalSpan(int x, int y, int length, int height) {
        // Fills height rows from y downward, each length wide; a height of zero or less fills
        // nothing.
        while (--height >= 0)
            fillSpan(x, y++, length);
    }

    public void drawEdge(int x, int y, int length, int height, byte leftCoverage, byte rightCoverage) {
        // x moves past the left edge pixel, then past the interior when length is positive, so
        // with x = 10 and length 3 the interior covers 11 to 13 and the right edge lands on 14.
        fillSpanCoverage(x++, y, height, leftCoverage);
        if (length > 0) {
            fillVerticalSpan(x, y, length, height);
            x += length;
        }
        fillSpanCoverage(x, y, height, rightCoverage);
    }

    // Blends the mask rows inside the clip rectangle, one pixel per run.
    public void applyClip(PixelBuffer mask, IntRect clip) {
        Debug.assertTrue(mask.getBounds().contains(clip), "'clip' is not inside 'mask.Bounds'.");
        // The extra last slot stays zero and ends the run list, while coverages holds one byte per
        // clip column.
        short[] runs = new short[clip.width() + 1];
        byte[] coverages = new byte[runs.length - 1];

        // Every run has length 1, so each pixel takes its own coverage byte from the mask.
        for (int i = 0; i < runs.length - 1; i++)
            runs[i] = 1;

        int rows = clip.height();
        int y = clip.top;

        while (--rows >= 0) {
            // Each row is read at the mask's own pixel for (clip.left, y), so a clip that cuts
            // into the mask picks the matching part of it, and copies clip.width() bytes.
            System.arraycopy(mask.getPixels(), mask.pixelOffset(clip.left, y), coverages, 0, coverages.length);
            blendScanline(clip.left, y++, coverages, runs);
        }
    }
}
