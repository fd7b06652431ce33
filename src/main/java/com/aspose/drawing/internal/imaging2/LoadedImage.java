package com.aspose.drawing.internal.imaging2;

/// Loads image from stream.
public interface LoadedImage
{
    /// Loads image using given stream and render context.
    Image3 load(OffsetStream stream, RenderContext context);
}
