/*
 * Factory that registers the bmp name with a new FrameOptions when constructed, accepts an export
 * only when the options are FrameOptions and the source is not null, and creates a BmpCodec for
 * it.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.ExporterFactory;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.FrameOptions;

public class BmpFormat implements ExporterFactory {
	public BmpFormat() {
		ImageHandlerRegistry.register("bmp", new FrameOptions());
	}

	@Override
	public long getFeatures() {
		return 2L;
	}

	@Override
	public boolean canExport(Image3 source, ImageOptionsBase options) {
		return (options instanceof FrameOptions) && source != null;
	}

	@Override
	public Exporter createExporter() {
		return new BmpCodec();
	}
}
