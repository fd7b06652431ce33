package com.aspose.drawing.internal.imaging2;

/**
 * An exporter descriptor whose format bits are named its features.
 */
public interface ExporterFactory extends ExporterDescriptor {
    /**
     * @return the format bits this exporter writes
     */
    long getFeatures();

    @Override
    default long getSupportedFormats() {
        return getFeatures();
    }
}
