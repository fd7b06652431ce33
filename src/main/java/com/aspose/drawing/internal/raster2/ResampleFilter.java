/*
 * Turns a raster into a brush that samples it through a matrix for output of a given size. create
 * uses the raster directly if it is already an IntRaster2; otherwise it copies the pixels into an
 * int buffer and applies gamma. createContext inverts the brush matrix and prepares a
 * SamplingState, returning null if either step fails. ResampleContext then fills destination rows,
 * either through the state's high-quality procedure or by sampling and writing spans in chunks.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ResampleFilter extends BrushBase {
	private IntRaster2 source;
	
	private int outWidth;

	private int outHeight;

	public ResampleFilter(IntRaster2 source, int outWidth, int outHeight, Matrix2 matrix) {
		super(matrix);
		setSource(source);
		setOutWidth(outWidth);
		setOutHeight(outHeight);
	}
	
	protected final IntRaster2 getSource() {
		return source;
	}

	protected final void setSource(IntRaster2 source) {
		this.source = source;
	}

	protected final int getOutWidth() {
		return outWidth;
	}

	protected final void setOutWidth(int outWidth) {
		this.outWidth = outWidth;
	}

	protected final int getOutHeight() {
		return outHeight;
	}

	protected final void setOutHeight(int outHeight) {
		this.outHeight = outHeight;
	}

	public static BrushBase create(Raster raster, int outWidth, int outHeight, Matrix2 matrix) {
		// tryCast gives null when the raster is not an IntRaster2, which sends it through the copy
		// below.
		IntRaster2 source = TypeHelper.tryCast(raster, IntRaster2.class);
		if (source == null) {
			source = toPixelBuffer(raster);
		}
		return new ResampleFilter(source, outWidth, outHeight, matrix);
	}

	private static IntRaster2 toPixelBuffer(Raster raster) {
		// The buffer is packed row by row with no padding: a 100 by 50 raster gives 5000 ints.
		int[] buffer = new int[raster.getWidth() * raster.getHeight()];
		raster.getPixels(buffer);
		// The stride passed is the width, matching the packed layout of the buffer.
		PixelOps.applyGamma(buffer, raster.getWidth(), raster.getHeight(), raster.getWidth());
		return new IntRaster2(raster.getWidth(), raster.getHeight(), buffer);
	}

	@Override
	protected BrushBase.BrushContext createContext(BrushBase.BrushParams params) {
		Matrix2 inverse = new Matrix2();
		// A matrix that cannot be inverted yields no context, so callers must handle null here and
		// after setup.
		if (!computeInverse(params, inverse)) {
			return null;
		}
		SamplingState state = new SamplingState();
		state.setTileModeX(getOutWidth());
		state.setTileModeY(getOutHeight());
		state.setSourcePixmap(getSource());
		if (!state.setup(inverse, params.settings)) {
			return null;
		}
		return new ResampleContext(this, params, state);
	}

	public static class ResampleContext extends BrushContext {
		
		private static final int BUFFER_SIZE = 128; 

		private final SamplingState kernel;
		
		private final int flags;

		public ResampleContext(ResampleFilter filter, BrushParams params, SamplingState state) {
			super(filter, params);

			kernel = state;

			IntRaster2 source = kernel.getPixmap();

			int flags = 0;
			// opaque source drawn at full alpha
			if (source.isOpaque() && (255 == (getAlpha() & 255))) {
				flags |= 1;
			}
			if (1 == source.getHeight()) {
			}
			this.flags = flags;
		}
		
		@Override
		public int getFlags() {
			return flags;
		}
		
		@Override
		public void shadeRow(int destX, int destY, int[] buffer, int index, int count) {
			SamplingState state = kernel;
			// When a high-quality procedure exists it fills the whole span in one call, and the
			// chunked path is skipped.
			if (state.getHighQualityProc() != null) {
				state.getHighQualityProc().apply(state, destX, destY, buffer, index, count);
				return;
			}
			// A new 128-long scratch buffer is allocated on each call. It receives the sampled
			// values before they are written into the destination.
			final long[] resultBuffer = new long[BUFFER_SIZE];
			SamplingState.SpanDelegate sampleSpanProc = state.getSpanProc();
			SamplingState.ScanlineDelegate writeSpanProc = state.getScanlineProc();
			int maxCount = state.scaledIndex(512);
			// sample and write the span in chunks of at most maxCount pixels
			while (true) {
				// Each pass handles at most maxCount pixels. If maxCount were 128 and count 300,
				// the passes would be 128, 128 and 44, with destX and index moving 128 after each
				// of the first two.
				int n = (count > maxCount) ? maxCount : count;
				// count must be positive on entry: with 0, n is 0 and this assertion fails.
				Debug.assertTrue(n > 0 && n < BUFFER_SIZE * 2, "n is out of bounds.");
				sampleSpanProc.invoke(state, resultBuffer, n, destX, destY);
				writeSpanProc.invoke(state, resultBuffer, n, buffer, index);
				count -= n;
				if (count == 0) {
					break;
				}
				Debug.assertTrue(count > 0, "Invalid count.");
				destX += n;
				index += n;
			}
		}

		@Override
		public FilterState getState(Object[] luminanceBuffer) {
			// Slot 0 is cleared first, so a caller sees null there whenever no high-quality
			// procedure exists.
			luminanceBuffer[0] = null;

			if (kernel.getHighQualityProc() != null) {
				// The sampling state goes out through slot 0 and its procedure is returned, so the
				// caller gets both together.
				luminanceBuffer[0] = kernel;
				return kernel.getHighQualityProc();
			}

			return null;
		}
	}
}
