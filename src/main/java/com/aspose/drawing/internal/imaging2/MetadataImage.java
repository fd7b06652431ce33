package com.aspose.drawing.internal.imaging2;

/**
 * Marks an image that carries metadata of its own (XMP, EXIF); only such an image has its
 * metadata holders cleared by {@link Image3#clearMetadataHolders()}.
 */
public interface MetadataImage {
}
