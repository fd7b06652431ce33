/*
 * Gets and sets Image3 rows by integer index.
 */
package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.imaging2.Image3;

public interface RowStore {
	Image3 getRow(int i);
	void setRow(Image3 bmp, int i);
}
