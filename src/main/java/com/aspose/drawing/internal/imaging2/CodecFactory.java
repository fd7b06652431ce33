package com.aspose.drawing.internal.imaging2;

/**
 * An exporter descriptor whose codec names its format bits the priority and its acceptance test
 * isCompatible; it serves the exporter registry as any other descriptor.
 */
public interface CodecFactory extends ExporterDescriptor {
    /**
     * @return the format bits this codec writes
     */
    long getPriority();

    /**
     * @return whether this codec saves the image with the options
     */
    boolean isCompatible(Image3 image, ImageOptionsBase options);

    @Override
    default long getSupportedFormats() {
        return getPriority();
    }

    @Override
    default boolean canExport(Image3 image, ImageOptionsBase options) {
        return isCompatible(image, options);
    }
}
