package com.aspose.drawing.internal.store;

/**
 * The metadata kept beside an image's pixels. imaging2.RasterImage holds one and calls nothing on
 * it, so it has no members.
 */
public final class MetadataStore
{
}
