package com.aspose.drawing.internal.imaging2;

/// Creates an image.
public interface Creator
{
    /// Creates an image from given parameters.
	Image3 create(OffsetStream stream, ImageOptionsBase options, int width, int height);
}
