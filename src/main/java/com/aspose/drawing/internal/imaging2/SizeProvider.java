package com.aspose.drawing.internal.imaging2;

/// Provides subject size.
public interface SizeProvider
{

    /// Gets the size.
    long getSize();
}
