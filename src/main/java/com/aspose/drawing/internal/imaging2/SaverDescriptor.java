/*
 * Reports whether an image and options can be saved, and supplies the exporter that does it.
 */
package com.aspose.drawing.internal.imaging2;

public interface SaverDescriptor extends SizeProvider
{
	boolean canSave(Image3 image3, ImageOptionsBase options);

	Exporter getExporter();
}
