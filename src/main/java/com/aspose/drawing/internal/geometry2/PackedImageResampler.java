/*
 * Resamples a packed 64-bit image by choosing one of two long-array filters from the resampling
 * factory according to the scale factors, then returning that filter's output, or null when the
 * factory gives no filter.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.ImageException;

public class PackedImageResampler implements LongArrayFilter {
	@Override
	public final long[] apply(long[] packedImage, int srcWidth, int dstWidth, int dstHeight) {
		if (packedImage == null)
			throw new ArgumentNullException("packedImage");

		if (srcWidth == 0 && packedImage.length != 0)
			throw new ImageException("Invalid image width");

		final double LightEffectThreshold = 3.0;

		PackedImageChannels channels = new PackedImageChannels(packedImage, srcWidth);
		final double scaleX = ((double) dstWidth / channels.getWidth());
		final double scaleY = ((double) dstHeight / channels.getHeight());
		LongArrayFilter filter;

		// Filter 2 is used only when both axes grow at least threefold; for example, 100 to 250
		// pixels wide gives scaleX 2.5, so filter 1 is chosen whatever scaleY is.
		if (scaleX < LightEffectThreshold || scaleY < LightEffectThreshold) {
			filter = new ResamplingFactoryImpl().getLongFilter(1);
		} else {
			filter = new ResamplingFactoryImpl().getLongFilter(2);
		}

		return (filter != null) ? filter.apply(packedImage, srcWidth, dstWidth, dstHeight) : null;
	}
}
