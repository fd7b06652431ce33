/*
 * Factory that registers the gif name with a new GifOptions when constructed, accepts any export
 * whose options are GifOptions, and creates a GifCodec for it.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.ExporterFactory;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.GifOptions;

public class GifFormat implements ExporterFactory {
	public GifFormat() {
		ImageHandlerRegistry.register("gif", new GifOptions());
	}

	@Override
	public long getFeatures() {
		return 4;
	}

	@Override
	public boolean canExport(Image3 source, ImageOptionsBase options) {
		return TypeHelper.isInstance(options, GifOptions.class);
	}

	@Override
	public Exporter createExporter() {
		return new GifCodec();
	}
}
