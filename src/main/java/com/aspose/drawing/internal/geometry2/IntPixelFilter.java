/*
 * Checks a block of 32-bit pixel values that covers a whole rectangle, then forwards it unchanged
 * to the innermost writer in a chain of these filters. Each instance holds its image and the next
 * writer. The constructor registers the instance with StampCache under that image, and disposal
 * detaches it. write delegates to writePixels, which validates the arguments and then steps past
 * any directly nested IntPixelFilter.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.licensing2.StampCache;

public class IntPixelFilter extends DisposableBase implements PixelWriter {

    private final PixelWriter next;
    private final RasterImage image;

    /**
     * Both fields are assigned before register runs, because registration reads the image field.
     */
    public IntPixelFilter(RasterImage image, PixelWriter next) {
        this.next = next;
        this.image = image;
        register();
    }

    /**
     * Obtains the next processing step where the actual data supposed to be drawn.
     *
     * @return the next data sink.
     */
    public final PixelWriter getNext() {
        return next;
    }

    /**
     * The current image owner.
     *
     * @return the current image
     */
    public final RasterImage getImage() {
        return image;
    }

    @Override
    public void write(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end)
    {
        writePixels(rect, pixels, start, end);
    }

    public void writePixels(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        // Only whole-rectangle writes are accepted: start must equal the rectangle location and
        // end its (getRight, getBottom) corner, so a partial span is rejected before any data
        // moves.
        if (IntPoint.notEqualValues(start, rect.getLocation())) {
            throw new ArgumentOutOfRangeException("start", "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (IntPoint.notEqualValues(end, new IntPoint(rect.getRight(), rect.getBottom()))) {
            throw new ArgumentOutOfRangeException("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // Example: a 4 by 3 rectangle needs at least 12 values. A longer array is accepted and
        // passed on whole.
        final int numValues = rect.getWidth() * rect.getHeight();
        if (pixels.length < numValues) {
            throw new ArgumentOutOfRangeException("pixels", StringFormatter.concat(new String[] {"The pixels array cannot have less values than specified rectangle. Expected at least ", NumberFormatter.format(numValues), " integer values."}));
        }

        PixelWriter pt = getNext();

        // skip nested filters and write to the innermost writer
        while (com.aspose.drawing.internal.arrays4.TypeHelper.is(pt, IntPixelFilter.class)) {
            // Only directly chained IntPixelFilters are skipped, and their own checks never run.
            // The first writer of any other type receives the data, even if more filters sit
            // behind it.
            pt = ((IntPixelFilter) com.aspose.drawing.internal.arrays4.TypeHelper.as(pt, IntPixelFilter.class)).getNext();
        }

        pt.write(rect, pixels, start, end);
    }

    @Override
    protected void onDisposed() {
        // Removes the registration made in the constructor, then lets the base class finish
        // disposal.
        StampCache.detach(this);
        super.onDisposed();
    }

    private void register() {
        StampCache.attach(this, image);
    }
}
