/*
 * Checks a block of raw bytes for a rectangle against the packing described by an
 * ImageCreateOptions. It then stores the block in the image's shared state and the StampCache
 * encoding, and passes it to the innermost renderer past any nested RawDataFilters. The settings
 * are required at construction and drive both the per-row size check and the state write. The
 * filter registers with StampCache under its image on construction and detaches on disposal.
 * drawImageWithOptions drops its context and takes the same path.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.icons.RegionCache;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.licensing2.StampCache;

public class RawDataFilter extends DisposableBase implements ImageRenderer {

    private final ImageRenderer next;
    private final RasterImage image;
    private final ImageCreateOptions rawSettings;

    public RawDataFilter(RasterImage image, ImageCreateOptions rawDataSettings, ImageRenderer next) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }
        this.next = next;
        this.image = image;
        this.rawSettings = rawDataSettings;
        register();
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint start, IntPoint end) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (IntPoint.notEqualValues(start, rect.getLocation())) {
            throw new ArgumentOutOfRangeException("start", "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (IntPoint.notEqualValues(end, new IntPoint(rect.getRight(), rect.getBottom()))) {
            throw new ArgumentOutOfRangeException("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // One row spans the bytes from the one holding the left pixel to the one holding the last
        // pixel, inclusive. Example: left 3, right 10 and 4 bits per pixel give minSize 12/8 = 1,
        // maxSize 39/8 = 4 and lineSize 4.
        final int minSize = (((rect.getLeftEdge()) * rawSettings.getFilter().getBitsPerPixel()) / 8);
        final int maxSize = (((rect.getRight() * rawSettings.getFilter().getBitsPerPixel()) - 1) / 8);
        final int lineSize = (maxSize - minSize + 1);

        // getDepth() is treated here as the number of bytes per row, so it must cover at least
        // lineSize.
        if (rawSettings.getDepth() < lineSize) {
            throw new ArgumentOutOfRangeException("rawDataSettings", StringFormatter.concat(new String[] {"The line size for raw data settings is incorrect. Expected ", NumberFormatter.format(lineSize), " bytes at least."}));
        }

        // Data with several rows must supply depth bytes for every row, while a single row needs
        // only lineSize. Example: depth 8 and height 3 need 24 bytes; height 1 with the numbers
        // above needs 4.
        int dataLineLengthPossible = rawSettings.getDepth() * rect.getHeight();
        if (rect.getHeight() == 1) {
            dataLineLengthPossible = lineSize;
        }

        if (data.length < dataLineLengthPossible) {
            throw new ArgumentOutOfRangeException("data", StringFormatter.concat(new String[] {"The raw data array cannot have less values than specified rectangle. Expected at least ", NumberFormatter.format(dataLineLengthPossible), " raw data values."}));
        }
        //resolve color state
        RegionCache state = WeakStateRegistry.acquireState(image, image.hashCode() ^ WeakStateRegistry.hashSalt.hashCode());
        // With no state, writeBytes is skipped and encode below receives null.
        if (state != null) {
            state.writeBytes(data, rect, rawSettings); //seed the entire loaded information inside the cache
        }
        //encode current pixels to the state
        StampCache.find(this).encode(image, rect, data, rawSettings, state);

        // Only this outermost instance writes to the state and encodes; chained RawDataFilters are
        // bypassed without their own checks or steps running.
        ImageRenderer pt = next;

        // skip nested filters and write to the innermost receiver
        while (com.aspose.drawing.internal.arrays4.TypeHelper.is(pt, RawDataFilter.class)) {
            pt = ((RawDataFilter) com.aspose.drawing.internal.arrays4.TypeHelper.as(pt, RawDataFilter.class)).next;
        }

        pt.drawImage(rect, data, start, end);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint start, IntPoint end, RenderContext context) {
        // The context is neither used nor forwarded; the innermost receiver is reached through
        // drawImage, not drawImageWithOptions.
        drawImage(rect, data, start, end);
    }

    @Override
    protected void onDisposed() {
        StampCache.detach(this);
        super.onDisposed();
    }

    private void register() {
        StampCache.attach(this, image);
    }
}
