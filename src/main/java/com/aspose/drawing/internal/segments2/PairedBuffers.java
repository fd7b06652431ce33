/*
 * Segment that passes start and end to BufferPair and copies two further points, first and second,
 * into its own FloatPoint fields. getFirst and getSecond return those fields as they are.
 */
package com.aspose.drawing.internal.segments2;

import com.aspose.drawing.internal.imaging2.FloatPoint;

public final class PairedBuffers extends BufferPair {
	private final FloatPoint first;
	private final FloatPoint second;

	public PairedBuffers(FloatPoint start, FloatPoint first, FloatPoint second, FloatPoint end) {
		super(start, end);
		this.first = new FloatPoint();
		this.second = new FloatPoint();
		first.copyTo(this.first);
		second.copyTo(this.second);
	}

	public FloatPoint getFirst() {
		return this.first;
	}

	public FloatPoint getSecond() {
		return this.second;
	}
}
