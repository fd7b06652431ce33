/*
 * Contract for a disposable destination that reports whether it is enabled and accepts long or int
 * buffers, each tied to a rectangle.
 */
package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;

public interface IntegerSink extends Disposable
{
	public boolean isEnabled();

	public void writeLongs(long[] buffer, RectangleInt rectangle);

	public void writeInts(int[] buffer, RectangleInt rectangle);
}
