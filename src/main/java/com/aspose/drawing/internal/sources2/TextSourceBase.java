/*
 * Abstract Paint that adds one query: whether the source is case-sensitive.
 */
package com.aspose.drawing.internal.sources2;

import com.aspose.drawing.internal.imaging2.Paint;

public abstract class TextSourceBase extends Paint {
	public abstract boolean isCaseSensitive();

}
