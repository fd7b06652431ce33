/*
 * Tabulates an abstract transform at 128 points on first use and answers lookups from that table.
 * lookup scales the absolute input by 127 over gamma, rounds it to an index, and returns the
 * stored value.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class TransferCurve {

	private final static int TABLE_SIZE = 128;

	private final float scaledMax;

	private final float gamma;

	private final float inverseGamma;

	private int[] indexTable;

	private float[] valueTable;
	
	public TransferCurve(float gamma) {
		this.gamma = gamma;
		this.inverseGamma = 1 / gamma;
		// With gamma 2, scaledMax is 0.5 times 127, or 63.5.
		this.scaledMax = getInverseGamma() * (TABLE_SIZE - 1);
	}
	
	public final float getGamma() {
		return gamma;
	}

	public final float getInverseGamma() {
		return inverseGamma;
	}

	public abstract float transform(float value);
	
	public final float lookup(float value) {
		// The tables are built on the first lookup, so transform must be usable by then.
		if (indexTable == null) {
			buildTables();
		}
		// The curve is symmetric: value must lie in -gamma..gamma, or the index falls outside
		// 0..127.
		int step = TypeHelper.castToInt32(MathUtil.round(MathUtil.abs(value) * scaledMax));
		return valueTable[step];
	}
	
	private void buildTables() {
		indexTable = new int[TABLE_SIZE];
		valueTable = new float[TABLE_SIZE];
		for (int i = 0; i < TABLE_SIZE; i++) {
			// Samples are taken at cell midpoints: with gamma 2, i = 0 gives 0.5 times 2 over 128,
			// or 0.0078125.
			float transform = transform(((float)i + 0.5f) * getGamma() / (float)TABLE_SIZE);
			valueTable[i] = transform;
			// A 16-bit fixed-point copy of each value is kept alongside the float table. lookup
			// reads only the float table.
			indexTable[i] = FixedPoint.toFixed16(transform);
		}
	}
}
