package com.aspose.drawing.internal.jpegmarkers;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The parts of a JPEG stream rebuilt from an old-style JPEG TIFF strip or tile (compression 6):
 * the quantization and Huffman tables that the JPEGQTables, JPEGDCTables and JPEGACTables tags
 * point at, made into whole DQT and DHT segments, the frame and scan parameters from the tags,
 * and the strip's compressed data, read in chunks. {@link JpegMarkerWriter} emits them as one
 * JPEG stream.
 */
public class JpegStreamContext
{
    private static final int MAX_TABLES = 4;
    private static final int CHUNK_SIZE = 4096;
    private static final int TAG_JPEG_PROC = 512;
    private static final int TAG_JPEG_RESTART_INTERVAL = 515;

    private final OffsetStream stream;
    private final TiffTagSet tags;
    private final int width;
    private final int height;
    private final long dataStart;
    private final long dataSize;
    private final long[][] tableOffsets;
    private final byte[] markerBuffer = new byte[2048];
    private final byte[][] quantTables = new byte[MAX_TABLES][];
    private final byte[][] dcTables = new byte[MAX_TABLES][];
    private final byte[][] acTables = new byte[MAX_TABLES][];
    private byte[] componentIds;
    private byte[] samplingFactors;
    private byte[] quantTableSelectors;
    private byte[] huffmanTableSelectors;
    private byte componentCount;
    private byte sofMarker;
    private int restartInterval;
    private byte restartMarkerIndex;
    private byte[] dataBuffer;
    private int dataLength;
    private long bytesRemaining;
    private long readPosition;

    /**
     * @param stream the stream of the whole TIFF file
     * @param tags the tags of the page
     * @param width the width of the strip or tile
     * @param height the height of the strip or tile
     * @param dataOffset where the compressed data of the strip or tile starts
     * @param dataLength how many bytes of compressed data it has
     * @param tableOffsets the offsets of the quantization, DC and AC tables, one per component
     */
    public JpegStreamContext(OffsetStream stream, TiffTagSet tags, int width, int height, long dataOffset, long dataLength, long[][] tableOffsets)
    {
        this.stream = stream;
        this.tags = tags;
        this.width = width;
        this.height = height;
        this.dataStart = dataOffset & 0xFFFFFFFFL;
        this.dataSize = dataLength & 0xFFFFFFFFL;
        this.tableOffsets = tableOffsets;
    }

    /**
     * Reads the tables and sets up the frame, the scan and the data reading.
     */
    public void initialize()
    {
        int count = MathUtil.max(1, MathUtil.min(this.tags.getSamplesPerPixel(), MAX_TABLES));
        this.componentCount = (byte) count;
        this.componentIds = new byte[count];
        this.samplingFactors = new byte[count];
        this.quantTableSelectors = new byte[count];
        this.huffmanTableSelectors = new byte[count];

        int quantCount = readTables(this.tableOffsets[0], 0);
        int dcCount = readTables(this.tableOffsets[1], 1);
        int acCount = readTables(this.tableOffsets[2], 2);

        // YCbCr data keeps the chroma subsampling of the page on the luma component.
        int luma = 0x11;
        if (count == 3 && this.tags.getPhotometricInterpretation() == 6)
        {
            int[] subsampling = this.tags.getYCbCrSubsampling();
            luma = ((subsampling[0] & 0xF) << 4) | (subsampling[1] & 0xF);
        }

        for (int i = 0; i < count; i++)
        {
            this.componentIds[i] = (byte) (i + 1);
            this.samplingFactors[i] = (byte) (i == 0 ? luma : 0x11);
            this.quantTableSelectors[i] = (byte) MathUtil.max(0, MathUtil.min(i, quantCount - 1));
            int dc = MathUtil.max(0, MathUtil.min(i, dcCount - 1));
            int ac = MathUtil.max(0, MathUtil.min(i, acCount - 1));
            this.huffmanTableSelectors[i] = (byte) ((dc << 4) | ac);
        }

        // JPEGProc 14 is the lossless process; every other value is read as baseline.
        long[] process = this.tags.getLongArrayTag(TAG_JPEG_PROC);
        this.sofMarker = (byte) (process != null && process.length > 0 && process[0] == 14 ? 0xC3 : 0xC0);

        long[] interval = this.tags.getLongArrayTag(TAG_JPEG_RESTART_INTERVAL);
        this.restartInterval = interval != null && interval.length > 0 ? (int) (interval[0] & 0xFFFF) : 0;

        this.dataBuffer = new byte[CHUNK_SIZE];
        this.dataLength = 0;
        this.readPosition = this.dataStart;
        this.bytesRemaining = this.dataSize;
        this.restartMarkerIndex = 0;
    }

    /**
     * Reads the next chunk of compressed data into the data buffer.
     *
     * @return false when the data of the strip is used up
     */
    public boolean readCompressedData()
    {
        if (this.bytesRemaining <= 0)
        {
            return false;
        }

        int wanted = (int) MathUtil.min(CHUNK_SIZE, this.bytesRemaining);
        this.stream.setPosition(this.readPosition);
        int read = this.stream.read(this.dataBuffer, 0, wanted);
        if (read <= 0)
        {
            // The file ends before the strip does.
            this.bytesRemaining = 0;
            return false;
        }

        this.readPosition += read;
        this.bytesRemaining -= read;
        this.dataLength = read;
        return true;
    }

    /**
     * Reads one kind of table for every component that has an offset and stores it as a whole
     * segment: DQT for kind 0, DHT of class 0 (DC) for kind 1 and of class 1 (AC) for kind 2.
     *
     * @return how many tables were read
     */
    private int readTables(long[] offsets, int kind)
    {
        if (offsets == null)
        {
            return 0;
        }

        int count = MathUtil.min(offsets.length, MAX_TABLES);
        for (int i = 0; i < count; i++)
        {
            long offset = offsets[i] & 0xFFFFFFFFL;
            if (kind == 0)
            {
                byte[] values = readBytes(offset, 64);
                byte[] segment = new byte[5 + 64];
                segment[0] = -1;
                segment[1] = (byte) 0xDB;
                segment[2] = 0;
                segment[3] = 67;
                segment[4] = (byte) i;
                System.arraycopy(values, 0, segment, 5, 64);
                this.quantTables[i] = segment;
            }
            else
            {
                byte[] counts = readBytes(offset, 16);
                int total = 0;
                for (byte c : counts)
                {
                    total += c & 0xFF;
                }

                byte[] symbols = readBytes(offset + 16, total);
                int length = 2 + 1 + 16 + total;
                byte[] segment = new byte[2 + length];
                segment[0] = -1;
                segment[1] = (byte) 0xC4;
                segment[2] = (byte) (length >> 8);
                segment[3] = (byte) length;
                segment[4] = (byte) ((kind == 2 ? 0x10 : 0) | i);
                System.arraycopy(counts, 0, segment, 5, 16);
                System.arraycopy(symbols, 0, segment, 21, total);
                if (kind == 1)
                {
                    this.dcTables[i] = segment;
                }
                else
                {
                    this.acTables[i] = segment;
                }
            }
        }

        return count;
    }

    private byte[] readBytes(long offset, int count)
    {
        byte[] result = new byte[count];
        this.stream.setPosition(offset);
        int done = 0;
        while (done < count)
        {
            int read = this.stream.read(result, done, count - done);
            if (read <= 0)
            {
                throw new TiffReadException("The JPEG tables of the TIFF page are truncated.");
            }

            done += read;
        }

        return result;
    }

    public byte[] getMarkerBuffer()
    {
        return this.markerBuffer;
    }

    public byte[][] getQuantTables()
    {
        return this.quantTables;
    }

    public byte[][] getDcTables()
    {
        return this.dcTables;
    }

    public byte[][] getAcTables()
    {
        return this.acTables;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    public byte getComponentCount()
    {
        return this.componentCount;
    }

    /**
     * The first component of the scan; all components are coded in one scan.
     */
    public byte getFirstComponent()
    {
        return 0;
    }

    public byte[] getComponentIds()
    {
        return this.componentIds;
    }

    public byte[] getScanComponentIds()
    {
        return this.componentIds;
    }

    public byte[] getSamplingFactors()
    {
        return this.samplingFactors;
    }

    public byte[] getQuantTableSelectors()
    {
        return this.quantTableSelectors;
    }

    public byte[] getHuffmanTableSelectors()
    {
        return this.huffmanTableSelectors;
    }

    public byte getSofMarker()
    {
        return this.sofMarker;
    }

    public int getRestartInterval()
    {
        return this.restartInterval;
    }

    /**
     * The restart markers, if any, stand in the strip data itself, so the writer adds none.
     */
    public int getRestartIndex()
    {
        return 0;
    }

    public int getRestartCount()
    {
        return 0;
    }

    public byte getRestartMarkerIndex()
    {
        return this.restartMarkerIndex;
    }

    public void setRestartMarkerIndex(byte value)
    {
        this.restartMarkerIndex = value;
    }

    /**
     * 3: the data of the strip is followed by EOI.
     */
    public int getSegmentTerminator()
    {
        return 3;
    }

    public byte[] getDataBuffer()
    {
        return this.dataBuffer;
    }

    public int getDataOffset()
    {
        return 0;
    }

    public int getDataLength()
    {
        return this.dataLength;
    }

    public void setDataLength(int value)
    {
        this.dataLength = value;
    }

    public long getBytesRemaining()
    {
        return this.bytesRemaining;
    }
}
