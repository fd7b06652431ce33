/*
 * A RegionRenderer that also exposes a source rectangle as a RectangleInt.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;

public interface ItemSource extends RegionRenderer
{
		/**
	Gets the source rectangle.
*/
		RectangleInt getSource();
}
