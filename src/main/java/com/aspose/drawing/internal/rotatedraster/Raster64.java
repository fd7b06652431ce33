package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * Class Raster64.
 */
public abstract class Raster64 extends Raster32 implements BlockRenderer, ContextHolder {
    /**
     * Fill color.
     */
    private final long fillValue;

    /**
     * Actual buffer.
     */
    private OffsetStream longBuffer;

    /**
     * Native buffer.
     */
    private LongBuffer nativeLongImage;

    /**
     * Already loaded.
     */
    private boolean longBuffersLoaded;

    /**
     * Initializes a new instance of the Raster64 class.
     *
     * @param size The size.
     */
    protected Raster64(Size2 size) {
        // The default fill is a known color widened to 64 bits by ColorUtils.expandArgb.
        this(size.copy(), ColorUtils.expandArgb(ArgbColor.knownColor27().toArgb()));
    }

    protected Raster64(Size2 size, long fillColor) {
        // The inherited 32-bit layer receives the compressed form of the same fill, so both layers
        // start from one color.
        super(size, ColorUtils.compressArgb(fillColor));

        // Apply fill value.
        this.fillValue = fillColor;
    }

    /**
     * Gets the bits per pixel.
     */
    @Override
    public int getBitsPerPixel() {
        // Reports 64 even though the inherited 32-bit buffers still exist and can be loaded.
        return 64;
    }

    /**
     * Gets the native long buffer, or null if it could not be created.
     */
    public final LongBuffer getNativeLongImage() {
        // Ensure it's being loaded.
        this.ensureLongBuffersLoaded();

        // Return buffer reference.
        return this.nativeLongImage;
    }

    /**
     * Writes the specified block data.
     *
     * @param rectangle The rectangle.
     * @param blockData Block of data.
     * @param blockPosition The block position.
     * @param destinationPosition The destination position.
     */
    @Override
    public abstract void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition);

    /**
     * Renders the block.
     *
     * @param rectangle The rectangle.
     * @param blockData The block data.
     * @param blockPosition The block position.
     * @param destinationPosition The destination position.
     */
    @Override
    public abstract void renderBlocks(RectangleInt rectangle, long[] blockData, IntPoint blockPosition, IntPoint destinationPosition);

    /**
     * Performs on dispose.
     */
    @Override
    protected void onDisposed() {
        // Dispose managed.
        if (this.nativeLongImage != null) {
            // Disposes the 64-bit buffers, then lets Raster32 dispose its own. Any of them may be
            // null if it was never loaded.
            this.nativeLongImage.dispose();
        }

        if (this.longBuffer != null) {
            this.longBuffer.dispose();
        }

        super.onDisposed();
    }

    /**
     * Creates the native image.
     *
     * @param size The size.
     * @param fillValue The fill value.
     * @param tempContext The temporary context.
     * @return The native image or null.
     */
    private static LongBuffer createNativeImage(Size2 size, long fillValue, MemoryScope tempContext) {
        LongBuffer buffer = null;

        try {
            // An OutOfMemoryError yields null and leads to the stream fallback; other failures
            // propagate.
            buffer = tempContext.allocateLongBuffer(new RectangleInt(IntPoint.empty(), size), false, fillValue);
        } catch (OutOfMemoryError except) {
        }

        return buffer;
    }

    /**
     * Creates the buffer.
     *
     * @param numElements The number elements.
     * @param fillValue The fill value.
     * @return The actual buffer.
     */
    private static OffsetStream createBuffer(int numElements, long fillValue) {
        // 8 bytes per pixel, so a 4x3 raster needs a 96-byte stream.
        final int typeWidth = 8;

        // Create new buffer.
        OffsetStream buffer = StreamCache2.allocate(numElements * typeWidth);
        buffer.disposeResources();

        // Prepare filling.
        if (fillValue != ((Integer) TypeHelper.getDefaultValue(int.class)).intValue()) {
            // The long fill is compared with the int default widened to 0L, so only a zero fill
            // skips the loop.
            final byte[] fillArray = ByteConverter.getBytesInt64(fillValue);

            // Fill everything.
            while (buffer.getPosition() < buffer.getLength()) {
                // Whole 8-byte values are written until the end; the length is a multiple of 8.
                buffer.write(fillArray, 0, 8);
            }

            buffer.disposeResources();
        }

        return buffer;
    }

    /**
     * Ensures this instance is loaded.
     */
    private void ensureLongBuffersLoaded() {
        // Check if loaded.
        if (this.longBuffersLoaded) {
            // Get out.
            return;
        }

        // Mark as loaded.
        this.longBuffersLoaded = true;

        // The 64-bit buffers are loaded with their own flag, separately from the 32-bit ones, but
        // they use the same bounds and context.
        Size2 bounds = this.getBounds();

        // Try creating native buffer.
        this.nativeLongImage = createNativeImage(bounds, this.fillValue, this.getContext());

        // Did we create a native buffer?
        if (this.nativeLongImage == null) {
            // Create managed buffer.
            this.longBuffer = createBuffer(bounds.getWidth() * bounds.getHeight(), this.fillValue);
        }
    }
}
