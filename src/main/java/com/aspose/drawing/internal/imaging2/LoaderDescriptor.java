package com.aspose.drawing.internal.imaging2;

/// Describes image loading parameters.
public interface LoaderDescriptor extends SizeProvider
{

    /// Returns <c>true</c> if descriptor is suitable to load image.
    /// Source stream.
    /// Render context to be used for loading.
    boolean canLoad(OffsetStream stream, RenderContext context);

    /// Gets image loader.
    LoadedImage getLoader();
}
