/*
 * Fills the inherited byte buffer with four- or five-byte pixels through CmykConverter. It picks
 * the naive fill when the tags carry no ICC profile stream, and the profile-based fill with
 * ColorConversion's shared profile when they do. The pixel depth comes from the tags' total bits
 * per sample.
 */
package com.aspose.drawing.internal.pixelwriter;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.geometry2.ColorConversion;
import com.aspose.drawing.internal.imaging2.CmykConverter;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.system.io.Stream;

public class StreamPixelWriter extends TiffRasterDecoder.ScanlineConverter {
    private final Stream stream;

    public StreamPixelWriter(TiffTagSet tags, int width, int height, int rowsPerBlock, MemoryScope scope) {
        super(tags, width, height, rowsPerBlock, tags.getTotalBitsPerSample(), scope);
        // Read once here, so the fill chosen stays fixed for the writer's life.
        stream = tags.getIccProfileStream();
    }

    private boolean isInfoHeader() {
        // 40 bits per pixel selects the five-byte layout; any other depth uses four.
        return (super.getBitsPerPixel() == 8 * 5);
    }

    @Override
    protected void decodeSamples(int[] intBuffer, int offset, int count) {
        byte[] buffer = this.buffer;
        int bufferOffset = this.bufferOffset;
        final Stream stream = this.stream;
        final int bytesPerPixel;

        if (isInfoHeader()) {
            if (stream == null) {
                CmykConverter.fillCmyk5Naive(intBuffer, offset, count, buffer, bufferOffset);
            } else {
                CmykConverter.fillCmyk5WithProfiles(intBuffer, offset, count, buffer, bufferOffset, ColorConversion.getInstance().getProfile(), stream);
            }
            bytesPerPixel = 5;
        } else {
            if (stream == null) {
                CmykConverter.fillCmyk4Naive(intBuffer, offset, count, buffer, bufferOffset);
            } else {
                CmykConverter.fillCmyk4WithProfiles(intBuffer, offset, count, buffer, bufferOffset, ColorConversion.getInstance().getProfile(), stream);
            }
            bytesPerPixel = 4;
        }

        // The fills get the start offset by value and cannot move it, so it is advanced here, e.g.
        // 10 pixels at 40 bits add 50 bytes.
        this.bufferOffset += count * bytesPerPixel;
    }
}
