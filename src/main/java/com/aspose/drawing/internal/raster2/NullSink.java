/*
 * A renderer whose scanline, span and coverage fill overrides all have empty bodies, so every draw
 * call is discarded.
 */
package com.aspose.drawing.internal.raster2;

public class NullSink extends BitmapRenderer
{
	@Override
	public void blendScanline(int x, int y, byte[] coverages, short[] len)
	{
	}

	@Override
	public void fillSpan(int x, int y, int len)
	{
	}

	@Override
	public void fillSpanCoverage(int x, int y, int len, byte coverage)
	{
	}
}
