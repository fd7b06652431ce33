/*
 * Decodes page data with an LzwBitDecoder that configureRenderer builds over the strip source;
 * each createFrame request for output bytes is then handed to that decoder. configureRenderer must
 * run before createFrame. The index must be set before configureRenderer, because it is passed
 * only when the decoder is created.
 */
package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.codec.LzwBitDecoder;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * Handles Indexed pixel data.
 */
public class IndexedPageRenderer extends AbstractImageDecoder {
    private int index;
    private LzwBitDecoder decoder;

    public IndexedPageRenderer(TiffTagSet tags, int width, int height, RenderContext settings) {
        super(tags, width, height, settings);
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int value) {
        this.index = value;
    }

    @Override
    public void configureRenderer(StripReader source) {
        // onReset is called right after construction, so decoding starts from the decoder's reset
        // state.
        this.decoder = new LzwBitDecoder(source, this.index);
        this.decoder.onReset();
    }

    @Override
    public StreamDescriptor createFrame(ByteStreamCollection output, int size) {
        return this.decoder.decode(output, size);
    }
}
