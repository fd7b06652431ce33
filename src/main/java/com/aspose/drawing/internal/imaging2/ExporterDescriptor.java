package com.aspose.drawing.internal.imaging2;

/**
 * One image format that images can be saved in: the format bits it covers, whether it takes a
 * given image with given options, and the exporter that writes it.
 */
public interface ExporterDescriptor
{
    /**
     * The format bits this exporter covers; the registry ORs them over all exporters.
     */
    long getSupportedFormats();

    boolean canExport(Image3 image, ImageOptionsBase options);

    Exporter createExporter();
}
