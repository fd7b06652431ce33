/*
 * Segment with a fixed start and end, each copied into its own new FloatPoint at construction. The
 * caller's point objects are never kept, but the getters hand out these internal instances.
 */
package com.aspose.drawing.internal.segments2;

import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Segment;

public class BufferPair extends Segment {
	private final FloatPoint first;
	private final FloatPoint second;

	public BufferPair(FloatPoint first, FloatPoint second) {
		this.first = new FloatPoint();
		this.second = new FloatPoint();
		first.copyTo(this.first);
		second.copyTo(this.second);
	}

	@Override
	public FloatPoint getStart() {
		return this.first;
	}

	@Override
	public FloatPoint getEnd() {
		return this.second;
	}
}
