/*
 * Decodes one TIFF tile or strip into an int array of packed pixels, four bytes per pixel. The
 * constructor prepares a StripReader over the image strips, colour lookup tables, an optional
 * subsampling decoder and an optional tile writer. release hands a region to an
 * IntTileRegionReader with this object as the tile source, and fetchIntTile picks one of two
 * decoding paths. Both paths point the shared StripReader at the needed strip, decompress it
 * through the directory, and let a pixel writer from the directory turn the bytes into ints. The
 * StripReader position and planeDecoder are shared state that every fetch overwrites.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.allocation.Allocator;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiling.IntTileRegionReader;
import com.aspose.drawing.internal.tiling.IntTileSource;

/// <summary>
/// Decodes a single tile of pixel data into an integer array of packed pixel data.
/// </summary>
public class PackedIntDecoder extends TileProcessorBase implements IntTileSource
{
    private final AbstractImageDecoder directory;
    private final PixelWriter source;
    private final StripReader strips;
    /**
     * Filled from the constructor's rectangle; a copy of it is given to the tile writer.
     */
    private final RectangleInt buffer = new RectangleInt();
    private final int[][] lookupTables;
    private final RenderContext compressionInfo;
    private final boolean usesPredictor;
    private final PixelDecoder predictorReader;
    private final IntegerSink streamSink;
    /**
     * Replaced by each decode call, so it only reflects the latest tile decoded.
     */
    private com.aspose.drawing.internal.layout.PixelWriter planeDecoder;

    public PackedIntDecoder(AbstractImageDecoder directory, TiffDataReader reader,
                            PixelWriter source, RectangleInt buffer, MemoryScope scope)
    {
        super(directory.getTags(), scope);
        buffer.copyTo(this.buffer);
        this.source = source;
        this.directory = directory;

        // rowsPerStrip sets the strip height for a StripReader that spans the offsets and byte
        // counts of every strip in the image.
        int rowsPerStrip = directory.getRowsPerStrip();
        this.strips = new StripReader(reader, directory.getTags(), directory.getHeight(),
            directory.getStripOffsets(), directory.getStripByteCounts(), rowsPerStrip);
        this.lookupTables = TiffColorDecoder.buildLookupTable(getTileContext());
        this.compressionInfo = directory.getDataInfo();

        // Photometric interpretation 6 combined with a compression other than 6 and 7 turns on the
        // subsampling decoder; predictorReader is created only then and stays null otherwise, so
        // each use of it is guarded by usesPredictor.
        this.usesPredictor = getTileContext().photometricInterpretation == 6
            && directory.getCompression() != 7 && directory.getCompression() != 6;
        if (this.usesPredictor)
        {
            predictorReader = SubsamplingBase.createDecoder(directory.getTags(), directory.getTileWidth(), directory.getTileHeight(), getContext());
        }
        else
        {
            predictorReader = null;
        }

        // The tile writer exists when there is no data info or the info is active; otherwise
        // streamSink stays null and decodeStrip skips writing to it.
        if (this.compressionInfo == null || this.compressionInfo.isActive())
        {
            streamSink = createTileWriter(getTileContext(), buffer.copy(), this.compressionInfo);
        }
        else
        {
            streamSink = null;
        }
    }

    @Override
    public void release(RectangleInt region)
    {
        // Splits the region by image width and tile size and passes this object to the region
        // reader as the tile source.
        IntTileRegionReader regionReader = new IntTileRegionReader(directory.getWidth(),
            directory.getTileWidth(), directory.getTileHeight(), this.source);
        regionReader.readTiles(region.copy(), this);
    }

    @Override
    public long getBytesPerPixel()
    {
        // Each output pixel is one packed int, hence four bytes.
        return 4;
    }

    @Override
    public final int[] fetchIntTile(int tileX, int tileY, int plane, RectangleInt region)
    {
        // A predictor tag value of 1 selects the single-strip path; any other value reads one
        // strip per sample plane and interleaves the planes.
        return getTileContext().predictor == 1
            ? decodeStrip(tileX, region)
            : decodePlanar(tileX, region);
    }

    @Override
    protected void onDisposed()
    {
        // The tile writer is disposed here because this decoder created it; base class cleanup
        // runs afterwards.
        if (streamSink != null)
        {
            streamSink.dispose();
        }
        super.onDisposed();
    }

    // Decodes a strip of interleaved pixel data.
    private int[] decodeStrip(int tileX, RectangleInt region)
    {
        // pixelCount covers only the region, while the raw byte buffer below covers the whole tile
        // (tile width times height times bytes per pixel), since a strip decodes a full tile.
        int pixelCount = region.getWidth() * region.getHeight();
        int pos = 0;
        long pixelsPerPlane = (long)directory.getTileHeight() * directory.getTileWidth();
        long bytesPerPixel = directory.getBytesPerPixel();
        // Memory reserved is four bytes per region pixel plus any extra the source reports when it
        // implements LongFunction; a 64 by 64 region reserves 16384 bytes before that extra.
        long bufferSize = pixelCount * 4L;

        LongFunction overhead = TypeHelper.tryCast(source, LongFunction.class);
        if (overhead != null)
        {
            bufferSize += overhead.transform(bufferSize);
        }
        directory.reserveMemory(bufferSize);

        int[] rowBytes = new int[pixelCount];

        Allocator allocator = AllocatorFactory.getShared(0);
        final byte[] stripBytes = (byte[]) allocator.allocateRawArray(byte.class, pixelsPerPlane * bytesPerPixel);

        // The strip index is taken directly from tileX.
        strips.setIndex(tileX);
        directory.configureRenderer(strips);

        // Determine the decoded data length
        int decodedLength = usesPredictor ? (int)predictorReader.getBufferSize() : stripBytes.length;
        // When subsampled, only predictorReader's buffer size is decompressed, which can be less
        // than the full buffer; a false flag on the result means decoding failed, and its name
        // becomes the exception message.
        StreamDescriptor desc = directory.decodeFrame(stripBytes, decodedLength);
        if (!desc.isFlag())
        {
            throw new TiffInvalidStateException(desc.getName());
        }

        // Decode the predictor
        ByteStreamCollection data = usesPredictor
            ? predictorReader.decode(stripBytes)
            : new ByteFlatArray(stripBytes);

        // pos is zero, so both the skip and the start position begin at the first pixel;
        // writePixels fills rowBytes with up to pixelCount ints.
        planeDecoder = directory.createPixelWriter(getTileContext(), lookupTables, region.copy(), false);
        planeDecoder.skip(pos);
        int[] position = new int[] {pos};
        planeDecoder.writePixels(data, data.size(), rowBytes, pixelCount, position);

        // Pass the pixels to the tile writer if it is enabled
        if (streamSink != null && streamSink.isEnabled())
        {
            // Decoded ints also go to the tile writer, but only when it exists and is enabled.
            streamSink.writeInts(rowBytes, region);
        }

        // Let the directory post-process the decoded pixels when required
        if (directory.hasSimpleLayout())
        {
            // Background blending runs in place over the whole int array before it is returned.
            directory.blendWithBackground(rowBytes, 0, rowBytes.length);
        }

        return rowBytes;
    }

    // Decodes the strip of each colour plane and merges the planes into interleaved pixel data.
    private int[] decodePlanar(int tileX, RectangleInt region)
    {
        // Same memory reservation as decodeStrip: four bytes per region pixel plus the source's
        // extra.
        int pixelCount = region.getWidth() * region.getHeight();
        int pos = 0;
        int pixelsPerPlane = directory.getTileHeight() * directory.getTileWidth();
        long bufferSize = pixelCount * 4L;

        LongFunction overhead = TypeHelper.tryCast(source, LongFunction.class);
        if (overhead != null)
        {
            bufferSize += overhead.transform(bufferSize);
        }
        directory.reserveMemory(bufferSize);

        int[] rowBytes = new int[pixelCount];

        // Samples per pixel is read as an unsigned 16-bit value and gives the plane count.
        int planes = getTileContext().samplesPerPixel & 0xffff;
        final byte[][] planeBytes = new byte[planes][];

        SubsamplingBase subsampler = null;
        if (usesPredictor)
        {
            subsampler = new SubsamplingBase(directory.getTags(), directory.getTileWidth(), directory.getTileHeight());
        }

        // Checked before the strip count is divided by the plane count.
        if (planes == 0)
        {
            throw new TiffInvalidStateException("Invalid samples count 0");
        }
        // Strips are stored plane after plane, so plane p of tile tileX is strip p *
        // stripsPerPlane + tileX; with 12 offsets and 3 planes, plane 2 of tile 1 is strip 9.
        int stripsPerPlane = directory.getStripOffsets().length / planes;

        for (int plane = 0; plane < planes; plane++)
        {
            strips.setIndex(plane * stripsPerPlane + tileX);
            directory.configureRenderer(strips);

            int size = pixelsPerPlane;
            // With usesPredictor, planes 1 and 2 decode only getBlockCount bytes and are expanded
            // by the subsampler before interleaving; every other plane decodes a full
            // pixelsPerPlane bytes.
            if (plane == 1 || plane == 2)
            {
                size = usesPredictor ? subsampler.getBlockCount() : size;
            }
            byte[] planeData = (byte[]) AllocatorFactory.getShared(0).allocateRawArray(byte.class, size);

            StreamDescriptor desc = directory.decodeFrame(planeData, size);
            if (!desc.isFlag())
            {
                throw new TiffInvalidStateException(desc.getName());
            }

            if (plane == 1 || plane == 2)
            {
                planeBytes[plane] = usesPredictor ? subsampler.expand(planeData) : planeData;
            }
            else
            {
                planeBytes[plane] = planeData;
            }
        }

        // Merge planes into a single array
        byte[] interleaved = (byte[]) AllocatorFactory.getShared(0).allocateRawArray(byte.class, (long)pixelsPerPlane * planes);
        // Pixel col of plane p lands at col * planes + p; with three planes, pixel 2 of plane 1
        // goes to index 7. Each plane array must hold at least pixelsPerPlane bytes.
        for (long col = 0; col < pixelsPerPlane; col += 1)
        {
            for (long plane = 0; plane < planes; plane += 1)
            {
                interleaved[(int)(col * planes + plane)] = planeBytes[(int)plane][(int)col];
            }
        }

        // Unlike decodeStrip, the region itself is passed, and this path neither feeds the tile
        // writer nor blends with the background.
        planeDecoder = directory.createPixelWriter(getTileContext(), lookupTables, region, false);
        planeDecoder.skip(pos);
        int[] position = new int[] {pos};
        planeDecoder.writeBytePixels(interleaved, interleaved.length, rowBytes, pixelCount, position);

        return rowBytes;
    }
}
