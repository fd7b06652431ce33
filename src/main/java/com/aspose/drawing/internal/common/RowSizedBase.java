package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Sizes are derived from getBytesPerPixel per pixel: capacity is that value times the width, and
 * length is capacity times the height.
 */
public abstract class RowSizedBase implements SizedResource {
	private MemoryScope format;
	protected RowSizedBase() {
	}
	protected RowSizedBase(MemoryScope context) {
		this.format = context;
	}
	@Override
	public final MemoryScope getContext() {
		return format;
	}
	@Override
	public final void setContext(MemoryScope context) {
		format = context;
	}
	@Override
	public abstract void release(RectangleInt rect);
	@Override
	public abstract long getBytesPerPixel();
	@Override
	public final long getCapacity(RectangleInt rect) {
		// Example: getBytesPerPixel 4, width 10, height 3 gives capacity 40 and length 120. The
		// arithmetic is done in long.
		return getBytesPerPixel() * rect.getWidth();
	}
	@Override
	public final long getLength(RectangleInt rect) {
		return getCapacity(rect) * rect.getHeight();
	}
}
