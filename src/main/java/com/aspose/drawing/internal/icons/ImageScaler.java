/*
 * Computes a centred target rectangle for an image and obtains pixels of that size from one of two
 * generators. Images at least maxSize in both dimensions use a shared EvaluationWatermark created
 * on first use, and smaller ones use an IconRenderer created with the class. scalePixels sizes the
 * rectangle with computeScaledBounds, hands it back through the caller's array and reads pixels
 * for that size. scaleRaster passes an existing pixel array through the same choice of generator.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.MathUtil;

/**
* This helper class is the responsible for image scaling.
**/
public final class ImageScaler {
    private ImageScaler() {
    }

    // Indicates maximum avalable size for image scaling.

    public final static Size2 maxSize = new Size2(EvaluationWatermark.DEFAULT_SIZE.getWidth(), EvaluationWatermark.DEFAULT_SIZE.getHeight());
    /**
     * Multiplier used by scaleDimension: a side of 2500 gives 100.
     */
    private final static double scaleRatio = 0.04;    // Indicates the scale ratio for large images.

    // Scales image bounds and returns the pixels for the scaled size.

    public static int[] scalePixels(RectangleInt imageBounds, RectangleInt[] imagePos) {
        // Element 0 of imagePos must already hold a rectangle, since copyTo is called on it.
        computeScaledBounds(imageBounds).copyTo(imagePos[0]);
        int w = imagePos[0].getWidth();
        int h = imagePos[0].getHeight();
        return isLargeImage(imageBounds) ?
                getSharedScaler().readRow(w, h) :
                fallbackScaler.readRow(w, h);
    }

    public static RectangleInt computeScaledBounds(RectangleInt imageBounds) {
        RectangleInt imagePos = imageBounds.copy();
        if (isLargeImage(imageBounds)) {
            imagePos.setSize(maxSize);
            // The square side comes from the longer edge and replaces maxSize only if it fits
            // inside both edges.
            final int s = scaleDimension(MathUtil.max(imageBounds.getWidth(), imageBounds.getHeight()));
            if (s <= imageBounds.getWidth() && s <= imageBounds.getHeight()) {
                imagePos.setSize(new Size2(s, s));
            }
        } else {
            // A smaller image starts as a square of its shorter edge. A side grows only through
            // the 0.04 branch of scaleDimension, because the other branch never exceeds the
            // maxSize width.
            final int c = MathUtil.min(imagePos.getWidth(), imagePos.getHeight());
            imagePos.setHeight(c);
            imagePos.setWidth(c);
            if (scaleDimension(imageBounds.getWidth()) > maxSize.getWidth()) {
                imagePos.setWidth(scaleDimension(imageBounds.getWidth()));
            }
            if (scaleDimension(imageBounds.getHeight()) > maxSize.getWidth()) {
                imagePos.setHeight(scaleDimension(imageBounds.getHeight()));
            }
        }

        Size2 pos = imagePos.getSize();
        // Centres the result in the original bounds by integer division: a width of 10 shrunk to 4
        // moves left by 3.
        imagePos.setLeft(imagePos.getLeft() + (imageBounds.getWidth() - pos.getWidth()) / 2);
        imagePos.setTop(imagePos.getTop() + (imageBounds.getHeight() - pos.getHeight()) / 2);
        return imagePos;
    }

    public static int[] scaleRaster(RectangleInt imageBounds, int[] pixels) {
        return isLargeImage(imageBounds) ?
                getSharedScaler().readRowInto(imageBounds.getWidth(), imageBounds.getHeight(), pixels) :
                fallbackScaler.readRowInto(imageBounds.getWidth(), imageBounds.getHeight(), pixels);
    }

    private static int scaleDimension(int d) {
        return d * scaleRatio >= maxSize.getWidth() ?
                TypeHelper.round(d * scaleRatio) :
                Math.min(d, maxSize.getWidth());
    }

    // Returns true if the image is at least maxSize in both dimensions.

    private static boolean isLargeImage(RectangleInt imageBounds) {
        return imageBounds.getWidth() >= maxSize.getWidth() && imageBounds.getHeight() >= maxSize.getHeight();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    private static synchronized EvaluationWatermark getSharedScaler() {
        if (sharedScaler == null) {
            sharedScaler = new EvaluationWatermark();
        }
        return sharedScaler;
    }

    private static EvaluationWatermark sharedScaler;

    private final static IconRenderer fallbackScaler = new IconRenderer();
}
