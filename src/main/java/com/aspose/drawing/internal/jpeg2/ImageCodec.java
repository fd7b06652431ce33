package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.geometry2.DefaultProfiles;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.geometry2.StreamHelper;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.jpeg.colorspace.GrayscaleConverter;
import com.aspose.drawing.internal.jpeg.colorspace.IccCmykConverter;
import com.aspose.drawing.internal.jpeg.colorspace.RgbConverter;
import com.aspose.drawing.internal.jpeg.colorspace.RgbToYCbCrConverter;
import com.aspose.drawing.internal.jpeg.colorspace.YcckColorConverter;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

/**
 * Base codec converter.
 */
public abstract class ImageCodec implements PixelWriter, ImageRenderer, LongFunction {
    /**
     * Target number of pixels per conversion buffer, 1048576.
     */
    private static final double BufferLimit = 1024.0 * 1024.0;
    protected ImageRenderer delegate;
    protected ColorModel pixelFormat;
    private byte[] cachedBuffer;

    protected abstract byte getBytesPerPixel();

    /**
     * Creates a codec converter.
     *
     * @param codec   The codec.
     * @param options The TIFF options.
     * @return The codec.
     */
    public static ImageCodec create(com.aspose.drawing.internal.jpegcodec.JpegOptions codec, JpegOptions options) {
        // Mode 4 with a page selection is handled as mode 1; any mode outside 0 to 4 falls through
        // to ArgumentOutOfRangeException.
        switch (options.getMode() == 4 && options.getPageSelection() != null ? 1 : options.getMode()) {
            case 0:
                return new GrayscaleConverter(codec);

            case 2: {
                // Defaults are applied before the streams are built, so a transform stream exists
                // even when the options carried none.
                applyDefaultTables(options);
                Stream transform = options.getTransform() != null
                        ? StreamHelper.toMemoryStream(options.getTransform().getStream(), true)
                        : null;
                Stream clipping = options.getClipPath() != null
                        ? StreamHelper.toMemoryStream(options.getClipPath().getStream(), true)
                        : null;
                return new IccCmykConverter(codec, transform, clipping);
            }

            case 1:
                return new RgbToYCbCrConverter(codec);

            case 3: {
                // Same preparation as mode 2, feeding the YCCK converter.
                applyDefaultTables(options);
                Stream transform = options.getTransform() != null
                        ? StreamHelper.toMemoryStream(options.getTransform().getStream(), true)
                        : null;
                Stream clipping = options.getClipPath() != null
                        ? StreamHelper.toMemoryStream(options.getClipPath().getStream(), true)
                        : null;
                return new YcckColorConverter(codec, transform, clipping);
            }

            case 4:
                return new RgbConverter(codec);
        }

        throw new ArgumentOutOfRangeException();
    }

    /**
     * Pushes values.
     *
     * @param area        The area.
     * @param values      The values.
     * @param startColumn The start column.
     * @param startPage   The start page.
     */
    @Override
    public void write(RectangleInt area, int[] values, IntPoint startColumn, IntPoint startPage) {
        drawValues(area, values, startColumn, startPage);
    }

    public void drawValues(RectangleInt area, int[] values, IntPoint startColumn, IntPoint startPage) {
        // Converts samples in batches sized by the cached buffer and draws each batch as whole
        // rows. Example: width 100, 3 bytes per pixel and 20000 samples give a 60000-byte buffer,
        // 20000 samples per pass, 200 rows.
        int width = area.getWidth();
        int count = values.length;

        byte[] buffer = this.getBuffer(width, count);

        // Sample capacity of the buffer; divided by width below to get rows.
        int height = buffer.length / (this.getBytesPerPixel() & 0xFF);

        var rect = new RectangleInt(area.getLocation().copy(), new Size2(width, height / width));

        var offset = 0;
        while (offset < count) {
            var size = MathUtil.min(height, count - offset);
            this.readSamples(values, offset, size, buffer);

            var region = rect.copy();
            // Rows in this pass, by integer division of the samples converted.
            region.setHeight(size / width);
            delegate.drawImage(region.copy(), buffer, rect.getLocation().copy(), rect.getBottomRight().copy());
            // Moves the next batch below the rows just drawn.
            rect.setTop(rect.getTop() + region.getHeight());
            offset += size;
        }
    }

    /**
     * Pushes the image.
     *
     * @param area        The area.
     * @param pixels      The pixels.
     * @param startColumn The start column.
     * @param startPage   The start page.
     */
    @Override
    public void drawImage(RectangleInt area, byte[] pixels, IntPoint startColumn, IntPoint startPage) {
        delegate.drawImage(area, pixels, startColumn, startPage);
    }

    /**
     * Pushes the image.
     *
     * @param region The area.
     * @param pixels The pixels.
     * @param p1     The upper-left corner.
     * @param p2     The bottom-right corner.
     * @param o      The rendering options.
     */
    @Override
    public void drawImageWithOptions(RectangleInt region, byte[] pixels, IntPoint p1, IntPoint p2, RenderContext o) {
        // Not supported by this converter; always throws.
        throw new NotImplementedException();
    }

    /**
     * Transforms area length.
     *
     * @param value The area length.
     * @return The destination area length.
     */
    @Override
    public long transform(long value) {
        int bytesPerPixel = this.pixelFormat.getChannelCount();
        return value * bytesPerPixel;
    }

    /**
     * Transforms the source bytes to the target bytes.
     *
     * @param source The source bytes.
     * @param target The target bytes.
     */
    protected abstract void transformBytes(byte[] source, byte[] target);

    /**
     * Reads the samples to the buffer.
     *
     * @param samples The samples.
     * @param offset  The offset.
     * @param count   The samples count.
     * @param buffer  The buffer.
     */
    protected void readSamples(int[] samples, int offset, int count, byte[] buffer) {
        this.readSamples(samples, offset, count, buffer, 0);
    }

    /**
     * Reads the samples to the buffer.
     *
     * @param samples   The samples.
     * @param offset    The offset.
     * @param count     The samples count.
     * @param buffer    The buffer.
     * @param bufferPos The buffer position.
     */
    protected abstract void readSamples(int[] samples, int offset, int count, byte[] buffer, int bufferPos);

    /**
     * Applies the default tables.
     *
     * @param options The TIFF options.
     */
    private static void applyDefaultTables(JpegOptions options) {
        // Fills defaults into the caller's options in place, so later readers of the same options
        // see them.
        if (options.getTransform() == null)
            options.setTransform(new StreamSource(DefaultProfiles.getSourceProfile().getData()));

        if (options.getClipPath() == null)
            options.setClipPath(new StreamSource(DefaultProfiles.getDestinationProfile().getData()));
    }

    /**
     * Returns a byte-array
     *
     * @param rowSize   row size.
     * @param rowsCount rows count.
     * @return The buffer.
     */
    private byte[] getBuffer(int rowSize, int rowsCount) {
        // The cached buffer is reused whenever its sample capacity divides evenly by rowSize,
        // whatever rowsCount is now.
        if (this.cachedBuffer != null
                && (this.cachedBuffer.length / (this.getBytesPerPixel() & 0xFF)) % rowSize == 0)
            return this.cachedBuffer;

        // Narrow rows are scaled up to about BufferLimit and never fewer than two rows: width 100
        // gives 100 * 10486 = 1048600.
        if (rowSize < BufferLimit)
            rowSize *= TypeHelper.toInt(Math.max(2.0,
                    MathUtil.round(BufferLimit / rowSize)));

        // Capped at rowsCount, then scaled to bytes: 1048600 against 20000 gives 20000 * 3 =
        // 60000.
        var buffer = new byte[MathUtil.min(rowSize, rowsCount) * (this.getBytesPerPixel() & 0xFF)];
        this.cachedBuffer = buffer;
        return buffer;
    }
}
