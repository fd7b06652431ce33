package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.lists.ObjectList;
import com.aspose.drawing.internal.jpegoptions3.TiffArrayOptions;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Per-frame encode or decode state: dimensions, tables, the scan pipeline and the output writer.
 */
public class ImageContext {
    /**
     * Public and unchecked; getCurrent reads the pipeline at this index, so it must stay below the
     * pipeline size.
     */
    public int currentIndex = 0;
    private int elementCount;
    private ObjectList<HuffmanTable> entryList;
    private int width;
    private FrameHeader2 frame;
    private TiffArrayOptions quantizer;
    private int height;
    private ObjectList<QuantizationTable> scanList;
    private JpegBitWriter sink;
    private int precision;
    /**
     * Starts empty, so scans must be added before getCurrent is first used.
     */
    private List<ScanHeader> pipeline = new List<ScanHeader>();
    private int position;

    /**
     * Gets or sets the element count.
     */
    public int getElementCount() {
        return elementCount;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    /**
     * Gets the current scan.
     */
    public ScanHeader getCurrent() {
        return this.pipeline.get_Item(this.currentIndex);
    }

    /**
     * Gets or sets the list of huffman entries.
     */
    public ObjectList<HuffmanTable> getEntryList() {
        return this.entryList;
    }

    public void setEntryList(ObjectList<HuffmanTable> value) {
        this.entryList = value;
    }

    /**
     * Gets or sets the frame width.
     */
    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets or sets the frame to decode or encode.
     */
    public FrameHeader2 getFrame() {
        return this.frame;
    }

    public void setFrame(FrameHeader2 value) {
        this.frame = value;
    }

    /**
     * Gets or sets the quantizer.
     */
    public TiffArrayOptions getQuantizer() {
        return this.quantizer;
    }

    public void setQuantizer(TiffArrayOptions value) {
        this.quantizer = value;
    }

    /**
     * Gets or sets the frame height.
     */
    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Gets or sets the list of scans quantizers.
     */
    public ObjectList<QuantizationTable> getScanList() {
        return this.scanList;
    }

    public void setScanList(ObjectList<QuantizationTable> value) {
        this.scanList = value;
    }

    /**
     * Gets or sets the destination.
     */
    public JpegBitWriter getSink() {
        return this.sink;
    }

    public void setSink(JpegBitWriter sink) {
        this.sink = sink;
    }

    /**
     * Gets or sets the precision.
     */
    public int getPrecision() {
        return this.precision;
    }

    public void setPrecision(int value) {
        this.precision = value;
    }

    /**
     * Gets the pipeline of all scans to decode.
     */
    public List<ScanHeader> getPipeline() {
        return this.pipeline;
    }

    public void setPipeline(List<ScanHeader> value) {
        this.pipeline = value;
    }

    /**
     * Gets a value indicating whether this context is ready to decode.
     */
    public boolean isReady() {
        // Only the frame and a non-zero precision are checked; width, height, tables and the sink
        // may still be unset.
        return this.frame != null && this.precision != 0;
    }

    /**
     * Gets the bit position.
     */
    public int getPosition() {
        // Nothing here bounds the position or ties it to the sink.
        return this.position;
    }

    public void setPosition(int value) {
        this.position = value;
    }
}
