/*
 * Decodes image data through an ImageEncoder and draws it one target rectangle at a time. release
 * decodes a full width × height block of one byte per pixel and checks that exactly that many
 * bytes came back. It crops the block to its overlap with region and passes the cropped bytes to
 * the ImageRenderer at absolute coordinates. The size getters report 2 bytes per pixel.
 */
package com.aspose.drawing.internal.gif2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imagedata.ImageDataException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class RawPixelEncoder implements SizedResource
{
    private final ImageEncoder encoder;
    private final ImageRenderer sink;
    private ColorPalette2 mapper;
    private ArgbPalette buffer;
    private int[] pixelLookup;
    private byte bitDepth;
    private int counter;
    private ArgbColor header;
    private  boolean inverted;
    private final RectangleInt region;
    private final MemoryScope colorModel;

    public RawPixelEncoder( ImageEncoder encoder, ImageRenderer sink,RectangleInt regionArg, MemoryScope scope)
    {
        this.region = regionArg;
        this.encoder = encoder;
        this.sink = sink;
        this.colorModel = scope;
    }

    @Override
    public final MemoryScope getContext()
    {
        return this.colorModel;
    }

    @Override
    public final void setContext(MemoryScope value)
    {
        throw new NotSupportedException();
    }

    @Override
    public final void release(RectangleInt target)
    {
        var width = target.getWidth();
        var height = target.getHeight();
        var size = width * height;
        // The limit applies only when getMaxAllocation is positive; with a limit of 1,000,000, a
        // 2000 × 1000 target throws before anything is allocated.
        if ((BufferUtils.getMaxAllocation() > 0) && (size > BufferUtils.getMaxAllocation()))
        {
            throw new OutOfMemoryException();
        }

        var clipped = RectangleInt.intersect(target,region);

        // The whole target is decoded even when only part of it overlaps region; the rest is
        // dropped by the crop below.
        var buffer = new byte[size];
        byte[] clippedBuffer = null;
        // A separate crop buffer is made only when the overlap is non-empty and smaller than the
        // target.
        if (clipped.getWidth() > 0 && clipped.getHeight() > 0 && !clipped.equals(target))
        {
            clippedBuffer = new byte[clipped.getWidth() * clipped.getHeight()];
        }

        var result = encoder.encode(new ByteFlatArray(buffer),buffer.length);
        var number = result.getNumber();
        // The decode must succeed and report exactly width × height bytes; anything else raises
        // ImageDataException.
        if (buffer.length == number && result.isFlag())
        {
            // With no overlap the decoded block is discarded and nothing is drawn.
            if (clipped.getWidth() > 0 && clipped.getHeight() > 0)
            {
                // Example: target (100, 50, 20, 10) and region (105, 50, 100, 100) overlap in
                // (105, 50, 15, 10), giving offsetRegion (5, 0, 15, 10) inside the buffer;
                // offsetting by the target location restores (105, 50, 15, 10).
                var offsetRegion = new RectangleInt(clipped.getLeftEdge() - target.getLeftEdge(),
                        clipped.getTopEdge() - target.getTopEdge(), clipped.getWidth(), clipped.getHeight());
                var cropped = BufferUtils.cropBytes(buffer, width, height, clippedBuffer, offsetRegion.toRectangle(), false);
                offsetRegion.offset(target.getLocation());
                sink.drawImage(offsetRegion, cropped, offsetRegion.getLocation(), new IntPoint(offsetRegion.getRight(), offsetRegion.getBottom()));
            }
        }
        else
        {
            throw new ImageDataException("Found inconsistency in image data. The image data has incorrect pixels count.");
        }
    }

    @Override
    public final long getLength(RectangleInt target)
    {
        // Example: a 20 × 10 target needs 20 × 10 × 2 = 400.
        long rowcapacity = target.getWidth() * target.getHeight();
        rowcapacity *= getBytesPerPixel();
        return rowcapacity;
    }

    @Override
    public final long getCapacity(RectangleInt target)
    {
        long rowcapacity = target.getWidth();
        rowcapacity *= getBytesPerPixel();
        return rowcapacity;
    }


    @Override
    public final long getBytesPerPixel()
    {
        return 2;
    }
}
