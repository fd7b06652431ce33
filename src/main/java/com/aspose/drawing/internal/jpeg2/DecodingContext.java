package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.lists.IntKeyedList;
import com.aspose.drawing.internal.jpeg3.SampleBuffer;
import com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Mutable state carried through one decode. Setters store the caller's objects and getters hand
 * them back as is, so arrays and lists are shared, not copied.
 */
public class DecodingContext {
    /**
     * Both lists start empty rather than null; a setter can replace them with any value, null
     * included.
     */
    private IntKeyedList<HuffmanTable> entries = new IntKeyedList<HuffmanTable>();
    private boolean finished;
    private MemoryStream stream;
    private boolean interleaved;
    private FrameHeader2 frame;
    private TiffDirectoryOptions directoryOptions;
    private ScanHeader output;
    private int restartCount;
    private FrameHeader huffmanTables;
    private int mcuCount;
    private int[][] coefficients;
    private IntKeyedList<QuantizationTable> scans = new IntKeyedList<QuantizationTable>();
    private SampleBuffer image;
    private JpegBitReader reader;
    private int currentRow;
    private int currentColumn;

    /**
     * Only the reader is set; other references start null, flags false and counters zero until the
     * decoder fills them.
     */
    public DecodingContext(JpegBitReader reader) {
        this.reader = reader;
    }

    /**
     * Gets or sets the entries.
     */
    public IntKeyedList<HuffmanTable> getEntries() {
        return entries;
    }

    public void setEntries(IntKeyedList<HuffmanTable> value) {
        entries = value;
    }

    /**
     * Gets or sets a value indicating whether this context is finished.
     */
    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean value) {
        finished = value;
    }

    public MemoryStream getStream() {
        return stream;
    }

    public void setStream(MemoryStream stream) {
        this.stream = stream;
    }

    public boolean isInterleaved() {
        return interleaved;
    }

    public void setInterleaved(boolean interleaved) {
        this.interleaved = interleaved;
    }

    /**
     * Gets or sets the frame.
     */
    public FrameHeader2 getFrame() {
        return frame;
    }

    public void setFrame(FrameHeader2 frame) {
        this.frame = frame;
    }

    /**
     * Gets or sets the directory options.
     */
    public TiffDirectoryOptions getConverter() {
        return directoryOptions;
    }

    public void setOptions(TiffDirectoryOptions directoryOptions) {
        this.directoryOptions = directoryOptions;
    }

    /**
     * Gets the output.
     */
    public ScanHeader getOutput() {
        return output;
    }

    public void setOutput(ScanHeader value) {
        output = value;
    }

    /**
     * Gets or sets the huffman tables.
     */
    public FrameHeader getHuffmanTables() {
        return huffmanTables;
    }

    public void setHuffmanTables(FrameHeader huffmanTables) {
        this.huffmanTables = huffmanTables;
    }

    /**
     * Gets or sets the restart count.
     */
    public int getRestartCount() {
        return restartCount;
    }

    public void setRestartCount(int restartCount) {
        this.restartCount = restartCount;
    }

    /**
     * Gets or sets the count of the MCUs.
     */
    public int getMcuCount() {
        return mcuCount;
    }

    public void setMcuCount(int mcuCount) {
        this.mcuCount = mcuCount;
    }

    /**
     * Gets or sets the coefficients.
     */
    public int[][] getCoefficients() {
        // The returned array is the stored one; writes through it change this context.
        return coefficients;
    }

    public void setCoefficients(int[][] coefficients) {
        this.coefficients = coefficients;
    }

    /**
     * Gets or sets the scans.
     */
    public IntKeyedList<QuantizationTable> getScans() {
        return scans;
    }

    public void setScans(IntKeyedList<QuantizationTable> scans) {
        this.scans = scans;
    }

    /**
     * Gets or sets the image.
     */
    public SampleBuffer getImage() {
        return image;
    }

    public void setImage(SampleBuffer image) {
        this.image = image;
    }

    /**
     * Gets the reader.
     */
    public JpegBitReader getReader() {
        return this.reader;
    }

    /**
     * Replacing the reader leaves all other state, such as the current row and column, untouched.
     */
    public void setReader(JpegBitReader reader) {
        this.reader = reader;
    }

    /**
     * Gets or sets the index of the current row.
     */
    public int getCurrentRow() {
        // Row and column indices both start at 0 and change only through their setters.
        return currentRow;
    }

    public void setCurrentRow(int currentRow) {
        this.currentRow = currentRow;
    }

    /**
     * Gets or sets the index of the current column.
     */
    public int getCurrentColumn() {
        return currentColumn;
    }

    public void setCurrentColumn(int currentColumn) {
        this.currentColumn = currentColumn;
    }
}
