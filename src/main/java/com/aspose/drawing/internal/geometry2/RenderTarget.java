/*
 * Joins the region, source-holder and array rendering contracts into one type with no members of
 * its own.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RegionRenderer;

public interface RenderTarget
		extends RegionRenderer, SourceHolder, ArrayRenderer
{

}
