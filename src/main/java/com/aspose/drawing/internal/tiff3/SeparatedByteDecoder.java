/*
 * Decodes TIFF tiles into byte arrays in the target pixel format. release splits a region into
 * tiles through a ByteTileRegionReader, which receives this object as its tile source.
 * fetchByteTile decodes one tile by one of two paths and passes the bytes through convertTile. The
 * contiguous path decompresses one strip and may run the subsampling decoder, while the separated
 * path decompresses one strip per plane and interleaves them; both feed a PixelReader and then cut
 * the region out with TileCopier.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.allocation.Allocator;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiling.ByteTileRegionReader;
import com.aspose.drawing.internal.tiling.ByteTileSource;
import com.aspose.drawing.internal.tiling.TileCopier;

public class SeparatedByteDecoder extends RasterTileProcessor implements ByteTileSource
{
    private final AbstractImageDecoder directory;
    private final StripReader strips;
    private final boolean usesPredictor;
    private final PixelDecoder predictorReader;
    private PixelReader planeDecoder;

    public SeparatedByteDecoder(AbstractImageDecoder directory, TiffDataReader reader, ImageCreateOptions targetFormat, ImageRenderer tileBuffer)
    {
        super(reader, targetFormat, tileBuffer, directory);
        this.directory = directory;

        int rowsPerStrip = directory.getRowsPerStrip();
        this.strips = new StripReader(reader, directory.getTags(), directory.getHeight(),
            directory.getStripOffsets(), directory.getStripByteCounts(), rowsPerStrip);
        // Photometric interpretation 6 with a compression other than 6 and 7 enables the
        // subsampling decoder; predictorReader stays null otherwise.
        this.usesPredictor = this.getTileContext().photometricInterpretation == 6
            && directory.getCompression() != 7 && directory.getCompression() != 6;
        if (this.usesPredictor)
        {
            predictorReader = SubsamplingBase.createDecoder(directory.getTags(), directory.getTileWidth(), directory.getTileHeight(), getContext());
        }
        else
        {
            predictorReader = null;
        }
    }

    @Override
    public void release(RectangleInt region)
    {
        // The region reader uses targetFormat when it is set and the source format otherwise,
        // together with the tile sink and tile buffer.
        ByteTileRegionReader reader = new ByteTileRegionReader(directory.getWidth(),
            directory.getTileWidth(), directory.getTileHeight(), tileSink,
            targetFormat != null ? targetFormat : sourceFormat, tileBuffer);
        reader.readTiles(region.copy(), this);
    }

    @Override
    public final byte[] fetchByteTile(int tileX, int tileY, int plane, RectangleInt region)
    {
        // A predictor tag value of 1 selects the single-strip path; any other value decodes one
        // strip per plane.
        byte[] pixels =  getTileContext().predictor == 1
            ? decodeContiguous(tileX, tileY, plane, region)
            : decodeSeparatedStrips(tileX, tileY, plane, region);
        return convertTile(pixels, region);
    }

    @Override
    protected byte[] readTile(RectangleInt region)
    {
        // Tiles come only through fetchByteTile; this entry point always throws.
        throw new NotSupportedException();
    }

    private byte[] decodeContiguous(int tileX, int tileY, int plane, RectangleInt region)
    {
        int pixelCount = region.getWidth() * region.getHeight();
        int pos = 0;
        long pixelsPerPlane = (long)directory.getTileHeight() * directory.getTileWidth();
        // Bytes per pixel come from the target filter when a target format is set, so 24 bits
        // gives 3; otherwise the directory supplies them.
        long bytesPerPixel = targetFormat != null ? targetFormat.getFilter().getBitsPerPixel() / 8L : directory.getBytesPerPixel();

        Allocator allocator = AllocatorFactory.getShared(2);
        final byte[] stripBytes = (byte[]) allocator.allocateRawArray(byte.class, pixelsPerPlane * bytesPerPixel);

        // The strip index equals tileX; a false flag from decompression raises an exception
        // carrying the descriptor's name.
        strips.setIndex(tileX);
        directory.configureRenderer(strips);

        // Determine the decoded data length
        int decodedLength = usesPredictor ? (int)predictorReader.getBufferSize() : stripBytes.length;
        StreamDescriptor desc = directory.decodeFrame(stripBytes, decodedLength);
        if (!desc.isFlag())
        {
            throw new TiffInvalidStateException(desc.getName());
        }

        // Decode the predictor
        ByteStreamCollection data = usesPredictor
            ? predictorReader.decode(stripBytes)
            : new ByteFlatArray(stripBytes);

        // The reader consumes the decoded data from pixel zero, and the region is then extracted
        // from that same data in the source format.
        planeDecoder = directory.createPixelReader(targetFormat, getTileContext(), region);
        planeDecoder.skip(pos);
        int[] position = new int[] {pos};
        planeDecoder.readPixels(data, data.size(), pixelCount, position);
        return TileCopier.extractRegion(data, region, sourceFormat, directory);
    }

    private byte[] decodeSeparatedStrips(int tileX, int tileY, int plane, RectangleInt region)
    {
        int pixelCount = region.getWidth() * region.getHeight();
        int pos = 0;
        int pixelsPerPlane = directory.getTileHeight() * directory.getTileWidth();

        // Plane count read as an unsigned 16-bit value; zero is rejected before the strip count is
        // divided by it.
        int planes = getTileContext().samplesPerPixel & 0xffff;
        final byte[][] planeBytes = new byte[planes][];

        SubsamplingBase subsampler = null;
        if (usesPredictor)
        {
            subsampler = new SubsamplingBase(directory.getTags(), directory.getTileWidth(), directory.getTileHeight());
        }

        if (planes == 0)
        {
            throw new TiffInvalidStateException("Invalid samples count 0");
        }
        int stripsPerPlane = directory.getStripOffsets().length / planes;

        for (int p = 0; p < planes; p++)
        {
            // Plane p of tile tileX is strip p * stripsPerPlane + tileX; with 6 offsets and 3
            // planes, plane 1 of tile 0 is strip 2.
            strips.setIndex(p * stripsPerPlane + tileX);
            directory.configureRenderer(strips);

            // With usesPredictor, planes 1 and 2 decode only the subsampler's block count and are
            // expanded before interleaving; other planes decode a full pixelsPerPlane bytes.
            int size = (p == 1 || p == 2) ? (usesPredictor ? subsampler.getBlockCount() : pixelsPerPlane) : pixelsPerPlane;
            byte[] planeData = (byte[]) AllocatorFactory.getShared(0).allocateRawArray(byte.class, size);

            StreamDescriptor desc = directory.decodeFrame(planeData, size);
            if (!desc.isFlag())
            {
                throw new TiffInvalidStateException(desc.getName());
            }

            if (p == 1 || p == 2)
            {
                planeBytes[p] = usesPredictor ? subsampler.expand(planeData) : planeData;
            }
            else
            {
                planeBytes[p] = planeData;
            }
        }

        byte[] interleaved = (byte[]) AllocatorFactory.getShared(2).allocateRawArray(byte.class, (long)pixelsPerPlane * planes);
        // Pixel col of plane p goes to col * planes + p, so each plane array must hold at least
        // pixelsPerPlane bytes.
        for (int col = 0; col < pixelsPerPlane; col++)
        {
            for (int p = 0; p < planes; p++)
            {
                interleaved[col * planes + p] = planeBytes[p][col];
            }
        }

        // The interleaved bytes feed the reader from pixel zero, and the region is then cut out of
        // them in the source format.
        planeDecoder = directory.createPixelReader(targetFormat, getTileContext(), region);
        planeDecoder.skip(pos);
        int[] position = new int[] {pos};
        planeDecoder.readBytePixels(interleaved, interleaved.length, pixelCount, position);
        return TileCopier.extractRegion(interleaved, region, sourceFormat, directory);
    }
}
