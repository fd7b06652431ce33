package com.aspose.drawing.internal.state3;

import com.aspose.drawing.internal.enums2.Hashtable2;

/**
 * The slice map on backed byte container.
 */

public class SliceMap extends Hashtable2 {
	/**
	 * Set the slice at specified offset.
	 *
	 * @param offset     The offset.
	 * @param value      The slice.
	 */
	public final void setSlice(int offset, ByteSlice value) {
		// Slices are keyed by an integer offset. The stored slice keeps its own offset and end
		// apart from this key.
		super.add(offset, value);
	}

	/**
	 * Get the slice at specified offset.
	 *
	 * @param offset The offset.
	 * @return The slice.
	 */
	public final ByteSlice getSlice(int offset) {
		return (ByteSlice) super.get(offset);
	}
}
