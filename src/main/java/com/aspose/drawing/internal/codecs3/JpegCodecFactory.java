/*
 * Registers the jpeg and jpg extensions with a JpegOptions prototype each time it is constructed.
 * It accepts any non-null image paired with JpegOptions, reports priority 8, and creates a new
 * JpegExporter for every request.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.imaging2.CodecFactory;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.tiff6.JpegOptions;

public class JpegCodecFactory implements CodecFactory {
    public JpegCodecFactory() {
        ImageHandlerRegistry.register("jpeg,jpg", new JpegOptions());
    }

    @Override
    public long getPriority() {
        return 8;
    }

    @Override
    public boolean isCompatible(Image3 image, ImageOptionsBase optionsBase) {
        return (optionsBase instanceof JpegOptions) && image != null;
    }

    @Override
    public Exporter createExporter() {
        return new JpegExporter();
    }
}
