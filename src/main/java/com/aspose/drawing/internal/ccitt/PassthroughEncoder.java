/*
 * Hands TIFF raster data to a DataSink with no packing stage of its own: wrap puts the given sink
 * in a ChunkedStream whose flush goes straight to the inner sink's flush.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.chunks.ChunkedStream;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class PassthroughEncoder extends TiffRasterDecoder {
    public PassthroughEncoder(TiffTagSet tiffImageTags, int width, int height) {
        super(tiffImageTags, width, height);
    }

    @Override
    protected DataSink wrap(DataSink encoder) {
        // A fresh wrapper is made per call; nothing is cached between calls.
        return new PassthroughStreamWrapper(encoder, getTags());
    }

    private static class PassthroughStreamWrapper extends ChunkedStream<DataSink> {
        public PassthroughStreamWrapper(DataSink inner, TiffTagSet info) {
            super(inner, info);
        }

        @Override
        public void flush() {
            getInner().flush();
        }
    }
}
