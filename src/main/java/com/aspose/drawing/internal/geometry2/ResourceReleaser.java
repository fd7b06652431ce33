/*
 * Single-method interface taking a RectangleInt to release, returning nothing.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface ResourceReleaser
{
	void release(RectangleInt rectangle);
}
