/*
 * Reads a region of an image whose colour planes sit in separate strips and returns it as
 * interleaved bytes. The constructor splits the strip offsets and byte counts evenly by plane and
 * builds one StripReader per plane. readTile walks the region in passes: each pass decodes the
 * next stretch of every plane's current strip, interleaves the planes into a merge buffer, hands
 * that to a PixelReader and appends it to the output. computePitch runs the same loop for
 * subsampled data, reading planes 1 and 2 in reduced size and expanding them. stripState,
 * stripRowBytes, resetRequested and decodedRowLimit persist across passes and calls and decide
 * when the strips are sought again.
 */
package com.aspose.drawing.internal.tiff3;

import com.aspose.drawing.internal.allocation.Allocator;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.tiffcodecs.AbstractImageDecoder;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.operations.ArraySegment;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;

/// <summary>
/// Decodes all colour planes for tiles with planar configuration 2 (Planar)
/// </summary>
public class PlanarStripDecoder extends RasterTileProcessor
{
    private final AbstractImageDecoder directory;
    private final RectangleInt buffer = new RectangleInt();
    private final StripReader[] strips;
    private final int samplesPerPixel;
    /**
     * Bytes in one full image row across all samples, rounded up to whole bytes.
     */
    private final int rowBytes;

    /**
     * Rows below this value are skipped instead of decoded; it is set after a plane's strip fails
     * outside the first frame.
     */
    private int decodedRowLimit;
    /**
     * Bytes each plane contributes for the current strip, recomputed whenever the strips are
     * sought again.
     */
    private int stripRowBytes;
    /**
     * Forces the next pass to seek every plane's strip again and build a new PixelReader.
     */
    private boolean resetRequested;
    private SubsamplingBase predictor;
    /**
     * PixelReader for the current strip; null until the first pass seeks.
     */
    private PixelReader stripState;

    public PlanarStripDecoder(AbstractImageDecoder directory, TiffDataReader reader,
                              ImageCreateOptions targetFormat, ImageRenderer tileBuffer, RectangleInt buffer)
    {
        super(reader, targetFormat, tileBuffer, directory);
        this.directory = directory;
        buffer.copyTo(this.buffer);

        TiffTagSet tagSet = directory.getTags();
        // StripOffsets
        long[] stripOffsets = tagSet.getLongArrayTag(273);
        // StripByteCounts
        long[] stripByteCounts = tagSet.getLongArrayTag(279);

        // Holds the rows-per-strip count, which serves as the strip height of every StripReader
        // and sizes the pass buffers.
        this.samplesPerPixel = directory.getRowsPerStrip();
        int bitsPerPixel = getTileContext().bitsPerPixel;
        // Rounded up: a width of 10 at 12 bits per pixel gives (120 + 7) / 8 = 15 bytes.
        this.rowBytes = (directory.getWidth() * bitsPerPixel + 7) / 8;

        // Samples per pixel read as an unsigned 16-bit value; zero is rejected before it is used
        // as a divisor.
        int samples = getTileContext().samplesPerPixel & 0xffff;
        if (samples == 0)
        {
            throw new TiffInvalidStateException(StringFormatter.format(
                "Invalid samples count {0}",
                new Object[]{Integer.valueOf(tagSet.getSamplesPerPixel())}));
        }
        int stripsPerPlane = stripOffsets.length / samples;

        // Both tag arrays must split evenly into one group per plane, or the strips cannot be
        // assigned to planes.
        if (stripOffsets.length % samples != 0)
        {
            throw new TiffInvalidStateException(StringFormatter.format(
                "Invalid strip offsets value {0} for samples count {1}",
                new Object[]{Integer.valueOf(stripOffsets.length), Integer.valueOf(tagSet.getSamplesPerPixel())}));
        }

        if (stripByteCounts.length % samples != 0)
        {
            throw new TiffInvalidStateException(StringFormatter.format(
                "Invalid strip bytes count {0} for samples count {1}",
                new Object[]{Integer.valueOf(stripByteCounts.length), Integer.valueOf(tagSet.getSamplesPerPixel())}));
        }

        this.strips = new StripReader[samples];
        // Plane p takes the consecutive block starting at p * stripsPerPlane; with 8 offsets and 2
        // planes, plane 1 gets entries 4 to 7.
        for (int plane = 0; plane < samples; plane++)
        {
            long[] offsets = new long[stripsPerPlane];
            long[] sizes = new long[stripsPerPlane];
            System.arraycopy(tagSet.getLongArrayTag(273), plane * stripsPerPlane, offsets, 0, stripsPerPlane);
            System.arraycopy(tagSet.getLongArrayTag(279), plane * stripsPerPlane, sizes, 0, stripsPerPlane);

            this.strips[plane] = new StripReader(reader, tagSet, directory.getHeight(), offsets, sizes, this.samplesPerPixel);
        }
    }

    @Override
    protected byte[] readTile(RectangleInt region)
    {
        // Photometric interpretation 6 with a compression other than 6 and 7 goes to computePitch,
        // which handles the reduced-size planes.
        if (getTileContext().photometricInterpretation == 6 && directory.getCompression() != 7 && directory.getCompression() != 6)
        {
            return computePitch(region.copy());
        }

        byte[] output = allocateBuffer(region.copy());
        int outPos = 0;
        int pixelCount = region.getWidth() * region.getHeight();
        int planes = getTileContext().samplesPerPixel & 0xffff;
        int pixelIndex = 0;
        // The merge buffer holds rowBytes times the rows-per-strip count, and each plane buffer
        // gets an even share of that size.
        long bufferSize = (long)rowBytes * this.samplesPerPixel;
        Allocator allocator = AllocatorFactory.getShared(0);
        final byte[] merged = (byte[]) allocator.allocateRawArray(byte.class, bufferSize);
        final byte[][] planeRows = new byte[planes][];
        for (int p = 0; p < planes; p++)
        {
            planeRows[p] = (byte[]) allocator.allocateRawArray(byte.class, bufferSize / planes);
        }

        CancellationState cancellation = DefaultCancellationState.current();
        // Each pass advances pixelIndex, and the loop ends once every region pixel has been
        // produced.
        while (pixelIndex < pixelCount)
        {
            // Cancellation is checked once per pass and aborts the read by throwing.
            if (cancellation.isCancelled())
            {
                throw new ArraySegment("The operation has been interrupted.");
            }

            int avail = 0;
            // Converts the linear pixel index into an image row; with width 50, top 100 and index
            // 120 the row is 102.
            int row = pixelIndex / region.getWidth() + region.getTop();

            // Rows before decodedRowLimit are not decoded: the reader only advances the index, and
            // a reset is requested before decoding resumes.
            if (row < decodedRowLimit)
            {
                if (stripState != null)
                {
                    int[] pos = new int[]{pixelIndex};
                    stripState.readIndexed(pixelCount, pos);
                    pixelIndex = pos[0];
                    if (pixelIndex == pixelCount)
                    {
                        continue;
                    }
                }
                resetRequested = true;
                continue;
            }

            boolean eof = false;
            if (stripState != null)
            {
                avail = stripState.getPosition();
                eof = stripState.isEndOfData();
            }

            boolean reset = false;
            // Strips are sought again when a reset was requested, or when the reader has consumed
            // every plane's bytes for the current strip without reaching the end of data.
            if (resetRequested || (avail == stripRowBytes * planes && !eof))
            {
                reset = true;

                // The first plane's seek gives the strip's first row; with height 100, first row
                // 96, 8 rows per strip, rowBytes 30 and 3 planes, stripRowBytes is min(4, 8) * 30
                // / 3 = 40.
                int firstRow = strips[0].seekTo(row);
                stripState = directory.createPixelReader(targetFormat, getTileContext(), buffer.copy());
                stripRowBytes = MathUtil.min(directory.getHeight() - firstRow, samplesPerPixel) * rowBytes / planes;
                stripState.skip(firstRow);
                resetRequested = false;
            }

            // The reader may move pixelIndex forward on its own; once it reaches the end, nothing
            // more is decoded.
            int[] pos2 = new int[]{pixelIndex};
            if (stripState != null)
            {
                stripState.readIndexed(pixelCount, pos2);
            }
            pixelIndex = pos2[0];

            if (pixelIndex >= pixelCount)
            {
                continue;
            }

            int[] planeBytes = new int[planes];
            StreamDescriptor[] streams = new StreamDescriptor[planes];
            // Per-plane bytes for this pass: what remains of the strip for one plane, capped by
            // the plane buffer; with position 60, 3 planes, an 80-byte buffer and stripRowBytes
            // 40, min(20 + 80, 40) - 20 = 20.
            final int[] expected = { MathUtil.min(stripState.getPosition() / planes + planeRows[0].length, stripRowBytes) - stripState.getPosition() / planes };

            for (int plane = 0; plane < planes; plane++)
            {
                // Each plane's reader is moved to the same row only on a pass that sought again.
                if (reset)
                {
                    strips[plane].seekTo(row);
                }

                directory.configureRenderer(strips[plane]);
                streams[plane] = directory.decodeFrame(planeRows[plane], expected[0]);
                planeBytes[plane] = streams[plane].getNumber();
            }

            // uniform holds when every plane produced exactly the expected count.
            boolean uniform = SystemArray.all(SystemArray.asList(planeBytes), new Predicate<Integer>()
            {
                @Override
                public boolean invoke(Integer integer)
                {
                    return integer.intValue() == expected[0];
                }
            });

            final int[] common = new int[]{expected[0]};
            if (!uniform)
            {
                // Folds the counts, taking the smaller value whenever the next count differs from
                // expected, to get the amount the planes have in common.
                common[0] = ArrayUtil.reduceInts(planeBytes, new ArrayUtil.IntBinaryOperator()
                {
                    @Override
                    public int apply(int x, int y)
                    {
                        return y != expected[0] ? Math.min(x, y) : x;
                    }
                });
            }

            // When every channel is 16 bits, samples are copied as byte pairs so each value stays
            // whole, so planes A and B interleave as A0 A1 B0 B1 A2 A3; otherwise bytes interleave
            // one at a time.
            boolean sixteen = true;
            int[] bitsPerSample = getTileContext().channelBitDepths;
            for (int bits : bitsPerSample)
            {
                if ((bits & 0xffff) != 16)
                {
                    sixteen = false;
                    break;
                }
            }

            int mergedPos = 0;
            if (sixteen)
            {
                for (int s = 0; s < common[0]; s += 2)
                {
                    for (int p = 0; p < planes; p++)
                    {
                        merged[mergedPos++] = planeRows[p][s];
                        merged[mergedPos++] = planeRows[p][s + 1];
                    }
                }
            }
            else
            {
                for (int s = 0; s < common[0]; s++)
                {
                    for (int p = 0; p < planes; p++)
                    {
                        merged[mergedPos++] = planeRows[p][s];
                    }
                }
            }

            // stride is planes times the expected per-plane count; the reader consumes that many
            // merged bytes and the same number is appended to output at outPos.
            int stride = planes * expected[0];
            pos2[0] = pixelIndex;
            if (stripState != null)
            {
                stripState.readBytePixels(merged, stride, pixelCount, pos2);
            }
            pixelIndex = pos2[0];

            BufferUtils.copyArrayRange(new ByteFlatArray(merged), 0L, new ByteFlatArray(output), outPos, stride);
            outPos += stride;

            // After a mismatch, the plane whose count equals the common value is reported; in the
            // first frame or without a tile buffer the read fails, otherwise decodedRowLimit is
            // set from that plane's strip and a reset is requested so those rows are skipped.
            if (!uniform)
            {
                int badPlane = SystemArray.findIndex(SystemArray.asList(planeBytes), new Predicate<Integer>()
                {
                    @Override
                    public boolean invoke(Integer integer)
                    {
                        return integer.intValue() == common[0];
                    }
                });

                if (tileBuffer == null || tileBuffer.getFrameIndex() == 0)
                {
                    throw new TiffInvalidStateException(StringFormatter.format(
                        "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                        new Object[]{Integer.valueOf(strips[badPlane].getIndex()), Integer.valueOf(badPlane), streams[badPlane].getName()}));
                }

                decodedRowLimit = strips[badPlane].mapIndex(row);
                resetRequested = true;
            }
        }

        return output;
    }

    /**
     * Runs the same pass loop as readTile for subsampled planar data, but builds a new
     * SubsamplingBase, sized to the image width and the strip's remaining rows, on every seek.
     * Here output is the per-pass merge buffer and result is the region that is returned.
     */
    private byte[] computePitch(RectangleInt region)
    {
        int pixelCount = region.getWidth() * region.getHeight();
        int planes = getTileContext().samplesPerPixel & 0xffff;
        int pixelIndex = 0;
        long bufferSize = (long)rowBytes * this.samplesPerPixel;
        Allocator allocator = AllocatorFactory.getShared(0);
        final byte[] output = (byte[]) allocator.allocateRawArray(byte.class, bufferSize);
        final byte[][] planeRows = new byte[planes][];
        for (int p = 0; p < planes; p++)
        {
            planeRows[p] = (byte[]) allocator.allocateRawArray(byte.class, bufferSize / planes);
        }

        byte[] result = allocateBuffer(region.copy());
        int outPos = 0;

        CancellationState cancellation = DefaultCancellationState.current();
        while (pixelIndex < pixelCount)
        {
            if (cancellation.isCancelled())
            {
                throw new ArraySegment("The operation has been interrupted.");
            }

            int avail = 0;
            int row = pixelIndex / region.getWidth() + region.getTop();

            if (row < decodedRowLimit)
            {
                if (stripState != null)
                {
                    int[] pos = new int[]{pixelIndex};
                    stripState.readIndexed(pixelCount, pos);
                    pixelIndex = pos[0];
                    if (pixelIndex == pixelCount)
                    {
                        continue;
                    }
                }
                resetRequested = true;
                continue;
            }

            boolean eof = false;
            if (stripState != null)
            {
                avail = stripState.getPosition();
                eof = stripState.isEndOfData();
            }

            boolean reset = false;
            if (resetRequested || (avail == stripRowBytes * planes && !eof))
            {
                reset = true;

                int firstRow = strips[0].seekTo(row);
                stripState = directory.createPixelReader(targetFormat, getTileContext(), buffer.copy());
                // Rows left in the strip, capped at the rows-per-strip count; it sizes both
                // stripRowBytes and the subsampler.
                int samplesInRange = MathUtil.min(directory.getHeight() - firstRow, samplesPerPixel);
                stripRowBytes = samplesInRange * rowBytes / planes;
                stripState.skip(firstRow);
                resetRequested = false;

                predictor = new SubsamplingBase(directory.getTags(), directory.getWidth(), samplesInRange);
            }

            int[] pos2 = new int[]{pixelIndex};
            if (stripState != null)
            {
                stripState.readIndexed(pixelCount, pos2);
            }
            pixelIndex = pos2[0];

            if (pixelIndex >= pixelCount)
            {
                continue;
            }

            int[] planeBytes = new int[planes];
            int[] planeExpected = new int[planes];
            StreamDescriptor[] streams = new StreamDescriptor[planes];
            // Computed like expected in readTile; planes other than 1 and 2 request this many
            // bytes.
            int stride = MathUtil.min(stripState.getPosition() / planes + planeRows[0].length, stripRowBytes) - stripState.getPosition() / planes;

            for (int plane = 0; plane < planes; plane++)
            {
                if (reset)
                {
                    strips[plane].seekTo(row);
                }

                directory.configureRenderer(strips[plane]);
                // Planes 1 and 2 request the predictor's block count instead of stride.
                planeExpected[plane] = (plane == 1 || plane == 2) ? predictor.getBlockCount() : stride;
                streams[plane] = directory.decodeFrame(planeRows[plane], planeExpected[plane]);
                planeBytes[plane] = streams[plane].getNumber();
            }

            boolean same = true;
            int mismatch = 0;
            // Finds the first plane whose decoded count differs from what it requested.
            for (int p = 0; p < planes; p++)
            {
                if (planeBytes[p] != planeExpected[p])
                {
                    mismatch = p;
                    same = false;
                    break;
                }
            }

            // On a mismatch, only that plane's count of entries is interleaved.
            int rowsToCopy = same ? stride : planeBytes[mismatch];
            byte[][] adjusted = new byte[planes][];
            for (int plane = 0; plane < planes; plane++)
            {
                // Planes 1 and 2 are expanded by the predictor before interleaving; the rest are
                // used as decoded.
                adjusted[plane] = (plane == 1 || plane == 2) ? predictor.expand(planeRows[plane]) : planeRows[plane];
            }

            for (int r = 0; r < rowsToCopy; r++)
            {
                for (int p = 0; p < planes; p++)
                {
                    // Bytes interleave one at a time here, with no 16-bit pairing: entry r of
                    // plane p goes to r * planes + p.
                    output[r * planes + p] = adjusted[p][r];
                }
            }

            // The reader consumes planes times stride bytes, and the same number is appended to
            // result.
            int bytesThisPass = planes * stride;
            pos2[0] = pixelIndex;
            stripState.readBytePixels(output, bytesThisPass, pixelCount, pos2);
            pixelIndex = pos2[0];

            BufferUtils.copyArrayRange(new ByteFlatArray(output), 0L, new ByteFlatArray(result), outPos, bytesThisPass);
            outPos += bytesThisPass;

            // The first mismatched plane is the one reported; in the first frame or without a tile
            // buffer the read throws, otherwise rows up to its mapped limit are skipped after a
            // reset.
            if (!same)
            {
                if (tileBuffer == null || tileBuffer.getFrameIndex() == 0)
                {
                    throw new TiffInvalidStateException(StringFormatter.format(
                        "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                        new Object[]{Integer.valueOf(strips[mismatch].getIndex()), Integer.valueOf(mismatch), streams[mismatch].getName()}));
                }

                decodedRowLimit = strips[mismatch].mapIndex(row);
                resetRequested = true;
            }
        }

        return result;
    }
}
