package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.ImageFormatException;

class ImageResampler2 implements IntArrayFilter {
    /**
     * Resamples specified image.
     *
     * @param packedImage An image.
     * @param width       Image width.
     * @param newWidth    New width.
     * @param newHeight   New height.
     * @return int[]. Resampled image.
     */
    @Override
    public int[] apply(int[] packedImage, int width, int newWidth, int newHeight) {
        if (packedImage == null) {
            throw new ArgumentNullException("packedImage");
        }
        // A zero width is allowed only for an empty buffer.
        if ((width == 0) && (packedImage.length != 0)) {
            throw new ImageFormatException("Invalid image width");
        }

        final double THRESHOLD = 3.0d;
        ChannelPlanes image = new ChannelPlanes(packedImage, width);

        // E.g. widening 100 px to 400 gives a scaleX of 4.0. Negated comparisons also send NaN
        // scales, from a 0/0 division, to filter kind 2.
        final double scaleX = newWidth / (double) image.getWidth();
		final double scaleY = newHeight / (double) image.getHeight();
        final IntArrayFilter filter;
        // Scaling by the threshold or more in both directions selects filter kind 2
        if (!(scaleX < THRESHOLD) && !(scaleY < THRESHOLD)) {
            filter = new ResamplingFactoryImpl().getIntFilter(2);
        } else {
            filter = new ResamplingFactoryImpl().getIntFilter(1);
        }

        // Returns null when the factory has no filter for the chosen kind.
        return (filter != null) ? filter.apply(packedImage, width, newWidth, newHeight) : null;
    }
}
