package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.pixelconvert.IccColorConverter;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;

/**
 * Converts int pixels in place through an IccColorConverter, in single-row chunks. Every instance
 * writes its output in the 24-bit pixelFormat.
 */
abstract class RasterCodec implements IntegerSink {
    /**
     * The pixel format.
     */
    protected final ColorModel pixelFormat;

    /**
     * The converter.
     */
    private final IccColorConverter converter;

    /**
     * The source stream.
     */
    private final OffsetStream sourceImage;

    /**
     * The target stream.
     */
    private final OffsetStream targetImage;

    /**
     * The settings.
     */
    private final RenderContext settings;

    /**
     * True if the stream is supported.
     */
    private final boolean active;

    /**
     * Initializes a new instance of the <see cref="RasterCodec"/> class.
     *
     * @param stream   The stream.
     * @param settings The settings.
     */
    protected RasterCodec(final Stream stream, final RenderContext settings, final RectangleInt rectangle,
                          final boolean enabled) {
        // Remember the pixel format.
        pixelFormat = ColorModel.bgr24();

        // Check if the stream is of the correct type.
        active = stream != null && isSupportedStream(stream);
        // An inactive instance gets no converter. configureRegion is skipped here because it calls
        // the converter.
        if (!active) {
            // Nothing to do.
            converter = null;
            sourceImage = null;
            targetImage = null;

            // Configure settings.
            this.settings = settings;
            return;
        }

        // Create the converter.
        converter = new IccColorConverter();

        // Wrap the image stream.
        sourceImage = new OffsetStream(stream);

        // Create the target stream, a growing buffer stream of the stream cache.
        targetImage = StreamCache.allocate(0);
        // The flag is true only when the subclass format is 32-bit, as in ArgbRasterCodec.
        final boolean convertInput = ColorModel.areEqual(getFormat(), ColorModel.bgra32());
        final boolean convertOutput = ColorModel.areEqual(getFormat(), ColorModel.bgra32());
        // Both wrapped streams must exist before this call, which is why they are created first.
        converter.convert(sourceImage, targetImage, convertInput, convertOutput);
        // this.settings is assigned after this point and before the final configureRegion call,
        // which reads it.
        converter.setEnabled(enabled);

        // Configure settings.
        this.settings = settings;

        // Configure the pixel maps.
        configureRegion(rectangle);
    }

    /**
     * Gets a value indicating whether the instance is enabled.
     *
     * @return True if enabled; otherwise, false.
     */
    @Override
    public final boolean isEnabled() {
        return active;
    }

    /**
     * Gets the chunk pixel format.
     *
     * @return The pixel format of the chunk.
     */
    protected abstract ColorModel getFormat();

    /**
     * Converts the pixels in place.
     *
     * @param pixels The pixels.
     * @param region The region.
     */
    @Override
    public final void writeInts(final int[] pixels, final RectangleInt region) {
        // The pixels are processed in chunks of at most 2048 pixels.
        final int chunkSize = Math.min(pixels.length, 4 * 512);
        // Source bytes use the subclass format and target bytes use pixelFormat, both sized for
        // one full chunk.
        byte[] source = new byte[chunkSize * getFormat().getBytesPerPixel()];
        byte[] target = new byte[chunkSize * pixelFormat.getBytesPerPixel()];
        // Each chunk is converted as a single row, chunkSize pixels wide, whatever shape the
        // region argument has.
        final RectangleInt chunkRegion = new RectangleInt(0, 0, chunkSize, 1);

        // An empty array gives chunkSize 0, and the loop below never runs.
        configureRegion(chunkRegion);

        // For 5000 pixels, the chunks are 2048, 2048 and 904 pixels long.
        for (int i = 0; i < pixels.length; i += chunkSize) {
            // Calculate number of pixels to process.
            final int length = Math.min(chunkSize, pixels.length - i);

            // At the last pass check whether pixels buffer is of chunk size or not.
            if (length != chunkSize) {
                // Correct buffer sizes.
                source = Arrays.copyOf(source, length * getFormat().getBytesPerPixel());
                // unpackRows walks the whole target array, so without shrinking it would write
                // past the last chunk's pixels.
                target = Arrays.copyOf(target, length * pixelFormat.getBytesPerPixel());

                chunkRegion.setWidth(length);

                // The converter must be told the new width, for example 904 pixels in the
                // 5000-pixel case.
                configureRegion(chunkRegion);
            }

            // Write pixels.
            packRows(pixels, i, length, source);

            // Perform the conversion.
            converter.convert(chunkRegion, source, 0, target, 0);

            // The converted values overwrite the same slice of pixels they were read from.
            unpackRows(pixels, i, target);
        }
    }

    /**
     * Not supported.
     *
     * @param pixels The pixels.
     * @param region The region.
     */
    @Override
    public final void writeLongs(final long[] pixels, final RectangleInt region) {
        // Only int pixels are converted, so this always throws.
        throw new NotImplementedException();
    }

    /**
     * Disposes the resources used by the instance.
     */
    @Override
    public final void dispose() {
        // Both streams are created together only for active instances, so checking one covers
        // both.
        if (sourceImage != null) {
            StreamCache.closeSharedStream(sourceImage);
            StreamCache.closeSharedStream(targetImage);
        }
    }

    /**
     * Packs the pixel chunk to a byte array.
     *
     * @param pixels The pixels.
     * @param start  The start offset.
     * @param length The data length.
     * @param target The target buffer.
     * @return The data in bytes.
     */
    protected abstract byte[] packRows(int[] pixels, int start, int length, byte[] target);

    /**
     * Checks whether the given stream is of the correct type.
     *
     * @param stream The stream.
     * @return True if stream is of the correct type.
     */
    protected abstract boolean isSupportedStream(Stream stream);

    /**
     * Unpacks pixels from a byte array.
     *
     * @param pixels The pixels.
     * @param start  The start offset in the pixel array.
     * @param rows   The data rows.
     */
    protected void unpackRows(final int[] pixels, int start, final byte[] rows) {
        // The stride is the output format's bytes per pixel, and the first three bytes of each
        // pixel are read.
        final int length = pixelFormat.getBytesPerPixel();
        for (int i = 0; i < rows.length; i += length) {
            // Alpha is forced to opaque. Bytes 12 34 56 give 0xFF123456.
            pixels[start++] = (0xFF << 24) | ((rows[i] & 0xFF) << 16) | ((rows[i + 1] & 0xFF) << 8) | (rows[i + 2] & 0xFF);
        }
    }

    /**
     * When settings is null, the state is null and the depth is 0. The strides assume rows without
     * padding, width times bytes per pixel.
     */
    private void configureRegion(final RectangleInt region) {
        Object state = null;
        int depth = 0;
        if (settings != null) {
            state = settings.getState();
            depth = settings.getDepth();
        }
        converter.initialize(
                region.getWidth(),
                region.getHeight(),
                region.getWidth() * getFormat().getBytesPerPixel(),
                null,
                getFormat(),
                region,
                null,
                pixelFormat,
                region.getWidth() * pixelFormat.getBytesPerPixel(),
                0,
                null,
                null,
                0,
                state,
                depth);
    }
}
