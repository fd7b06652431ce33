/*
 * Decodes page data through a ZlibInflater created in configureRenderer, which must run before
 * createFrame. The transparency flag is fixed at construction. createFrame also asks the inflater
 * to copy transparency, but only for frame index 0 of the render settings and never when settings
 * are null.
 */
package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.codec.ZlibInflater;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * Handles Masked pixel data
 */
public class MaskedPageRenderer extends AbstractImageDecoder {
    private final boolean transparent;
    private final RenderContext settings;
    private ZlibInflater decoder;

    public MaskedPageRenderer(TiffTagSet tags, int width, int height, RenderContext settings, boolean transparent) {
        super(tags, width, height, settings);
        this.transparent = transparent;
        this.settings = settings;
    }

    @Override
    public void configureRenderer(StripReader source) {
        this.decoder = new ZlibInflater(source, this.transparent);
    }

    @Override
    public StreamDescriptor createFrame(ByteStreamCollection output, int size) {
        boolean copyTransparent = false;
        if (this.settings != null)
            copyTransparent = this.settings.getFrameIndex() == 0;
        // The output is filled from offset 0 up to size.
        return this.decoder.decompress(output, 0, size, copyTransparent);
    }
}
