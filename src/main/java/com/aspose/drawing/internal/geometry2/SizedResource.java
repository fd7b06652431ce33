package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Length and capacity are queried per rectangle, while getBytesPerPixel takes no argument.
 */
public interface SizedResource extends ResourceReleaser, ContextHolder {
	long getLength(RectangleInt rectangle);
	long getCapacity(RectangleInt rectangle);
	long getBytesPerPixel();
}
