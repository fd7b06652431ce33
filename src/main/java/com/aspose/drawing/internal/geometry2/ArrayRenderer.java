/*
 * Single operation taking a RectangleInt and a caller-supplied int array to read into.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface ArrayRenderer
{
	void readInto(RectangleInt rect, int[] arr);
}
