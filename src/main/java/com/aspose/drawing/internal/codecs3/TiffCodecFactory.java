/*
 * Registers the tif and tiff extensions with a TiffTagSet prototype built with argument 0 each
 * time it is constructed. It accepts any TiffTagSet options without checking the image, reports
 * priority 32, and creates a new TiffExporter for every request.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.imaging2.CodecFactory;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class TiffCodecFactory implements CodecFactory {
    public TiffCodecFactory() {
        ImageHandlerRegistry.register("tif,tiff", new TiffTagSet(0));
    }

    @Override
    public long getPriority() {
        return 32;
    }

    @Override
    public boolean isCompatible(Image3 image, ImageOptionsBase optionsBase) {
        return optionsBase instanceof TiffTagSet;
    }

    @Override
    public Exporter createExporter() {
        return new TiffExporter();
    }
}
