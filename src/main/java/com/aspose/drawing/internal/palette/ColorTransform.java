/*
 * Declares a LoaderDescriptor that turns an OffsetStream and a RenderContext into another
 * LoaderDescriptor.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public interface ColorTransform extends LoaderDescriptor
{
    LoaderDescriptor convert(OffsetStream colorTransform, RenderContext alphaService);
}
