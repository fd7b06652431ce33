package com.aspose.drawing.internal.tileprocessors;

import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiff.TiffImageInfo;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.colorconversion.ArgbRasterCodec;
import com.aspose.drawing.internal.colorconversion.RgbRasterCodec;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 Provides components for decoding image data.
*/
public abstract class TileProcessorBase extends DisposableBase implements SizedResource
{
    /**
     Initializes a new instance of the TileProcessorBase class.
     *
     * @param configuration The configuration settings.
     * @param allocator The memory scope.
     */
    protected TileProcessorBase(TiffTagSet configuration, MemoryScope allocator)
    {
        this.streamHandle = allocator;
        this.imageOptions = configuration;
        tileContext = new TiffImageInfo(configuration);
    }

    private final TiffTagSet imageOptions;

    /**
     * The tag set that this processor was built from.
     */
    protected final TiffTagSet getImageOptions()
    {
        return imageOptions;
    }

    /**
     Gets buffer memory assigner.
     <return>The memory scope.</return>
     */
    private final MemoryScope streamHandle;
    @Override
    public final MemoryScope getContext()
    {
        return streamHandle;
    }

    /**
     Ignores the value; the memory scope is fixed at construction.
     */
    @Override
    public final void setContext(MemoryScope value)
    {
    }

    /**
     Gets state for tile decoding.
     <return>The pre-parsed tagset.</return>
     */
    private final TiffImageInfo tileContext;
    protected final TiffImageInfo getTileContext()
    {
        return tileContext;
    }

    /**
     Tests whether the specified renderer supports 16-bit colors.
     *
     * @param renderer The target renderer.
     * @param palette The color decoder providing the bits per sample.
     * <return>true if 16-bit colors are supported; otherwise false.</return>
     */
    protected static boolean supportsSixteenBit(PixelWriter renderer, TiffColorDecoder palette)
    {
        boolean supported = false;
        int[] bitsPerSample;
        if (TypeHelper.isInstance(renderer, BlockRenderer.class))
        {
            supported = true;
            bitsPerSample = palette.getIfd().getIfdSettings().getBitsPerSample();
            for (int bits : bitsPerSample)
            {
                if ((bits & 0xffff) != 16)
                {
                    supported = false;
                    break;
                }
            }
        }
        return supported;
    }

    /**
     Creates a writer for the tile data, or null if the tile format is not supported.
     *
     * @param tile The tile state.
     * @param target The target region.
     * @param info The render context.
     */
    protected final IntegerSink createTileWriter(TiffImageInfo tile, RectangleInt target, RenderContext info)
    {
        IntegerSink writer;
        writer = null;
        if (tile != null && tile.iccProfileStream != null)
        {
            if (tile.photometricInterpretation == 5 && tile.inkNames == null)
            {
                writer = new ArgbRasterCodec(tile.iccProfileStream, info, target, !streamHandle.isLimited());
            }
            else if (tile.photometricInterpretation == 2)
            {
                writer = new RgbRasterCodec(tile.iccProfileStream, info, target, !streamHandle.isLimited());
            }
        }
        return writer;
    }

    /**
     Gets the number of bytes used per pixel.
     * <return>The bytes per pixel.</return>
     */
    @Override
    public abstract long getBytesPerPixel();

    /**
     Reads and processes tile data.
     *
     * @param operationArea The current operation area.
     */
    @Override
    public abstract void release(RectangleInt operationArea);

    /**
     Calculates the length of the current operation.
     *
     * @param operationArea The current operation area.
     * <return>The current length.</return>
     */
    @Override
    public final long getLength(RectangleInt operationArea)
    {
        return operationArea.getHeight() * this.getCapacity(operationArea);
    }

    /**
     Calculates the capacity of the current operation.
     *
     * @param operationArea The current operation area.
     * <return>The current capacity.</return>
     */
    @Override
    public final long getCapacity(RectangleInt operationArea)
    {
        return operationArea.getWidth() * this.getBytesPerPixel();
    }
}
