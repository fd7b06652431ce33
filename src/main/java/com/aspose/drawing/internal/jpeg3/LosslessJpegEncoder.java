/*
 * Encodes a rectangular region of 16-bit samples as a single-scan lossless JPEG stream, with one
 * short buffer per component. The frame header, scan list and shared ImageContext are built first,
 * either from an options mode or from caller-supplied headers. Then one buffer per component is
 * allocated for the caller to fill through getChannels. encode() replaces every sample with its
 * difference from a predicted neighbour value and counts those differences to build Huffman
 * tables. It then encodes the differences into a per-scan memory stream and finally copies that
 * stream into the output given to the constructor.
 */
package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ResizableStreamBase;
import com.aspose.drawing.internal.buffers.ShortBuffer;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.jpegoptions3.TiffArrayOptions;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.geometry2.StreamSearch;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.ComponentUpsamplers;
import com.aspose.drawing.internal.jpeg.Upsampler;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.FrameHeader2;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg4.ScanEncoder;
import com.aspose.drawing.internal.tables.KeyedTable;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

/**
 * Instances are single-use: build with a constructor, fill getChannels() row by row with row
 * length getScanState().getPosition(), call encode() once, then dispose to release streams and
 * buffers.
 */
public class LosslessJpegEncoder extends DisposableBase
{
    /**
     * Private copy of the caller's region; its width and height set the frame size in
     * configureScan, so later changes to the caller's rectangle have no effect.
     */
    private final RectangleInt context = new RectangleInt();
    /**
     * Allocates both the per-component input buffers and the temporary difference buffers that
     * encode() disposes.
     */
    final private MemoryScope bufferFactory;
    /**
     * Input samples per frame component, row-major with row length scanState.getPosition();
     * applyPredictors and extractSubImage read them by flat index.
     */
    private ShortStreamCollection[] channels;
    /**
     * Holds the same buffer objects as channels, kept so onDisposed can dispose them.
     */
    private ResizableStreamBase[] buffers;
    /**
     * Context shared with the ScanEncoder instances: frame, scan list, Huffman table slots, padded
     * sizes and the output sink.
     */
    private ImageContext scanState;
    /**
     * The per-scan lists below are parallel: entry i of scanners, outputs, dataStreams and
     * encoders all serve scan i and are filled together in configureScan.
     */
    private List<ScanEncoder> scanners = new List<ScanEncoder>();
    private List<JpegOutputStream> outputs = new List<JpegOutputStream>();
    private List<OffsetStream> dataStreams = new List<OffsetStream>();

    private List<JpegBitWriter> encoders = new List<JpegBitWriter>();

    /**
     * Takes the frame layout from the options' mode through configure; allocatePixels must follow,
     * because the padded size it uses is only known after configuration.
     */
    public LosslessJpegEncoder(RectangleInt regionToProcess, JpegOptions privateData, JpegOutputStream output, MemoryScope factory) {
        regionToProcess.copyTo(this.context);
        bufferFactory = factory;
        configure(privateData);
        allocatePixels();
        // The sink wraps the caller's stream; writeStreams later appends each buffered scan to its
        // output.
        scanState.setSink(new JpegBitWriter(output));
    }

    /**
     * Uses the given frame header and scan list as they are; a list with more than one scan makes
     * configureScan throw NotSupportedException before any pixel buffer is allocated.
     */
    public LosslessJpegEncoder(RectangleInt rect, JpegOptions options, FrameHeader2 frameHeader, List<ScanHeader> scanData, JpegOutputStream output, MemoryScope bufferFactory) {
        rect.copyTo(this.context);
        this.bufferFactory = bufferFactory;

        configureScan(options, frameHeader, scanData);
        allocatePixels();
        scanState.setSink(new JpegBitWriter(output));
    }

    /**
     * spectralStart carries the predictor number that applyPredictors uses for samples outside the
     * first row and column; 7 selects the average of the left and upper neighbours.
     */
    private static List<ScanHeader> createGrayScan() {
        ScanHeader scanHeader = new ScanHeader();
        scanHeader.componentIds = new int[] { 0 };
        scanHeader.spectralStart = 7;
        scanHeader.spectralEnd = 0;

        List<ScanHeader> list = new List<ScanHeader>();
        list.addItem(scanHeader);
        return list;
    }

    private static List<ScanHeader> createRgbScan() {
        ScanHeader scanHeader = new ScanHeader();
        scanHeader.componentIds = new int[] { 0, 1, 2 };
        scanHeader.spectralStart = 7;
        scanHeader.spectralEnd = 0;

        List<ScanHeader> list = new List<ScanHeader>();
        list.addItem(scanHeader);
        return list;
    }

    /**
     * Same content as createRgbScan; configure uses it for mode 4.
     */
    private static List<ScanHeader> createRgbScanCopy() {
        ScanHeader scanHeader = new ScanHeader();
        scanHeader.componentIds = new int[] { 0, 1, 2 };
        scanHeader.spectralStart = 7;
        scanHeader.spectralEnd = 0;

        List<ScanHeader> list = new List<ScanHeader>();
        list.addItem(scanHeader);
        return list;
    }

    private static List<ScanHeader> createRgbaScan() {
        ScanHeader scanHeader = new ScanHeader();
        scanHeader.componentIds = new int[] { 0, 1, 2, 3 };
        scanHeader.spectralStart = 7;
        scanHeader.spectralEnd = 0;

        List<ScanHeader> list = new List<ScanHeader>();
        list.addItem(scanHeader);
        return list;
    }

    /**
     * The level factories differ only in entry count; across entries only the first and fifth
     * bytes change, counting up per component.
     */
    private static ComponentInfo[] createGrayLevels() {
        return new ComponentInfo[]{
                new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0)};
    }

    private static ComponentInfo[] createRgbLevels() {
        return new ComponentInfo[]{
                new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0), 
                new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0),
                new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0)};
    }

    /**
     * Entries are identical to createRgbLevels.
     */
    private static ComponentInfo[] createYcbcrLevels() {
        return new ComponentInfo[]{
                new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0),
            new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0),
            new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0)};
    }

    private static ComponentInfo[] createRgbaLevels() {
        return new ComponentInfo[]{
                new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0), 
                new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0),
                new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0),
                new ComponentInfo((byte)4, (byte)1, (byte)1, (byte)0, (byte)3, (byte)0)};
    }

    public ImageContext getScanState() {
        return scanState;
    }

    /**
     * The caller writes samples here before encode(); the buffers are sized position × width from
     * scanState, which includes the MCU padding for multi-component frames.
     */
    public ShortStreamCollection[] getChannels() {
        return channels;
    }

    /**
     * The region to process.
     */
    public final RectangleInt getContext() {
        return context;
    }

    /**
     * Makes two passes over the same differences, one to count symbols and one to encode them, and
     * writes tables and scan data to the per-scan buffer before copying it to the sink.
     */
    public void encode() {
        scanState.currentIndex = 0;
        ScanHeader ssi = scanState.getPipeline().get_Item(scanState.currentIndex);
        boolean isInterleaved = ssi.componentIds.length > 1;
        if (isInterleaved) {
            // Upsampling runs before prediction so the predictors see the adjusted channel data.
            upsampleComponents(new ComponentUpsamplers(scanState));
        }

        // Returns new difference buffers and leaves channels unchanged, so the finally block can
        // free the differences without touching the caller's input.
        ShortBuffer[] originalPixels = applyPredictors();
        try {
            ShortStreamCollection[] encodableDiffs = new ShortStreamCollection[originalPixels.length];
            for (int i = 0; i < encodableDiffs.length; i++) {
                encodableDiffs[i] = originalPixels[i].computeChunkSize();
            }

            // Must run before collectEncoded, since extractSubImage relies on the element count,
            // component strides and MCU heights that prepareScan sets.
            prepareScan();

            HuffmanTable[] packed = collectEncoded(encodableDiffs);

            // Stores each built table under its own table info, overwriting the null slots that
            // initHistory reserved.
            for (HuffmanTable element : packed) {
                scanState.getEntryList().set(element.getTableInfo(), element);
            }

            JpegBitWriter encoder = encoders.get_Item(scanState.currentIndex);
            // Quantizer length selects the output: 0 writes tables and scan, 2 only the tables
            // (next condition) and 1 only the scan data.
            boolean writeTables = (scanState.getQuantizer().getLength() == 0) || (scanState.getQuantizer().getLength() == 2);

            if (writeTables) {
                for (HuffmanTable element : packed) {
                    HuffmanTable.writeTables(encoder.getOutput(), new HuffmanTable[]{element});
                }
            }

            boolean writeScan = (scanState.getQuantizer().getLength() == 0) || (scanState.getQuantizer().getLength() == 1);

            if (writeScan) {
                ScanEncoder scannerEncoder = scanners.get_Item(scanState.currentIndex);
                // Called before any block is encoded so that encodeBlock and encodeDc use the
                // tables just stored in the entry list.
                scannerEncoder.loadTables();

                // The scan header goes to the per-scan output, the same stream the bit writer
                // fills, so header and entropy data stay in order.
                ScanHeader.writeScanHeader(outputs.get_Item(scanState.currentIndex), scanState.getFrame(), ssi);
                if (isInterleaved) {
                    // Same MCU grid as collectEncoded: rows come from the image height (stored as
                    // spectral selection) divided by the largest vertical sampling, columns from
                    // the width divided by the largest horizontal sampling, so exactly the counted
                    // blocks are encoded.
                    int mcuRows = IntMath.ceilDivide(scanState.getFrame().getSpectralSelection() & 0xffff, scanState.getFrame().getRestartInterval());
                    int mcuColumns = IntMath.ceilDivide(scanState.getFrame().getWidth() & 0xffff, scanState.getFrame().getLines());
                    int blockIndex = 0;

                    ArrayCache cache = ArrayCacheBase.createCache(short.class, 1);

                    for (int i = 0; i < mcuRows; ++i) {
                        for (int j = 0; j < mcuColumns; ++j) {
                            // A one-element array stands in for an out parameter; extractSubImage
                            // sets it to the element count per MCU, and that value is passed to
                            // encodeBlock.
                            int[] boxedBlockIndex = new int[] {blockIndex};
                            short[] block = extractSubImage(j, i, encodableDiffs, cache, boxedBlockIndex);
                            blockIndex = boxedBlockIndex[0];
                            scannerEncoder.encodeBlock(block, blockIndex);
                        }
                    }
                }
                else {
                    // A single-component scan encodes every difference of its buffer in row order,
                    // each as one DC value; the counting pass used the same order.
                    int count = encodableDiffs[0].size();
                    for (int i = 0; i < count; i++) {
                        scannerEncoder.encodeDc(encodableDiffs[0].getAt(i));
                    }
                }

                // Emits any bits still held by the scan encoder so the per-scan stream is complete
                // before it is copied.
                scannerEncoder.flush();
            }
        }
        finally {
            // Difference buffers are freed even when encoding throws; the channel buffers stay
            // alive until dispose.
            for (ShortBuffer element : originalPixels) {
                element.dispose();
            }
        }

        // Outside the try block, so the sink receives data only when encoding finished without an
        // exception.
        writeStreams();
    }

    /**
     * Maps mode to a frame: 0 gives one component, 1 and 4 give three, 2 and 3 give four, and any
     * other value throws ArgumentOutOfRangeException; every case uses the same frame type byte.
     */
    public void configure(JpegOptions options) {
        FrameHeader2 frameHeader;
        List<ScanHeader> scanData;
        TiffArrayOptions privateOptions = TypeHelper.safeCast(options, TiffArrayOptions.class);
        int colorTypeCalculated = options.getMode();
        // Mode 4 with a page selection is encoded as mode 1, so it may pick up custom component
        // values.
        if (options.getMode() == 4 && options.getPageSelection() != null) {
            colorTypeCalculated = 1;
        }

        switch (colorTypeCalculated) {
            case 1:
                // Custom component values apply only to mode 1 and only when the options are
                // TiffArrayOptions carrying values; otherwise the default three-entry levels are
                // used.
                if (privateOptions != null && privateOptions.getValues() != null) {
                    frameHeader = new FrameHeader2((byte)-61, privateOptions.getValues());
                } else {
                    frameHeader = new FrameHeader2((byte)-61, createRgbLevels());
                }
                scanData = createRgbScan();
                break;
            case 0:
                frameHeader = new FrameHeader2((byte)-61, createGrayLevels());
                scanData = createGrayScan();
                break;
            case 4:
                frameHeader = new FrameHeader2((byte)-61, createYcbcrLevels());
                scanData = createRgbScanCopy();
                break;
            case 2:
            case 3:
                frameHeader = new FrameHeader2((byte)-61,createRgbaLevels());
                scanData = createRgbaScan();
                break;
            default:
                throw new ArgumentOutOfRangeException("ColorType");
        }

        configureScan(options, frameHeader, scanData);
    }

    /**
     * Order matters: table slots and per-scan streams must exist before the scanners, because each
     * ScanEncoder is handed encoders.get_Item(i) and the shared scanState.
     */
    public void configureScan(JpegOptions options, FrameHeader2 frameHeader, List<ScanHeader> scanData) {
        scanState = new ImageContext();
        // Options that are already TiffArrayOptions are used directly; any other options are
        // wrapped, so getQuantizer never returns null here.
        scanState.setQuantizer(TypeHelper.safeCast(options, TiffArrayOptions.class) != null ? TypeHelper.safeCast(options, TiffArrayOptions.class) : new TiffArrayOptions(options));
        scanState.setFrame(frameHeader);
        scanState.setPipeline(scanData);

        int numScans = scanState.getPipeline().size();
        // The check runs before initHistory and allocateBuffers, so a rejected scan list leaves no
        // streams allocated.
        if (numScans > 1)
            throw new NotSupportedException("Only one scan is supported at the moment.");
        initHistory();

        allocateBuffers(numScans);

        for (int i = 0; i < numScans; i++) {
            JpegBitWriter encoder = encoders.get_Item(i);
            scanners.addItem(new ScanEncoder(scanState, encoder));
        }

        FrameHeader2 frame = scanState.getFrame();
        // Precision drives the first-sample offset in applyPredictors: 1 << (precision - 1).
        frame.setPrecision(scanState.getQuantizer().getBitsPerComponent());

        // Width and height are masked to their low 16 bits before being stored in the frame.
        frame.setWidth(context.getWidth() & 0xffff);

        frame.setSpectralSelection(context.getHeight() & 0xffff);

        // Raises lines and restart interval to at least the largest horizontal and vertical
        // sampling among the components; the rest of the class uses these maxima as MCU width and
        // height.
        for (ComponentInfo element : frame.getComponents()) {
            if (frame.getLines() < (element.getHorizontalSampling() & 0xff)) {
                frame.setLines(element.getHorizontalSampling() & 0xff);
            }

            if (frame.getRestartInterval() < (element.getVerticalSampling() & 0xff)) {
                frame.setRestartInterval(element.getVerticalSampling() & 0xff);
            }
        }

        // Multi-component frames pad row length and row count with alignUp to the maxima, so that
        // every MCU read by extractSubImage lies inside the channel buffers; single-component
        // frames keep the exact size.
        if (frame.getComponents().length > 1)
        {
            scanState.setPosition(IntMath.alignUp(frame.getWidth() & 0xffff, frame.getLines()));
            scanState.setWidth(IntMath.alignUp(frame.getSpectralSelection() & 0xffff, frame.getRestartInterval()));
        } else {
            scanState.setPosition(frame.getWidth() & 0xffff);
            scanState.setWidth(frame.getSpectralSelection() & 0xffff);
        }
    }

    @Override
    protected void onDisposed() {
        // The pipeline size is read here, before scanState is set to null near the end of this
        // method.
        int numScans = scanState.getPipeline().size();
        for (int i = 0; i < numScans; i++) {
            JpegOutputStream innerStream = outputs.get_Item(i);
            // Null and isDisposed checks skip streams that were never created or were already
            // disposed.
            if (innerStream != null) {
                if (!innerStream.isDisposed()) {
                    innerStream.dispose();
                }
            }

            OffsetStream dataStream = dataStreams.get_Item(i);
            if (dataStream != null) {
                if (!dataStream.isDisposed()) {
                    dataStream.dispose();
                }
            }
        }

        // channels and buffers reference the same objects, so each buffer is disposed once through
        // buffers and the channel entry is only dropped.
        int count = channels.length;
        for (int i = 0; i < count; i++) {
            channels[i] = null;
            buffers[i].dispose();
            buffers[i] = null;
        }

        encoders.clear();
        outputs.clear();
        dataStreams.clear();
        scanners.clear();

        encoders = null;
        dataStreams = null;
        outputs = null;
        channels = null;
        buffers = null;
        scanState = null;
        scanners = null;

        // The base class runs its own disposal after this class has released its streams and
        // buffers.
        super.onDisposed();
    }

    /**
     * Builds one difference buffer per scanned component, indexed by component index, using each
     * component's sampling step within the full-size channel grid.
     */
    private ShortBuffer[] applyPredictors() {
        ScanHeader scan = scanState.getPipeline().get_Item(scanState.currentIndex);

        int stride = scanState.getPosition();
        int rows = scanState.getWidth();
        ShortBuffer[] result = new ShortBuffer[scan.componentIds.length];

        for (int i = 0; i < scan.componentIds.length; i++) {
            int componentIndex = scan.componentIds[i];
            FrameHeader2 frame = scanState.getFrame();
            ComponentInfo component = frame.getComponents()[componentIndex];

            int stepX = frame.getLines() / (component.getHorizontalSampling() & 0xff);
            int stepY = frame.getRestartInterval() / (component.getVerticalSampling() & 0xff);
            result[componentIndex] = bufferFactory.allocateShortBuffer((long) (stride / stepX) * (rows / stepY));
            int rowIndex = 0;

            ShortStreamCollection buf = result[componentIndex];
            ShortStreamCollection pixels = channels[componentIndex];

            for (int y = 0; y < rows; y = y + stepY) {
                int rowStart = rowIndex * (stride / stepX);
                int column = 0;
                for (int x = 0; x < stride; x = x + stepX) {
                    int current = y * stride + x;
                    // Negative when y is 0, but the predictor choice never reads the upper row
                    // there: the first row uses only the left neighbour.
                    int above = current - stepY * stride;
                    short sample = pixels.getAt(current);
                    // Example at precision 8: the offset is 1 << 7 = 128, so a first sample of 200
                    // is stored as 72.
                    if ((x == 0) && (y == 0)) {
                        // the first sample is predicted from half of the sample range
                        buf.setAt(0, (short)(sample - (short)(1 << (frame.getPrecision() & 0xff) - 1)));
                    }
                    else {
                        short prediction;
                        // first row uses the left neighbour, first column the upper one
                        byte predictor = (byte)((x <= 0) || (y != 0) ? ((x != 0) || (y <= 0) ? scan.spectralStart : 2) : 1);
                        // In the cases below, left is current - stepX, up is above and upper-left
                        // is above - stepX; all reads come from the original samples, not from
                        // reconstructed ones.
                        switch (predictor) {
                            case 1: {
                                prediction = pixels.getAt(current - stepX);
                                break;
                            }
                            case 2: {
                                prediction = pixels.getAt(above);
                                break;
                            }
                            case 3: {
                                prediction = pixels.getAt(above - stepX);
                                break;
                            }
                            case 4: {
                                // Example: left 100, up 110, upper-left 105 give 100 + 110 - 105 =
                                // 105.
                                prediction = (short)(pixels.getAt(current - stepX) + pixels.getAt(above) - pixels.getAt(above - stepX));
                                break;
                            }
                            case 5: {
                                // Java division truncates toward zero: left 100, up 101,
                                // upper-left 104 give 100 + (-3) / 2 = 100 - 1 = 99.
                                prediction = (short)(pixels.getAt(current - stepX) + (pixels.getAt(above) - pixels.getAt(above - stepX)) / 2);
                                break;
                            }
                            case 6: {
                                prediction = (short)(pixels.getAt(above) + (pixels.getAt(current - stepX) - pixels.getAt(above - stepX)) / 2);
                                break;
                            }
                            case 7: {
                                // Example: up 103 and left 100 give 203 / 2 = 101, so a sample of
                                // 105 is stored as 4.
                                prediction = (short)((pixels.getAt(above) + pixels.getAt(current - stepX)) / 2);
                                break;
                            }
                            default: {
                                throw new NotSupportedException("predictor");
                            }
                        }
                        // The difference is narrowed to short, so results outside the 16-bit range
                        // wrap.
                        buf.setAt(rowStart + column, (short)(sample - prediction));
                    }
                    column++;
                }

                ++rowIndex;
            }
        }

        return result;
    }

    /**
     * Each scan was written to its own memory stream; this appends them in scan order to the
     * sink's output stream.
     */
    private void writeStreams() {
        JpegOutputStream outStream = scanState.getSink().getOutput();
        int count = scanState.getPipeline().size();
        for (int i = 0; i < count; i++) {
            Stream innerStream = outputs.get_Item(i).getStream();
            // Rewinding is needed because encoding left the stream position at its end, where a
            // copy would find nothing.
            innerStream.setPosition(0);

            StreamSearch.copyStreamChunked(innerStream, outStream);
        }
    }

    /**
     * Gathers one MCU from the difference buffers: for each scanned component, blockHeight rows of
     * blockWidth samples, placed back to back in the order of componentIds.
     */
    private short[] extractSubImage(int blockOffsetX, int blockOffsetY, ShortStreamCollection[] pixels, ArrayCache<Short> cache, int[] boxedBlockIndex) {
        // Set to the element count from prepareScan, which is also the number of samples per MCU;
        // for example sampling 2×2, 1×1 and 1×1 gives 4 + 1 + 1 = 6.
        boxedBlockIndex[0] = scanState.getElementCount();
        short[] block = (short[]) cache.get(boxedBlockIndex[0]);

        int index = 0;
        ScanHeader scan = scanState.getPipeline().get_Item(scanState.currentIndex);

        int stride = scanState.getPosition();
        ComponentInfo[] components = scanState.getFrame().getComponents();
        int lines = scanState.getFrame().getLines();

        for (int i = 0; i < scan.componentIds.length; i++) {
            int componentIndex = scan.componentIds[i];
            ComponentInfo component = components[componentIndex];
            int blockWidth = component.getStride();
            int offsetX = blockOffsetX * blockWidth;
            int blockHeight = component.getMcuHeight();
            int offsetY = blockOffsetY * blockHeight;
            int componentStride = stride * (component.getHorizontalSampling() & 0xff) / lines;
            int position = offsetY * componentStride + offsetX;

            for (int row = 0; row < blockHeight; ++row) {
                for (int column = 0; column < blockWidth; ++column) {
                    // Component order here must match the componentCounts order written by
                    // prepareScan, since the scan encoder pairs each block position with that
                    // list.
                    block[index++] = pixels[componentIndex].getAt(position + column);
                }

                position += componentStride;
            }
        }

        return block;
    }

    /**
     * Resizes image components
     *
     * @param upsamplers The upsampler collection
     */
    private void upsampleComponents(ComponentUpsamplers upsamplers) {
        // Runs one upsampler per scanned component, chosen by the component's id, over the channel
        // buffer in place.
        ScanHeader ssi = scanState.getPipeline().get_Item(scanState.currentIndex);
        for (int i = 0; i < ssi.componentIds.length; i++) {
            int componentIndex = ssi.componentIds[i];
            ComponentInfo component = scanState.getFrame().getComponents()[componentIndex];
            ShortStreamCollection pixels = channels[componentIndex];
            Upsampler upsampler = upsamplers.upsamplerFor(component.getComponentId() & 0xff);

            int rows = scanState.getWidth();
            int columns = scanState.getPosition();
            int stepY = scanState.getFrame().getRestartInterval();
            int stepX = scanState.getFrame().getLines();
            // Visits the top-left corner of every MCU cell of the padded grid; what each call
            // changes is left to the upsampler.
            for (int y = 0; y < rows; y += stepY) {
                for (int x = 0; x < columns; x += stepX) {
                    upsampler.apply(pixels, x, y);
                }
            }
        }
    }

    /**
     * Calculates stride, MCU sizes and element count for the upcoming scan.
     * */
    private void prepareScan() {
        ScanHeader scan = scanState.getPipeline().get_Item(scanState.currentIndex);
        // A single-component scan treats each sample as its own unit: one element per MCU, stride
        // and MCU height of 1, and an MCU count equal to the frame width.
        if (scan.componentIds.length == 1) {
            scanState.getFrame().setMcuCount(scanState.getFrame().getWidth() & 0xffff);
            scanState.setHeight((scanState.getFrame().getComponents()[scan.componentIds[0]].getVerticalSampling() & 0xff));
            scanState.getFrame().getComponents()[scan.componentIds[0]].setStride(1);
            scanState.getFrame().getComponents()[scan.componentIds[0]].setMcuHeight(1);
            // Replaces the scan's component list with just this component index.
            scan.setComponentCounts(new int[1]);
            scan.getComponentCounts()[0] = scan.componentIds[0];
            scanState.setElementCount(1);
        }
        else {
            // The existing array is filled in place without being reallocated, so it must already
            // hold the sum of horizontal × vertical sampling over all scanned components.
            int[] componentCounts = scan.getComponentCounts();
            scanState.getFrame().setMcuCount(IntMath.ceilDivide(scanState.getFrame().getWidth() & 0xffff, scanState.getFrame().getLines()));
            scanState.setHeight((IntMath.ceilDivide(scanState.getFrame().getSpectralSelection() & 0xffff, scanState.getFrame().getRestartInterval())));
            scanState.setElementCount(0);

            for (int i = 0; i < scan.componentIds.length; i++) {
                ComponentInfo component = scanState.getFrame().getComponents()[scan.componentIds[i]];
                component.setStride(component.getHorizontalSampling() & 0xff);
                component.setMcuHeight((component.getVerticalSampling() & 0xff));
                component.setMcuWidth((component.getMcuHeight() * component.getStride()));

                // Appends the component index once per sample it adds to an MCU; three components
                // at 1×1 yield componentCounts [0, 1, 2] and an element count of 3.
                for (int j = component.getMcuWidth(); j-- > 0;) {
                    componentCounts[scanState.getElementCount()] = scan.componentIds[i];
                    scanState.setElementCount(scanState.getElementCount() + 1);
                }
            }
        }
    }

    /**
     * Collects frequencies of the Huffman encoded data
     * @param pixels The pixels buffers of color channels
     * @return The Huffman tables
     */
    private HuffmanTable[] collectEncoded(ShortStreamCollection[] pixels) {
        // First pass of the two: counts the symbols of every difference so buildTables can produce
        // tables fitted to this image.
        ScanEncoder scannerEncoder = scanners.get_Item(scanState.currentIndex);

        /* collect statistics first */
        scannerEncoder.initFrequencies();
        boolean isInterleaved = scanState.getCurrent().componentIds.length > 1;
        if (isInterleaved) {
            int mcuRows = IntMath.ceilDivide(scanState.getFrame().getSpectralSelection() & 0xffff, scanState.getFrame().getRestartInterval());
            int mcuColumns = IntMath.ceilDivide(scanState.getFrame().getWidth() & 0xffff, scanState.getFrame().getLines());
            int blockIndex = 0;
            ArrayCache cache = ArrayCacheBase.createCache(short.class, 1);

            // The traversal matches encode() exactly, so every symbol later encoded has been
            // counted.
            for (int i = 0; i < mcuRows; ++i) {
                for (int j = 0; j < mcuColumns; ++j) {
                    int[] boxedInt = new int[] {blockIndex};
                    short[] block = extractSubImage(j, i, pixels, cache, boxedInt);
                    blockIndex = boxedInt[0];
                    scannerEncoder.countBlock(block);
                }
            }
        } else {
            ShortStreamCollection channel = pixels[0];

            int count = channel.size();
            for (int i = 0; i < count; i++) {
                scannerEncoder.countDc(channel.getAt(i));
            }
        }

        return scannerEncoder.buildTables();
    }

    /**
     * Reserves four table slots keyed 0 to 3 with null values; encode() overwrites them with the
     * built tables.
     */
    private void initHistory() {
        scanState.setEntryList(new KeyedTable<HuffmanTable>());
        com.aspose.drawing.internal.lists.ObjectList<HuffmanTable> entries = scanState.getEntryList();
        entries.set((byte)0, null);
        entries.set((byte)1, null);
        entries.set((byte)2, null);
        entries.set((byte)3, null);
    }

    /**
     * For each scan, chains a growable memory stream, a JpegOutputStream over it and a bit writer
     * over that, keeping all three at the same list index.
     */
    private void allocateBuffers(int count) {
        for (int i = 0; i < count; i++) {
            OffsetStream dataStream = StreamCache2.allocate(0L);
            dataStreams.addItem(dataStream);
            JpegOutputStream oStream = new JpegOutputStream(dataStream.getStream());
            outputs.addItem(oStream);
            JpegBitWriter encoder = new JpegBitWriter(oStream);
            encoders.addItem(encoder);
        }
    }

    /**
     * Allocates pixel buffer for each channel
     */
    private void allocatePixels() {
        // One buffer per frame component, not per scanned component; applyPredictors and
        // upsampleComponents reach them by component index.
        int numComponents = scanState.getFrame().getComponents().length;
        channels = new ShortStreamCollection[numComponents];
        buffers = new ResizableStreamBase[numComponents];
        // Uses the padded row length and row count from configureScan, so every buffer is large
        // enough for the whole MCU grid.
        int area = scanState.getPosition() * scanState.getWidth();
        for (int i = 0; i < numComponents; i++) {
            ShortBuffer buffer = bufferFactory.allocateShortBuffer((long) area);
            channels[i] = buffer;
            buffers[i] = buffer;
        }
    }
}
