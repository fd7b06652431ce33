package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * Stores image data in 32 bits-per-pixel format, in a native buffer or, if that cannot be created, in a stream buffer.
 */
public abstract class Raster32 extends DisposableBase implements PixelWriter, ContextHolder {
    /** Fill color. */
    private final int fillArgb;

    /** Bounds of this raster. */
    private final Size2 bounds = new Size2();

    /** Stream buffer, used when no native buffer could be created. */
    private OffsetStream buffer;

    /** Native buffer. */
    private IntBuffer2 IntBuffer;

    /** Context. */
    private MemoryScope colorSpace;

    /** Already loaded. */
    private boolean loaded;

    /**
     * Initializes a new instance of the {@link Raster32} class with a transparent fill.
     *
     * @param size The size.
     */
    protected Raster32(Size2 size) {
        // Every pixel not yet written takes the platform transparent color as its fill.
        this(size, Color.getTransparent().toArgb());
    }

    /**
     * The fill is fixed here, but no buffer is allocated until the first call to getNativeImage or
     * getBuffer.
     */
    protected Raster32(Size2 size, int fillColor) {
        // Apply bounds and fill color.
        size.copyTo(bounds);
        this.fillArgb = fillColor;
    }

    /** Gets the bits per pixel. */
    public int getBitsPerPixel() {
        return 32;
    }

    /** Gets the native int buffer, or null if only the stream buffer exists. */
    public final IntBuffer2 getNativeImage() {
        // Ensure it's being loaded.
        ensureLoaded();

        // Return buffer reference.
        return this.IntBuffer;
    }

    /** Gets the data buffer. */
    public final OffsetStream getBuffer() {
        // Ensure it's being loaded.
        ensureLoaded();

        // Return buffer reference.
        return this.buffer;
    }

    /** Gets the bounds of this buffer. */
    public final Size2 getBounds() {
        // Returns the live instance rather than a copy. Buffer sizes are taken from it on first
        // load, so it should not be changed afterwards.
        return this.bounds;
    }

    /** Gets the scoping method for this instance, falling back to the root scope. */
    @Override
    public final MemoryScope getContext() {
        // The context is read only when the buffers are first created. Setting a context after the
        // first buffer access does not change where the memory came from.
        if (colorSpace != null) {
            return colorSpace;
        }

        return MemoryScope.rootScope;
    }

    @Override
    public final void setContext(MemoryScope tempContext) {
        colorSpace = tempContext;
    }

    /**
     * Writes the specified block data.
     *
     * @param rectangle The rectangle.
     * @param blockData Block of data.
     * @param blockPosition The block position.
     * @param destinationPosition The destination position.
     */
	public abstract void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition);

    /**
     * The PixelWriter entry point: writes the block through writeInts.
     */
    @Override
    public final void write(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        writeInts(rectangle, blockData, blockPosition, destinationPosition);
    }

    /** Performs on dispose. */
    @Override
    protected void onDisposed() {
        // Both buffers stay null until first access, and at most one of them is ever created, so
        // each may be null here.
        if (this.IntBuffer != null) {
            this.IntBuffer.dispose();
        }

        if (this.buffer != null) {
            this.buffer.dispose();
        }

        super.onDisposed();
    }

    /**
     * Creates the native image.
     *
     * @param size The size.
     * @param fillArgb The fill argb.
     * @param tempContext The temporary context.
     * @return The native image or null (if out of memory).
     */
    private static IntBuffer2 createNativeImage(Size2 size, int fillArgb, MemoryScope tempContext) {
        IntBuffer2 buffer = null;

        try {
            // An OutOfMemoryError yields null, which makes the caller fall back to a stream
            // buffer; other exceptions propagate.
            buffer = tempContext.allocateIntBuffer(new RectangleInt(IntPoint.empty(), new Size2(size.getWidth(), size.getHeight())), false, fillArgb);
        } catch (java.lang.OutOfMemoryError except) {
        }

        return buffer;
    }

    /**
     * Creates the buffer.
     *
     * @param numElements The num elements.
     * @param fillArgb The fill argb.
     * @return The actual buffer.
     */
    private static OffsetStream createBuffer(int numElements, int fillArgb) {
        // 4 bytes per pixel, so a 4x3 raster needs a 48-byte stream.
        final int typeWidth = 4;

        // Create new buffer.
		OffsetStream buffer = StreamCache2.allocate(numElements * typeWidth);
        buffer.disposeResources();

        // Prepare filling.
        if (fillArgb != (int) TypeHelper.getDefaultValue(int.class)) {
            // The fill loop runs only for a non-zero fill, because the int default compared here
            // is 0.
            final byte[] fillArray = ByteConverter.getBytesInt32(fillArgb);

            // Fill everything.
            while (buffer.getPosition() < buffer.getLength()) {
                // Writes whole 4-byte pixels up to the end. The length is a multiple of 4, so the
                // last write ends exactly at the end; when filled, the position is left there and
                // writers seek before writing.
                buffer.write(fillArray, 0, 4);
            }
            buffer.disposeResources();
        }

        return buffer;
    }

    /** Ensures this instance is loaded. */
    private void ensureLoaded() {
        // Check if loaded.
        if (this.loaded) {
            // Get out.
            return;
        }

        // Mark as loaded.
        this.loaded = true;

        // Try creating native buffer.
        this.IntBuffer = createNativeImage(this.bounds, this.fillArgb, this.getContext());

        // Did we create a native buffer?
        if (this.IntBuffer == null) {
            // Create managed buffer.
            this.buffer = createBuffer(this.bounds.getWidth() * this.bounds.getHeight(), this.fillArgb);
        }
    }
}
