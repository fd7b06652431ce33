/*
 * Checks a block of 64-bit pixel values that covers a whole rectangle, records it in the image's
 * shared state and in the StampCache encoding, and forwards it to the innermost renderer past any
 * nested LongPixelFilters. The int-based write path always throws NotSupportedException, so only
 * renderBlocks carries data. The constructor registers the filter with StampCache under its image
 * and disposal detaches it; renderBlocks depends on that registration through
 * StampCache.find(this).
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.icons.RegionCache;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.licensing2.StampCache;

public class LongPixelFilter extends DisposableBase implements BlockRenderer {

    private final BlockRenderer next;
    private final RasterImage image;

    public LongPixelFilter(RasterImage image, BlockRenderer next) {
        this.next = next;
        this.image = image;
        register();
    }

    @Override
    public void write(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end)
    {
        writePixels(rect, pixels, start, end);
    }

    public void writePixels(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end) {
        throw new NotSupportedException(StringFormatter.concat(new String[] {"The processor ", this.getClass().getName(), " doesn't work with 32-bit data."}));
    }

    @Override
    public void renderBlocks(RectangleInt rect, long[] pixels, IntPoint start, IntPoint end) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        if (IntPoint.notEqualValues(start, rect.getLocation())) {
            throw new ArgumentOutOfRangeException("start", "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (IntPoint.notEqualValues(end, new IntPoint(rect.getRight(), rect.getBottom()))) {
            throw new ArgumentOutOfRangeException("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // Example: an 8 by 2 rectangle needs at least 16 longs; a longer array is passed on whole.
        final int numValues = rect.getWidth() * rect.getHeight();
        if (pixels.length < numValues) {
            throw new ArgumentOutOfRangeException("pixels", StringFormatter.concat(new String[] {"The pixels array cannot have less values than specified rectangle. Expected at least ", NumberFormatter.format(numValues), " integer values."}));
        }
        //resolve color state
        RegionCache state = WeakStateRegistry.acquireState(image, image.hashCode() ^ WeakStateRegistry.hashSalt.hashCode());
        // When no state is returned, the fill is skipped, but encode below still runs and receives
        // null as its state.
        if (state != null) {
            state.fillLongs(rect, pixels); //seed the entire loaded information inside the cache
        }
        //encode current pixels to the state
        StampCache.find(this).encode(image, rect, pixels, image.getPalette(), state);

        // Only this outermost filter fills the state and encodes. Inner LongPixelFilters are
        // stepped over without their own steps running, and the first renderer of another type
        // gets the same array.
        BlockRenderer pt = next;

        // skip nested filters and write to the innermost renderer
        while (com.aspose.drawing.internal.arrays4.TypeHelper.is(pt, LongPixelFilter.class)) {
            pt = ((LongPixelFilter) com.aspose.drawing.internal.arrays4.TypeHelper.as(pt, LongPixelFilter.class)).next;
        }

        pt.renderBlocks(rect, pixels, start, end);
    }

    @Override
    protected void onDisposed() {
        // Removes the registration that renderBlocks looks up through StampCache.find.
        StampCache.detach(this);
        super.onDisposed();
    }

    private void register() {
        StampCache.attach(this, image);
    }
}
