/*
 * Registers the png extension with a PngOptions prototype each time it is constructed. It accepts
 * any non-null image paired with PngOptions, reports priority 16, and creates a new PngExporter
 * for every request.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.imaging2.CodecFactory;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.tiff6.PngOptions;

public class PngCodecFactory implements CodecFactory {
    public PngCodecFactory() {
        ImageHandlerRegistry.register("png", new PngOptions());
    }

    @Override
    public long getPriority() {
        return 16;
    }

    @Override
    public boolean isCompatible(Image3 image, ImageOptionsBase optionsBase) {
        return (optionsBase instanceof PngOptions) && image != null;
    }

    @Override
    public Exporter createExporter() {
        return new PngExporter();
    }
}
