/*
 * Encodes DCT sample data into JPEG scans. It works through the image in windows of block rows, so
 * only part of the coefficient data has to sit in memory at once. initialize builds the frame
 * header, the scan list and the quantization and Huffman table maps, plus one output stream, bit
 * writer, quantizer, scan writer and BlockState per scan, all indexed by scan position.
 * getCoefficients exposes the window arrays, and each encode or quantizeRows call consumes one
 * window, with prepareScan reconfiguring the shared ComponentInfo objects before each scan. An
 * encoder built with mode 0 and an extended frame only gathers Huffman tables through encodePass;
 * getTables hands them out as specTables for a mode 1 encoder, which writes headers, tables and
 * block data into per-scan streams and copies them in scan order into the sink.
 */
package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.conversion.ArrayConverter;
import com.aspose.drawing.internal.errors.ArraySegment;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.Filter1D;
import com.aspose.drawing.internal.jpeg.Sampler;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg.common.JpegTables;
import com.aspose.drawing.internal.jpegcommon.StandardTables;
import com.aspose.drawing.internal.fdct.JpegFdctQuantizer;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.FrameHeader2;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpegquant.QuantizationResult;
import com.aspose.drawing.internal.jpegquant.QuantizationTableBuilder;
import com.aspose.drawing.internal.jpeg4.HuffmanEncoder;
import com.aspose.drawing.internal.jpeg4.ScanEncoder2;
import com.aspose.drawing.internal.huffman.BaselineEncoder;
import com.aspose.drawing.internal.numerics.LongMath;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.jpegoptions3.TiffArrayOptions;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.geometry2.StreamSearch;
import com.aspose.drawing.internal.lists.ObjectList;
import com.aspose.drawing.internal.tables.TableMap;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class JpegEncoder extends DisposableBase
{
    private static final String compressionTypeName = "CompressionType";
    private final String dctBitsMessage = "Jpeg DCT supports only 8 or 12 bits per sample.";
    /**
     * Held by value: setImageInfo and the constructors copy into this rectangle rather than
     * keeping the caller's instance.
     */
    private final RectangleInt imageInfo = new RectangleInt();
    /**
     * One quantizer per scan, added at the end of initialize in pipeline order; encode and
     * encodePass pick the one at frame.currentIndex.
     */
    private final List<JpegFdctQuantizer> componentEncoders = new List<JpegFdctQuantizer>();
    /**
     * Selects the pass. With 0, prepareScan gathers Huffman tables through encodePass when the
     * frame is extended. With 1, encode writes scan headers, tables and block data. It comes from
     * the colorType constructor argument, not from the JpegOptions mode that initialize switches
     * on.
     */
    private final int mode;
    /**
     * One array per component, each holding blockWidth block rows of samples with a row stride of
     * frame.getPosition() * 8; the copy constructor shares these inner arrays with its source
     * encoder.
     */
    private short[][] coefficients;
    /**
     * Rebuilt by prepareScan for every scan, so extractBlocks always filters with the component
     * list of the scan at currentIndex.
     */
    private Sampler sampler;
    private List<HuffmanEncoder> scanWriters = new List<HuffmanEncoder>();
    /**
     * True for every frame except 8-bit compression level 0 in source modes 0 and 1. An extended
     * frame gets no standard Huffman tables from initialize and relies on tables from encodePass
     * or specTables.
     */
    private boolean extended;
    private JpegOptions source;
    private ImageContext frame;
    /**
     * Number of MCU rows, ceil(image height / (maximum vertical sampling * 8)), set in initialize
     * and used to clamp the last window's row count.
     */
    private int mcuRows;
    /**
     * Block rows held per window: the frame header's restart interval (the maximum vertical
     * sampling) times blockHeight, as chosen by the constructor.
     */
    private int blockWidth = 1;
    /**
     * MCU rows handled per window; the constructor shrinks it until the coefficient arrays can be
     * allocated.
     */
    private int blockHeight = 1;
    /**
     * Parallel per-scan lists filled by createStreams: each scan's bit writer wraps its
     * JpegOutputStream, which wraps a stream taken from StreamCache; flushStreams later rewinds
     * and concatenates these streams.
     */
    private List<JpegOutputStream> streams = new List<JpegOutputStream>();
    private List<OffsetStream> sourceStreams = new List<OffsetStream>();
    private List<JpegBitWriter> bitWriters = new List<JpegBitWriter>();
    /**
     * One BlockState per scan, recording how far that scan has progressed through the windows.
     */
    private List<JpegEncoder.BlockState> states = new List<JpegEncoder.BlockState>();
    /**
     * Created on the first quantizeRows call and fed samples from every window until the last one.
     */
    private QuantizationTableBuilder transformer;
    /**
     * Count of coefficient shorts that quantizeRows has already moved past; getBlock subtracts it
     * to map an absolute image position into the current window.
     */
    private int coefficientOffset = 0;
    /**
     * Block rows already passed to the quantization builder by quantizeRows.
     */
    private int rowsDone = 0;
    /**
     * Set after the first encode call, so quantizer preparation, writer preparation and
     * scan-header output happen only during that first call.
     */
    private boolean started = false;
    /**
     * Scope that supplies the memory figure used to size the coefficient window; the reservation
     * is released in onDisposed.
     */
    private final MemoryScope memoryBudget;

    /**
     * Returns, in pipeline order, copies made with HuffmanTable.copy of each scan's gathered
     * tables. Scans whose state still has null tables are skipped, so the list can be shorter than
     * the pipeline. initialize ignores a specTables list whose size differs from the scan count,
     * so a partial list passed back yields no tables at all.
     */
    public final List<HuffmanTable[]> getTables()
    {
        List<HuffmanTable[]> l = new List<HuffmanTable[]>();
        int len = frame.getPipeline().size();
        for (int i = 0; i < len; i++)
        {
            HuffmanTable[] original = states.get_Item(i).tables;
            if (original != null)
            {
                HuffmanTable[] tables = new HuffmanTable[original.length];
                int originalLength = original.length;
                for (int k = 0; k < originalLength; k++)
                    tables[k] = original[k].copy();

                l.addItem(tables);
            }
        }
        return l;
    }

    /**
     * Block rows held per window; quantizeRows also consumes at most this many rows per call.
     */
    public final int getBlockWidth()
    {
        return this.blockWidth;
    }

    public final ImageContext getFrame()
    {
        return this.frame;
    }

    public final void setFrame(ImageContext value)
    {
        this.frame = value;
    }

    /**
     * Returns the live arrays rather than copies; whatever is written into them is what encode,
     * encodePass and quantizeRows read.
     */
    public final short[][] getCoefficients()
    {
        return this.coefficients;
    }

    public final RectangleInt getImageInfo()
    {
        return this.imageInfo;
    }

    /**
     * Only copies the rectangle; the frame header, block counts and window size that initialize
     * and the constructor derived from it are not recomputed.
     */
    public final void setImageInfo(RectangleInt value)
    {
        value.copyTo(this.imageInfo);
    }

    public final JpegOptions getSource()
    {
        return this.source;
    }

    /**
     * Same as the constructor below, then points the frame's sink at a new bit writer over stream;
     * flushStreams copies every scan's stream into that sink's output.
     */
    public JpegEncoder(RectangleInt frameInfo, JpegOptions source, JpegOutputStream stream, ColorModel sourceModel, int colorType, List<HuffmanTable[]> tables, MemoryScope memoryManager)
    {
        this(frameInfo, source, sourceModel, colorType, tables, memoryManager);
        frame.setSink(new JpegBitWriter(stream));
    }

    /**
     * Sets up the frame through initialize, then sizes the coefficient window so that the buffers
     * fit within half of the processor memory reported by the memory scope. No sink is set here.
     */
    public JpegEncoder(RectangleInt frameInfo, JpegOptions source, ColorModel sourceModel, int colorType, List<HuffmanTable[]> tables, MemoryScope memoryManager)
    {
        frameInfo.copyTo(imageInfo);
        this.mode = colorType;
        initialize(source, tables);
        this.coefficients = new short[sourceModel.getComponentCount()][];
        this.memoryBudget = memoryManager != null ? memoryManager : MemoryScope.rootScope;
        int budget = ((int)this.memoryBudget.getProcessorMemory(this)) / 2;
        // Bytes of one MCU row for one component: restart interval block rows times block columns
        // times 64 samples times 2 bytes. baseSize is that figure for all components and is the
        // floor the budget is halved down to.
        int size = frame.getFrame().getRestartInterval() * frame.getPosition() * 64 * 2;
        int baseSize = size * sourceModel.getComponentCount();
        long estimate = size;
        boolean fallback = false;
        // Shrink the number of MCU rows held in memory until the coefficient buffers fit
        while (!fallback)
        {
            try
            {
                // Bytes the whole image would need for one component: total block rows times block
                // columns times 64 samples times 2 bytes per short.
                estimate = (long)frame.getWidth() * frame.getPosition() * 64L * 2L;
                // Number of windows needed so that all components, with a further factor of 2, fit
                // the budget. For example, 100 block rows, 50 block columns and 3 components give
                // 640000 bytes per component. Then 640000 * 3 * 2 against a budget of 1000000
                // rounds up to 4 windows.
                long coeffPerMcu = LongMath.divideRoundUp(estimate * sourceModel.getComponentCount() * 2L, budget);
                // Continuing the example with restart interval 1, blockHeight becomes 100 / 4 =
                // 25. When a single window suffices, blockHeight is the whole block-row count.
                if (coeffPerMcu > 1L)
                    this.blockHeight = MathUtil.max(1, frame.getWidth() / (((int)coeffPerMcu) * frame.getFrame().getRestartInterval()));
                else
                    this.blockHeight = frame.getWidth();

                // Window height in block rows; in the example it is 25, so each component array
                // gets 25 * 50 * 64 = 80000 shorts.
                this.blockWidth = frame.getFrame().getRestartInterval() * this.blockHeight;
                estimate = (long)this.blockWidth * frame.getPosition() * 64L;
                short[][] coefficients = this.getCoefficients();
                for (int j = 0; j < sourceModel.getComponentCount(); j++)
                {
                    coefficients[j] = new short[(int)estimate];
                }

                fallback = true;
            }
            catch (OutOfMemoryError error)
            {
                // On allocation failure the budget is halved, but never below one MCU row for all
                // components, and the loop retries. It gives up with TiffReadException once
                // blockHeight is already 1 or the window estimate equals size.
                if (this.blockHeight == 1 || estimate == size)
                    throw new TiffReadException("Not enough memory to process jpeg file.", error);

                budget = MathUtil.max(budget >> 1, baseSize);
            }
        }
    }

    /**
     * Builds an encoder for another pass over the same coefficient window. The outer array is
     * copied but the per-component arrays are shared, and the window geometry and memory scope
     * come from src. initialize still runs with source and specTables, so the frame, table maps,
     * streams and block states are new.
     */
    public JpegEncoder(JpegEncoder src, JpegOptions source, JpegOutputStream stream, List<HuffmanTable[]> specTables, int colorType)
    {
        src.imageInfo.copyTo(this.imageInfo);
        this.mode = colorType;
        initialize(source, specTables);
        short[][] srcCoeffs = src.getCoefficients();
        this.coefficients = new short[srcCoeffs.length][];
        // Copies only the references, so samples written into src's arrays are visible here as
        // well.
        System.arraycopy(srcCoeffs, 0, this.coefficients, 0, srcCoeffs.length);
        this.memoryBudget = src.memoryBudget;
        this.blockHeight = src.blockHeight;
        this.blockWidth = src.blockWidth;
        frame.setSink(new JpegBitWriter(stream));
    }

    /**
     * Reports, without building anything, the extended flag that initialize would choose. Source
     * mode 4 with a page selection is treated as mode 1. For modes 0 and 1, compression level 0 is
     * extended only at 12 bits and throws NotSupportedException for depths other than 8 or 12,
     * level 1 is extended, and other levels report false. Modes 2, 3 and 4 report true, and any
     * other mode reports false.
     */
    public static boolean requiresExtendedDct(JpegOptions source)
    {
        boolean result;
        switch ((source.getMode() == 4 && source.getPageSelection() != null) ? 1 : source.getMode())
        {
            case 0:
            case 1:

                switch (source.getCompressionLevel())
                {
                    case 0:
                        if ((source.getBitsPerComponent() & 255) == 8)
                            result = false;
                        else if ((source.getBitsPerComponent() & 255) == 12)
                            result = true;
                        else
                            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");

                        break;
                    case 1:
                        result = true;
                        break;
                    default:
                        result = false;
                        break;
                }

                break;
            case 2:
            case 3:
            case 4:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }


    /**
     * Four components with ids 1 to 4; the middle two differ from the outer two only in their last
     * two arguments. Used by source modes 2 and 3.
     */
    private static ComponentInfo[] createFourComponents()
    {
        ComponentInfo[] srcComponents = new ComponentInfo[4];
        srcComponents[0] = new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        srcComponents[1] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)1);
        srcComponents[2] = new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)0, (byte)1, (byte)1);
        srcComponents[3] = new ComponentInfo((byte)4, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        return srcComponents;
    }

    /**
     * Three components with ids 0 to 2 and identical remaining arguments; used by source mode 4.
     */
    private static ComponentInfo[] createThreeComponents()
    {
        ComponentInfo[] destComponents = new ComponentInfo[3];
        destComponents[0] = new ComponentInfo((byte)0, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        destComponents[1] = new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        destComponents[2] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        return destComponents;
    }

    /**
     * Three components with ids 1 to 3, where the first is built with different arguments from the
     * other two. Used by source mode 1; the sampling read back from these components drives the
     * MCU sizes in initialize and prepareScan.
     */
    private static ComponentInfo[] createYcbcrComponents()
    {
        ComponentInfo[] destComponents = new ComponentInfo[3];
        destComponents[0] = new ComponentInfo((byte)1, (byte)2, (byte)2, (byte)0, (byte)0, (byte)0);
        destComponents[1] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1);
        destComponents[2] = new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1);
        return destComponents;
    }

    /**
     * A single component with id 1, used by source mode 0.
     */
    private static ComponentInfo[] createGrayComponents()
    {
        ComponentInfo[] destComponents = new ComponentInfo[1];
        destComponents[0] = new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
        return destComponents;
    }

    /**
     * One scan covering component indices 0 to 3 together, used for sequential frames in modes 2
     * and 3. Scan component ids are indices into the frame's component array, as prepareScan and
     * extractBlocks use them.
     */
    private static List<ScanHeader> createCmykScan()
    {
        List<ScanHeader> l = new List<ScanHeader>();
        ScanHeader header = new ScanHeader();
        header.componentIds = new int[] { 0, 1, 2, 3 };
        l.addItem(header);
        return l;
    }

    /**
     * One interleaved scan over component indices 0 to 2, used for sequential frames in mode 4.
     */
    private static List<ScanHeader> createYcbcrScan()
    {
        List<ScanHeader> l = new List<ScanHeader>();
        ScanHeader header = new ScanHeader();
        header.componentIds = new int[] { 0, 1, 2 };
        l.addItem(header);
        return l;
    }

    /**
     * 24 single-component scans: six parameter sets, each applied to components 0 to 3 in turn
     * before the next set starts. The order matters because encode runs the scans in list order,
     * and flushStreams writes their streams in the same order.
     */
    private static List<ScanHeader> createCmykProgressiveScans()
    {
        List<ScanHeader> list = new List<ScanHeader>();
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)0, (byte)0, 0, 1, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)5, 0, 2, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)6, (byte)63, 0, 2, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)63, 2, 1, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)0, (byte)0, 1, 0, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 4; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)63, 1, 0, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        return list;
    }

    /**
     * The same six parameter sets as the four-component list, applied to components 0 to 2, giving
     * 18 scans; used by progressive frames in mode 4.
     */
    private static List<ScanHeader> createRgbProgressiveScans()
    {
        List<ScanHeader> list = new List<ScanHeader>();
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)0, (byte)0, 0, 1, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)5, 0, 2, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)6, (byte)63, 0, 2, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)63, 2, 1, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)0, (byte)0, 1, 0, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        for (int i = 0; i < 3; i++)
        {
            ScanHeader header = new ScanHeader((byte)1, (byte)63, 1, 0, 1);
            header.componentIds = new int[] { i };
            list.addItem(header);
        }
        return list;
    }

    /**
     * One interleaved scan over component indices 0 to 2, used for sequential frames in mode 1.
     */
    private static List<ScanHeader> createRgbScan()
    {
        List<ScanHeader> l = new List<ScanHeader>();
        ScanHeader header = new ScanHeader();
        header.componentIds = new int[] { 0, 1, 2 };
        l.addItem(header);
        return l;
    }

    /**
     * One scan over component index 0, used for sequential frames in mode 0.
     */
    private static List<ScanHeader> createGrayScan()
    {
        List<ScanHeader> l = new List<ScanHeader>();
        ScanHeader header = new ScanHeader();
        header.componentIds = new int[] { 0 };
        l.addItem(header);
        return l;
    }

    /**
     * The six parameter sets of the other progressive lists, applied to component 0 only; used for
     * progressive frames in mode 0.
     */
    private static List<ScanHeader> createGrayProgressiveScans()
    {
        List<ScanHeader> l = new List<ScanHeader>();
        l.addItem(new ScanHeader((byte)0, (byte)0, 0, 1, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)1, (byte)5, 0, 2, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)6, (byte)63, 0, 2, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 2, 1, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)0, (byte)0, 1, 0, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 1, 0, new int[] { 0 }));
        return l;
    }

    /**
     * Ten scans for progressive frames in mode 1. The first and seventh cover components 0 to 2
     * together and are the only interleaved ones. Of the single-component scans, component 0 gets
     * four, while components 1 and 2 get two each.
     */
    private static List<ScanHeader> createColorProgressiveScans()
    {
        List<ScanHeader> l = new List<ScanHeader>(10);
        l.addItem(new ScanHeader((byte)0, (byte)0, 0, 1, new int[] { 0, 1, 2 }));
        l.addItem(new ScanHeader((byte)1, (byte)5, 0, 2, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 0, 1, new int[] { 2 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 0, 1, new int[] { 1 }));
        l.addItem(new ScanHeader((byte)6, (byte)63, 0, 2, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 2, 1, new int[] { 0 }));
        l.addItem(new ScanHeader((byte)0, (byte)0, 1, 0, new int[] { 0, 1, 2 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 1, 0, new int[] { 2 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 1, 0, new int[] { 1 }));
        l.addItem(new ScanHeader((byte)1, (byte)63, 1, 0, new int[] { 0 }));
        return l;
    }

    /**
     * Runs one window of every scan. For each scan in pipeline order, prepareScan configures the
     * components. In mode 1 the scan's quantizer and writer are then prepared and its header
     * written on the first call, after which up to one window of MCU rows or columns is encoded
     * and that scan's BlockState is advanced. In mode 0 only prepareScan runs, and it may call
     * encodePass. Once the first scan has covered blockColumns, every scan stream is flushed to
     * the sink.
     */
    public final void encode()
    {
        // This is ceil(image height / 8), because initialize stores the image height in the frame
        // header's spectral selection; it bounds BlockState.column.
        int blockColumns = IntMath.ceilDivide(this.frame.getFrame().getSpectralSelection() & 65535, 8);
        // Reusable buffers for extractBlocks: output blocks of 64 shorts, and a scratch buffer
        // that it copies window samples into.
        ArrayCache blockCache = ArrayCacheBase.createCacheWithFill(short[].class, 0, new FuncDelegates.Func0<short[]>()
        {
            public short[] create()
            {
                return new short[64];
            }

            @Override
            public short[] invoke()
            {
                return create();
            }
        });
        ArrayCache shortCache = ArrayCacheBase.createCache(Short.class, 1);
        // currentIndex is shared state, since prepareScan, extractBlocks and getCurrent all read
        // the scan from it; it must only advance at the end of each iteration.
        this.frame.currentIndex = 0;
        while (this.frame.currentIndex < this.frame.getPipeline().size())
        {
            this.prepareScan();
            if (this.mode == 1)
            {
                ScanHeader sos = (ScanHeader)this.frame.getPipeline().get_Item(this.frame.currentIndex);
                JpegFdctQuantizer encoder = this.componentEncoders.get_Item(this.frame.currentIndex);
                HuffmanEncoder writer = this.scanWriters.get_Item(this.frame.currentIndex);
                // started is one flag for the whole encoder, so headers for every scan are written
                // during the first call and never again.
                if (!this.started)
                {
                    encoder.prepareQuantTables();
                    writer.prepare();
                    ScanHeader.writeScanHeader(this.streams.get_Item(this.frame.currentIndex), this.frame.getFrame(), (ScanHeader)this.frame.getPipeline().get_Item(this.frame.currentIndex));
                }

                JpegEncoder.BlockState state = this.states.get_Item(this.frame.currentIndex);
                // Clamps the final window: with mcuRows 10, blockHeight 4 and state.row 8,
                // rowCount is 2.
                int rowCount = state.row + blockHeight > this.mcuRows ? this.mcuRows - state.row : blockHeight;
                // Same clamp for columns against ceil(image height / 8), using the window size
                // blockWidth.
                int columnCount = state.column + blockWidth > blockColumns ? blockColumns - state.column : blockWidth;
                boolean isInterleaved = sos.componentIds.length > 1;
                // A single-component progressive scan is walked like an interleaved one, by rows
                // from state.row, when total block rows divided by the component's block rows
                // exceeds 1.
                if (!isInterleaved && this.frame.getFrame().isProgressive())
                {
                    ComponentInfo component = this.frame.getFrame().getComponents()[sos.componentIds[0]];
                    if (this.frame.getWidth() / component.getQuantTableIndex() > 1)
                        isInterleaved = true;

                }

                // Interleaved scans iterate over rowCount rows from state.row, while the other
                // scans iterate over columnCount steps from state.column; the index is passed as
                // extractBlocks' row argument in both cases.
                int first = isInterleaved ? state.row : state.column;
                int last = isInterleaved ? first + rowCount : first + columnCount;
                CancellationState token = DefaultCancellationState.current();
                for (int i = first; i < last; i++)
                {
                    // Cancellation is polled only when the index is a multiple of 100, and is
                    // raised as ArraySegment.
                    if (i % 100 == 0 && token.isCancelled())
                        throw new ArraySegment("The operation has been interrupted.");

                    // Each row is split into getMcuCount MCUs, left to right. Every call extracts
                    // one MCU's blocks, transforms and quantizes them, and hands them to the scan
                    // writer.
                    int factor = this.frame.getFrame().getMcuCount();
                    for (int j = 0; j < factor; j++)
                        writer.encodeBlock(encoder.transformAndQuantize(extractBlocks(j, i, blockCache, shortCache)));

                }

                // offset accumulates the shorts of the windows already passed, so extractBlocks
                // can subtract it. For example, a 25-row window with 50 block columns adds 80000.
                state.offset += columnCount * this.frame.getPosition() * 64;
                state.row += rowCount;
                state.column += columnCount;
                // writeHeader runs only once per scan, on the window that brings column to
                // blockColumns.
                if (state.column == blockColumns)
                    writer.writeHeader();

            }

            this.frame.currentIndex++;
        }

        this.started = true;
        // Only the first scan is checked; every scan advances by the same clamped column count on
        // each call, so all scans reach the end together.
        if (this.states.get_Item(0).column == blockColumns)
            this.flushStreams();

    }

    /**
     * Feeds the current window of every component, block by block, to a QuantizationTableBuilder,
     * then advances coefficientOffset and rowsDone. It returns the builder's result only on the
     * call that reaches the last block row, and null on earlier calls; each call reads the
     * coefficient arrays as they stand.
     */
    public final QuantizationResult quantizeRows()
    {
        int length = this.getCoefficients().length;
        // The depth is set to the number of component arrays and then read back as the channel
        // count, so every component is sampled.
        this.frame.getQuantizer().getProgressHandler().setDepth(length);
        if (this.transformer == null)
            this.transformer = new QuantizationTableBuilder(this.frame.getQuantizer().getProgressHandler());

        // Clamp at the image end: with 100 block rows and a window of 25, having 75 rows done
        // gives 25, while having 90 done would give 10.
        int rowCount = this.rowsDone + this.blockWidth > this.frame.getWidth() ? this.frame.getWidth() - this.rowsDone : this.blockWidth;
        int lastRow = this.rowsDone + rowCount;
        int firstRow = this.rowsDone;
        int channels = this.frame.getQuantizer().getProgressHandler().getDepth();
        int columns = this.frame.getPosition();
        for (int channel = 0; channel < channels; channel++)
        {
            for (int row = firstRow; row < lastRow; row++)
            {
                // top is the sample row at the block's top edge; block columns advance 8 samples
                // at a time.
                int top = row * 8;
                for (int column = 0; column < columns; column++)
                {
                    double[] block = ArrayConverter.toDoubleArray(this.getBlock(channel, column * 8, top));
                    this.transformer.addSamples(channel, block);
                }
            }
        }

        // Advanced only after reading, so getBlock maps this window's first row to index 0 during
        // the loops above.
        this.coefficientOffset += rowCount * this.frame.getPosition() * 64;
        this.rowsDone += rowCount;
        if (this.rowsDone == this.frame.getWidth())
        {
            // Totals for the whole image: block columns times block rows, with 64 samples per
            // block.
            int blockCount = columns * this.frame.getWidth();
            return this.transformer.build(blockCount, blockCount * 64);
        }

        return null;
    }

    /**
     * Builds the frame for the JpegOptions mode and compression level, treating mode 4 with a page
     * selection as mode 1. For each case it sets up the table maps, a frame header with marker and
     * precision, the scan list, and per scan a stream set with a sequential or progressive scan
     * writer. It then derives the image geometry from imageInfo, which must already be set, and
     * adds one quantizer and one BlockState per scan.
     */
    public final void initialize(JpegOptions src, List<HuffmanTable[]> specTables)
    {
        this.source = src;
        this.frame = new ImageContext();
        // When source is already a TiffArrayOptions it serves as the quantizer; otherwise it is
        // wrapped in a new one.
        this.frame.setQuantizer(TypeHelper.asType(this.source, TiffArrayOptions.class) != null
                ? TypeHelper.asType(this.source, TiffArrayOptions.class)
                : new TiffArrayOptions(this.source));
        // Frame markers: -64 is SOF0 (baseline), -63 is SOF1 (extended sequential), -62 is SOF2 (progressive)
        switch ((src.getMode() == 4 && src.getPageSelection() != null) ? 1 : src.getMode())
        {
            case 0:

                // Level 0 gives a single-scan sequential frame written by BaselineEncoder, level 1
                // gives a progressive frame with a ScanEncoder2 per scan, and any other level
                // throws.
                switch (this.source.getCompressionLevel())
                {
                    case 0:
                    {
                        // This passes true, while the progressive branch passes false, for the
                        // same standard tables.
                        this.setupStandardQuantization(true);
                        if ((src.getBitsPerComponent() & 255) == 8)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-64, createGrayComponents()));
                            // Standard Huffman tables are installed only for 8-bit sequential
                            // frames in modes 0 and 1. Every other path leaves the entry list
                            // empty until prepareScan adds tables from BlockState.
                            this.setupStandardHuffman();
                            this.extended = false;
                        }
                        else if ((src.getBitsPerComponent() & 255) == 12)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-63, createGrayComponents()));
                            this.extended = true;
                        }
                        else
                            throw new NotSupportedException(this.dctBitsMessage);

                        // Precision is taken from the bit depth, which has just been checked to be
                        // 8 or 12.
                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        List<ScanHeader> scans = createGrayScan();
                        this.frame.setPipeline(scans);
                        int scanCount = scans.size();
                        // The streams must exist before the scan writers are made, because each
                        // writer takes the bit writer at its own scan index.
                        this.createStreams(scanCount);
                        for (int i = 0; i < scanCount; i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new BaselineEncoder(this.frame, w));
                        }

                        break;
                    }
                    case 1:
                        this.setupStandardQuantization(false);
                        // The progressive branch performs no 8 or 12 bit check, and precision is
                        // copied from the bit depth as given.
                        this.frame.setFrame(new FrameHeader2((byte)-62, createGrayComponents()));
                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createGrayProgressiveScans());
                        this.extended = true;
                        this.createStreams(this.frame.getPipeline().size());
                        for (int i = 0; i < this.frame.getPipeline().size(); i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new ScanEncoder2(this.frame, w));
                        }

                        break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }

                break;
            case 1:

                switch (this.source.getCompressionLevel())
                {
                    case 0:
                    {
                        this.setupStandardQuantization(true);
                        if ((src.getBitsPerComponent() & 255) == 8)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-64, createYcbcrComponents()));
                            this.setupStandardHuffman();
                            this.extended = false;
                        }
                        else if ((src.getBitsPerComponent() & 255) == 12)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-63, createYcbcrComponents()));
                            this.extended = true;
                        }
                        else
                            throw new NotSupportedException(this.dctBitsMessage);

                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createRgbScan());
                        this.createStreams(this.frame.getPipeline().size());
                        int scanCount = this.frame.getPipeline().size();
                        for (int i = 0; i < scanCount; i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new BaselineEncoder(this.frame, w));
                        }

                        break;
                    }
                    case 1:
                    {
                        this.setupStandardQuantization(false);
                        this.frame.setFrame(new FrameHeader2((byte)-62, createYcbcrComponents()));
                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createColorProgressiveScans());
                        this.extended = true;
                        this.createStreams(this.frame.getPipeline().size());
                        int scanCount = this.frame.getPipeline().size();
                        for (int i = 0; i < scanCount; i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new ScanEncoder2(this.frame, w));
                        }

                        break;
                    }
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }

                break;
            case 2:
                // Mode 2 takes its quantization tables from JpegTables, and the frame is always
                // extended here.
                this.setupRgbTables();
                this.extended = true;
                switch (this.source.getCompressionLevel())
                {
                    case 0:
                    {
                        if ((src.getBitsPerComponent() & 255) == 8)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-64, createFourComponents()));
                        }
                        else if ((src.getBitsPerComponent() & 255) == 12)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-63, createFourComponents()));
                        }
                        else
                            throw new NotSupportedException(this.dctBitsMessage);

                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createCmykScan());
                        this.createStreams(this.frame.getPipeline().size());
                        int scanCount = this.frame.getPipeline().size();
                        for (int i = 0; i < scanCount; i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new BaselineEncoder(this.frame, w));
                        }

                        break;
                    }
                    case 1:
                    {
                        // As in the other progressive branches, the bit depth is not checked here.
                        this.frame.setFrame(new FrameHeader2((byte)-62, createFourComponents()));
                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createCmykProgressiveScans());
                        this.createStreams(this.frame.getPipeline().size());
                        int scanCount = this.frame.getPipeline().size();
                        for (int i = 0; i < scanCount; i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new ScanEncoder2(this.frame, w));
                        }

                        break;
                    }
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }

                break;
            case 3:
                // Mode 3 requires both a transform and a clip path on source; without them control
                // reaches the ArgumentException below instead of the break.
                if (this.source.getTransform() != null && this.source.getClipPath() != null)
                {
                    this.setupIccTables();
                    this.extended = true;
                    switch (this.source.getCompressionLevel())
                    {
                        case 0:
                        {
                            if ((src.getBitsPerComponent() & 255) == 8)
                            {
                                this.frame.setFrame(new FrameHeader2((byte)-64, createFourComponents()));
                            }
                            else if ((src.getBitsPerComponent() & 255) == 12)
                            {
                                this.frame.setFrame(new FrameHeader2((byte)-63, createFourComponents()));
                            }
                            else
                                throw new NotSupportedException(this.dctBitsMessage);

                            this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                            this.frame.setPipeline(createCmykScan());
                            this.createStreams(this.frame.getPipeline().size());
                            int scanCount = this.frame.getPipeline().size();
                            for (int i = 0; i < scanCount; i++)
                            {
                                JpegBitWriter w = this.bitWriters.get_Item(i);
                                this.scanWriters.addItem(new BaselineEncoder(this.frame, w));
                            }

                            break;
                        }
                        case 1:
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-62, createFourComponents()));
                            this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                            this.frame.setPipeline(createCmykProgressiveScans());
                            this.createStreams(this.frame.getPipeline().size());
                            int scanCount = this.frame.getPipeline().size();
                            for (int i = 0; i < scanCount; i++)
                            {
                                JpegBitWriter w = this.bitWriters.get_Item(i);
                                this.scanWriters.addItem(new ScanEncoder2(this.frame, w));
                            }

                            break;
                        }
                        default:
                            throw new ArgumentOutOfRangeException("CompressionType");
                    }

                    break;
                }

                throw new ArgumentException("Icc profiles needed to perform saving in CMYK format.");
            case 4:
                // Mode 4 installs only quantization table 0 and uses the three-component layout
                // whose ids start at 0.
                this.setupCmykTables();
                this.extended = true;
                switch (this.source.getCompressionLevel())
                {
                    case 0:
                        if ((src.getBitsPerComponent() & 255) == 8)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-64, createThreeComponents()));
                        }
                        else if ((src.getBitsPerComponent() & 255) == 12)
                        {
                            this.frame.setFrame(new FrameHeader2((byte)-63, createThreeComponents()));
                        }
                        else
                            throw new NotSupportedException(this.dctBitsMessage);

                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createYcbcrScan());
                        this.createStreams(this.frame.getPipeline().size());
                        for (int i = 0; i < this.frame.getPipeline().size(); i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new BaselineEncoder(this.frame, w));
                        }

                        break;
                    case 1:
                        this.frame.setFrame(new FrameHeader2((byte)-62, createThreeComponents()));
                        this.frame.getFrame().setPrecision(src.getBitsPerComponent());
                        this.frame.setPipeline(createRgbProgressiveScans());
                        this.createStreams(this.frame.getPipeline().size());
                        for (int i = 0; i < this.frame.getPipeline().size(); i++)
                        {
                            JpegBitWriter w = this.bitWriters.get_Item(i);
                            this.scanWriters.addItem(new ScanEncoder2(this.frame, w));
                        }

                        break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }

                break;
            default:
                throw new ArgumentOutOfRangeException("ColorType");
        }

        FrameHeader2 frameHeader = this.frame.getFrame();
        // The frame header's width holds the image width and its spectral selection holds the
        // image height, both masked to 16 bits.
        frameHeader.setWidth(this.imageInfo.getWidth() & 65535);
        frameHeader.setSpectralSelection(this.imageInfo.getHeight() & 65535);
        for (ComponentInfo comp : frameHeader.getComponents())
        {
            // The header's lines and restart interval become the maximum horizontal and vertical
            // sampling over all components; the geometry below divides by them.
            frameHeader.setLines(MathUtil.max(frameHeader.getLines(), comp.getHorizontalSampling() & 255));
            frameHeader.setRestartInterval(MathUtil.max(frameHeader.getRestartInterval(), comp.getVerticalSampling() & 255));
        }

        for (ComponentInfo comp : frameHeader.getComponents())
        {
            // Per-component block counts: index holds block columns, ceil(width * h / (maxH * 8)),
            // and the quant table index field holds block rows computed the same way. For example,
            // width 100 with h 1 and maxH 2 gives ceil(100 / 16) = 7.
            comp.index = IntMath.ceilDivide((frameHeader.getWidth() & 65535) * (comp.getHorizontalSampling() & 255), frameHeader.getLines() * 8);
            comp.setQuantTableIndex(IntMath.ceilDivide((frameHeader.getSpectralSelection() & 65535) * (comp.getVerticalSampling() & 255), frameHeader.getRestartInterval() * 8));
        }

        // Heights and widths are rounded up to whole MCUs. The frame's width is then set to block
        // rows and its position to block columns; for example, width 100 with maxH 2 aligns to
        // 112, giving 14 block columns.
        this.mcuRows = IntMath.ceilDivide(frameHeader.getSpectralSelection() & 65535, frameHeader.getRestartInterval() * 8);
        int alignedHeight = IntMath.alignUp(frameHeader.getSpectralSelection() & 65535, frameHeader.getRestartInterval() * 8);
        int alignedWidth = IntMath.alignUp(frameHeader.getWidth() & 65535, frameHeader.getLines() * 8);
        this.frame.setWidth(alignedHeight / 8);
        this.frame.setPosition(alignedWidth / 8);
        for (int i = 0; i < this.frame.getPipeline().size(); i++)
        {
            this.componentEncoders.addItem(new JpegFdctQuantizer(this.frame));
            HuffmanTable[] tables2 = null;
            // Caller tables are used only when the list has exactly one entry per scan; otherwise
            // every state starts with null tables.
            if (specTables != null && specTables.size() == this.frame.getPipeline().size())
                tables2 = specTables.get_Item(i);

            this.states.addItem(new JpegEncoder.BlockState(tables2));
        }

    }

    /**
     * Closes each scan's streams if they are still open and drops this encoder's references to the
     * coefficient arrays. It then closes the quantizer, empties and nulls the per-scan lists, and
     * releases the memory reservation before the base class finishes. A copy-constructed encoder
     * has its own outer array, so nulling the entries here leaves its references to the shared
     * inner arrays intact.
     */
    @Override
    protected void onDisposed()
    {
        int pipeLen = this.frame.getPipeline().size();
        for (int i = 0; i < pipeLen; i++)
        {
            JpegOutputStream stream = this.streams.get_Item(i);
            if (stream != null && !stream.isDisposed())
                stream.close();

            OffsetStream offset = this.sourceStreams.get_Item(i);
            if (offset != null && !offset.isDisposed())
                offset.close();

        }

        short[][] coeffs = this.getCoefficients();
        int coeffsLen = coeffs.length;
        for (int i = 0; i < coeffsLen; i++)
        {
            coeffs[i] = null;
        }

        TiffArrayOptions quant = this.frame.getQuantizer();
        if (quant != null)
        {
            quant.close();
            this.frame.setQuantizer(((TiffArrayOptions)null));
        }

        this.bitWriters.clear();
        this.streams.clear();
        this.sourceStreams.clear();
        this.states.clear();
        this.scanWriters.clear();
        this.bitWriters = null;
        this.sourceStreams = null;
        this.streams = null;
        this.coefficients = ((short[][])null);
        this.frame = null;
        this.states = null;
        this.scanWriters = null;
        this.sampler = null;
        if (this.memoryBudget != null)
            this.memoryBudget.releaseProcessorMemory(this);

        super.onDisposed();
    }

    /**
     * Copies one MCU of the current scan out of the coefficient window into 8x8 blocks, in
     * component order. block is the MCU's horizontal position, and row is the loop index from
     * encode or encodePass.
     */
    private short[][] extractBlocks(int block, int row, ArrayCache<short[]> blockCache, ArrayCache<Short> shortCache)
    {
        ScanHeader sos = (ScanHeader)this.frame.getPipeline().get_Item(this.frame.currentIndex);
        // For an interleaved scan these are the maximum horizontal and vertical sampling that
        // prepareScan stored on the scan; a single-component scan replaces them per component
        // below.
        int hSamples = sos.getMcuCount();
        int vSamples = sos.getBlockOffset();
        int blockOffset = this.states.get_Item(this.frame.currentIndex).offset;
        int j = 0;
        boolean isInterleaved = sos.componentIds.length != 1;
        // Row stride in samples: block columns times 8.
        int coefficientOffset = this.frame.getPosition() * 8;
        short[][] blocks = (short[][])blockCache.get(this.frame.getElementCount());
        for (int componentIndex = 0; componentIndex < sos.componentIds.length; componentIndex++)
        {
            int offset = 0;
            int componentId = sos.componentIds[componentIndex];
            ComponentInfo info = this.frame.getFrame().getComponents()[componentId];
            Filter1D resample = this.sampler.getFilter(componentIndex);
            if (!isInterleaved)
            {
                // Ratio of the full block grid to this component's own grid; for example, 14 block
                // columns over 7 component block columns gives hSamples 2.
                hSamples = this.frame.getPosition() / info.index;
                vSamples = this.frame.getWidth() / info.getQuantTableIndex();
            }

            int rowCount = 8 * vSamples;
            int colCount = 8 * hSamples;
            // Top-left sample of the region, made relative to the window by subtracting the scan's
            // offset. For example, row 1, vSamples 1, stride 400, block 3 and hSamples 1 give 8 *
            // 400 + 3 * 8 = 3224, minus the offset.
            int sourceOffset = row * rowCount * coefficientOffset + block * colCount - blockOffset;
            int tempSize = hSamples * vSamples * 64;
            short[] temp = (short[])shortCache.get(tempSize);
            // Copies rowCount rows of colCount samples, moving down one full image row per step.
            for (int i = 0; i < rowCount; i++)
            {
                System.arraycopy(this.coefficients[componentId], sourceOffset, temp, offset, colCount);
                offset += colCount;
                sourceOffset += coefficientOffset;
            }

            // A 1x1 region is exactly one block and is copied without filtering.
            if (hSamples == 1 && vSamples == 1)
            {
                System.arraycopy(temp, 0, blocks[j++], 0, 64);
            }
            else
            {
                int stride = hSamples * 8;
                // Larger regions are first filtered in place by this component's filter and then
                // cut into blocks.
                resample.filter(temp, 0, tempSize, stride);
                // numHorizontalBlocks bounds y and numVerticalBlocks bounds x; they come from the
                // MCU height and stride that prepareScan set. With both equal to 2, four blocks
                // are cut row by row from a 16-sample-wide region.
                int numHorizontalBlocks = info.getMcuHeight() * 8;
                int numVerticalBlocks = info.getStride() * 8;
                for (int y = 0; y < numHorizontalBlocks; y += 8)
                {
                    for (int x = 0; x < numVerticalBlocks; x += 8)
                    {
                        // j runs across all components of the scan, so the blocks array follows
                        // the per-block component order that prepareScan recorded.
                        short[] currentBlock = blocks[j++];
                        int position = stride * y + x;
                        int column = 0;
                        for (int yy = 0; yy < 8; yy++)
                        {
                            System.arraycopy(temp, position, currentBlock, column, 8);
                            position += stride;
                            column += 8;
                        }
                    }
                }
            }
        }
        return blocks;
    }

    /**
     * In mode 1, rewinds each scan's stream and copies it onto the sink's output in pipeline
     * order, so the scans appear in the order of the scan list; in mode 0 nothing is written.
     */
    private void flushStreams()
    {
        if (this.mode == 1)
        {
            JpegOutputStream stream = this.frame.getSink().getOutput();
            int pipeLen = this.frame.getPipeline().size();
            for (int i = 0; i < pipeLen; i++)
            {
                Stream source = this.streams.get_Item(i).getStream();
                source.setPosition(0L);
                StreamSearch.copyStreamChunked(source, stream);
            }

        }
    }

    /**
     * Table-gathering counterpart of encode's per-scan step. It ensures the quantizer and writer
     * are ready, runs the current window of the current scan through encodeBlockRefine, and
     * advances that scan's BlockState. It returns writer.getTables() once column reaches
     * ceil(image height / 8) and null before then, so BlockState.tables stays null until the last
     * window.
     */
    private HuffmanTable[] encodePass()
    {
        HuffmanTable[] result = null;
        JpegFdctQuantizer encoder = this.componentEncoders.get_Item(this.frame.currentIndex);
        HuffmanEncoder writer = this.scanWriters.get_Item(this.frame.currentIndex);
        if (!encoder.getReady())
            encoder.prepareQuantTables();

        if (!writer.isFinished())
            writer.flush();

        ScanHeader sos = this.frame.getCurrent();
        JpegEncoder.BlockState state = this.states.get_Item(this.frame.currentIndex);
        // These locals shadow the mcuRows and rowsDone fields; the row clamp still compares
        // against the mcuRows field, while the column clamp uses this local bound.
        int mcuRows = IntMath.ceilDivide(this.frame.getFrame().getSpectralSelection() & 65535, 8);
        int rowsDone = state.row + blockHeight > this.mcuRows ? this.mcuRows - state.row : blockHeight;
        int blocksDone = state.column + blockWidth > mcuRows ? mcuRows - state.column : blockWidth;
        boolean isInterleaved = sos.componentIds.length > 1;
        if (!isInterleaved && this.frame.getFrame().isProgressive())
        {
            ComponentInfo component = this.frame.getFrame().getComponents()[sos.componentIds[0]];
            if (this.frame.getWidth() / component.getQuantTableIndex() > 1)
                isInterleaved = true;

        }

        // As in encode, interleaved scans iterate rows from state.row and other scans iterate
        // columns from state.column.
        int blocksPerCol = isInterleaved ? state.row : state.column;
        int loopCount = isInterleaved ? blocksPerCol + rowsDone : blocksPerCol + blocksDone;
        CancellationState token = DefaultCancellationState.current();
        ArrayCache blockCache = ArrayCacheBase.createCacheWithFill(short[].class, 0, new FuncDelegates.Func0<short[]>()
        {
            public short[] create()
            {
                return new short[64];
            }

            @Override
            public short[] invoke()
            {
                return create();
            }
        });
        ArrayCache shortCache = ArrayCacheBase.createCache(short.class, 1);
        for (int i = blocksPerCol; i < loopCount; i++)
        {
            // Cancellation is polled only at multiples of 100, as in encode.
            if (i % 100 == 0 && token.isCancelled())
                throw new ArraySegment("The operation has been interrupted.");

            for (int j = 0; j < this.frame.getFrame().getMcuCount(); j++)
                writer.encodeBlockRefine(encoder.transformAndQuantize(extractBlocks(j, i, blockCache, shortCache)));

        }

        // The same offset bookkeeping as encode, so extractBlocks indexes the window identically
        // in both passes.
        state.offset += blocksDone * this.frame.getPosition() * 64;
        state.row += rowsDone;
        state.column += blocksDone;
        if (state.column == mcuRows)
            result = writer.getTables();

        return result;
    }

    /**
     * Used by mode 4: it creates fresh maps holding only quantization table 0, built from the
     * luminance table and the source quality scale, with no Huffman tables.
     */
    private void setupCmykTables()
    {
        ImageContext local = this.frame;
        local.setScanList(new TableMap<QuantizationTable>());
        local.setEntryList(new TableMap<HuffmanTable>());
        local.getScanList().put((byte)0, QuantizationTable.create((byte)0, StandardTables.lumaQuant, this.source.getQualityScale(), true));
    }

    /**
     * Standard DC and AC tables for two table ids. Each key is the second constructor argument
     * times 16 plus the first, giving 0, 1, 16 and 17. It must run after
     * setupStandardQuantization, which replaces the entry list.
     */
    private void setupStandardHuffman()
    {
        ObjectList<HuffmanTable> hash = this.frame.getEntryList();
        hash.put((byte)0, new HuffmanTable((byte)0, (byte)0, StandardTables.dcLumaBits, StandardTables.dcLumaValues));
        hash.put((byte)1, new HuffmanTable((byte)1, (byte)0, StandardTables.dcChromaBits, StandardTables.dcChromaValues));
        hash.put((byte)16, new HuffmanTable((byte)0, (byte)1, StandardTables.acLumaBits, StandardTables.acLumaValues));
        hash.put((byte)17, new HuffmanTable((byte)1, (byte)1, StandardTables.acChromaBits, StandardTables.acChromaValues));
    }

    /**
     * Mode 2 maps: quantization tables 0 and 1 come from JpegTables, and the Huffman map starts
     * empty.
     */
    private void setupRgbTables()
    {
        ImageContext local = this.frame;
        TableMap<QuantizationTable> scanList = new TableMap<QuantizationTable>();
        local.setScanList(scanList);
        local.setEntryList(new TableMap<HuffmanTable>());
        scanList.put((byte)0, QuantizationTable.create((byte)0, JpegTables.getBitLengths(), this.source.getQualityScale(), true));
        scanList.put((byte)1, QuantizationTable.create((byte)1, JpegTables.getCodeLengths(), this.source.getQualityScale(), true));
    }

    /**
     * Mode 3 maps: standard luminance and chrominance quantization tables, and an empty Huffman
     * map.
     */
    private void setupIccTables()
    {
        ImageContext local = this.frame;
        TableMap<QuantizationTable> scanList = new TableMap<QuantizationTable>();
        local.setScanList(scanList);
        local.setEntryList(new TableMap<HuffmanTable>());
        scanList.put((byte)0, QuantizationTable.create((byte)0, StandardTables.lumaQuant, this.source.getQualityScale(), true));
        scanList.put((byte)1, QuantizationTable.create((byte)1, StandardTables.chromaQuant, this.source.getQualityScale(), true));
    }

    /**
     * Fresh maps with standard quantization tables 0 and 1; useStd is passed through to
     * QuantizationTable.create, true for sequential frames and false for progressive ones.
     */
    private void setupStandardQuantization(boolean useStd)
    {
        ImageContext local = this.frame;
        TableMap<QuantizationTable> scanList = new TableMap<QuantizationTable>();
        local.setScanList(scanList);
        local.setEntryList(new TableMap<HuffmanTable>());
        scanList.put((byte)0, QuantizationTable.create((byte)0, StandardTables.lumaQuant, this.source.getQualityScale(), useStd));
        scanList.put((byte)1, QuantizationTable.create((byte)1, StandardTables.chromaQuant, this.source.getQualityScale(), useStd));
    }

    /**
     * Reconfigures the frame and the shared ComponentInfo objects for the scan at currentIndex and
     * builds its sampler. It then either gathers tables (mode 0 with an extended frame) or writes
     * every Huffman table not yet written (mode 1). It must run before extractBlocks for each
     * scan, because MCU geometry differs between single-component and interleaved scans.
     */
    private void prepareScan()
    {
        ScanHeader scan = (ScanHeader)this.frame.getPipeline().get_Item(this.frame.currentIndex);
        JpegEncoder.BlockState state = this.states.get_Item(this.frame.currentIndex);
        ComponentInfo[] components = this.frame.getFrame().getComponents();
        // A single-component scan uses 1x1 MCUs. The frame MCU count becomes the component's block
        // columns and the frame height its block rows, and each MCU holds one block.
        if (scan.componentIds.length == 1)
        {
            int componentId = scan.componentIds[0];
            ComponentInfo component = components[componentId];
            this.frame.getFrame().setMcuCount(component.index);
            this.frame.setHeight(component.getQuantTableIndex());
            components[componentId].setStride(1);
            components[componentId].setMcuHeight(1);
            components[componentId].setMcuWidth(1);
            components[componentId].setRestartInterval(component.getVerticalSampling() & 255);
            components[componentId].setBlockWidth(1);
            components[componentId].setBlockHeight(1);
            scan.setComponentCounts(new int[] { componentId });
            this.frame.setElementCount(1);
            scan.setMcuCount(1);
            scan.setBlockOffset(1);
        }
        else
        {
            // Interleaved scans: the frame MCU count and height become the MCUs across and down
            // the image, and each component contributes horizontal times vertical sampling blocks
            // per MCU.
            this.frame.getFrame().setMcuCount(IntMath.ceilDivide(this.frame.getFrame().getWidth() & 65535, this.frame.getFrame().getLines() * 8));
            this.frame.setHeight(IntMath.ceilDivide(this.frame.getFrame().getSpectralSelection() & 65535, this.frame.getFrame().getRestartInterval() * 8));
            this.frame.setElementCount(0);
            scan.setMcuCount(0);
            scan.setBlockOffset(0);
            for (int i = 0; i < scan.componentIds.length; i++)
            {
                ComponentInfo component = components[scan.componentIds[i]];
                component.setStride(component.getHorizontalSampling() & 255);
                component.setMcuHeight(component.getVerticalSampling() & 255);
                scan.setMcuCount(MathUtil.max(scan.getMcuCount(), component.getHorizontalSampling() & 255));
                scan.setBlockOffset(MathUtil.max(scan.getBlockOffset(), component.getVerticalSampling() & 255));
                component.setMcuWidth(component.getMcuHeight() * component.getStride());
                component.index = IntMath.ceilDivide((this.frame.getFrame().getWidth() & 65535) * (component.getHorizontalSampling() & 255), this.frame.getFrame().getLines() * 8);
                component.setQuantTableIndex(IntMath.ceilDivide((this.frame.getFrame().getSpectralSelection() & 65535) * (component.getVerticalSampling() & 255), this.frame.getFrame().getRestartInterval() * 8));
                // Blocks in the last, possibly partial, MCU column: 7 block columns with stride 2
                // leave 1, while an exact multiple gives the full stride. The row count below
                // works the same way.
                int adjWidth = component.index % component.getStride();
                if (adjWidth == 0)
                    adjWidth = component.getStride();

                component.setBlockWidth(adjWidth);
                int adjHeight = component.getQuantTableIndex() % component.getMcuHeight();
                if (adjHeight == 0)
                    adjHeight = component.getMcuHeight();

                component.setBlockHeight(adjHeight);
                int mcuWidth = component.getMcuWidth();
                // Records the component index once per block it contributes; indices 0, 1 and 2
                // with 2x2, 1x1 and 1x1 sampling give 0, 0, 0, 0, 1, 2 and an element count of 6.
                while (mcuWidth-- > 0)
                {
                    int z = this.frame.getElementCount();
                    this.frame.setElementCount(z + 1);
                    scan.getComponentCounts()[z] = scan.componentIds[i];
                }

            }

        }

        this.sampler = new Sampler(this.frame.getCurrent().componentIds, this.frame.getFrame());
        // Mode 0 with an extended frame runs the whole current window through encodePass here;
        // encode does nothing further for mode 0.
        if (this.extended && this.mode == 0)
        {
            state.tables = this.encodePass();
        }

        if (this.mode == 1)
        {
            // Tables held in BlockState, from specTables, are added to the entry list before
            // anything is written.
            if (this.extended && state.tables != null)
            {
                for (HuffmanTable huffmanTable : state.tables)
                {
                    this.frame.getEntryList().put(huffmanTable.getTableInfo(), huffmanTable);
                }

            }

            Iterator iterator = this.frame.getEntryList().values().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    HuffmanTable next = (HuffmanTable)iterator.next();
                    // Tables whose isWritten reports true are skipped; the rest are written to the
                    // current scan's own bit-writer output.
                    if (!next.isWritten())
                        HuffmanTable.writeTables(this.bitWriters.get_Item(this.frame.currentIndex).getOutput(), new HuffmanTable[] { next });

                }

            }
            finally
            {
                // The iterator is disposed only when it implements Disposable.
                if (TypeHelper.isInstance(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();

            }

        }

    }

    /**
     * Reads, in row-major order, the 8x8 block whose top-left sample is at (x, y) in image
     * coordinates for one component, subtracting coefficientOffset to land inside the current
     * window. With 50 block columns (stride 400) and coefficientOffset 80000, y 200 and x 0 map to
     * 200 * 400 - 80000 = 0.
     */
    private short[] getBlock(int color, int x, int y)
    {
        short[] block = new short[64];
        int baseY = y;
        for (int j = 0; j < 8; j++)
        {
            int baseXOffset = 0;
            for (int i = x; i < x + 8; i++)
            {
                block[baseXOffset + j * 8] = this.getCoefficients()[color][baseY * this.frame.getPosition() * 8 + i - this.coefficientOffset];
                baseXOffset++;
            }

            baseY++;
        }

        return block;
    }

    /**
     * For each scan, takes a stream from StreamCache and wraps it in a JpegOutputStream and a
     * JpegBitWriter. The three lists stay parallel by scan index; onDisposed closes the first two.
     */
    private void createStreams(int number)
    {
        for (int i = 0; i < number; i++)
        {
            OffsetStream sourceOffset = StreamCache.allocate(0L);
            this.sourceStreams.addItem(sourceOffset);
            JpegOutputStream jStream = new JpegOutputStream(sourceOffset.getStream());
            this.streams.addItem(jStream);
            JpegBitWriter writer = new JpegBitWriter(jStream);
            this.bitWriters.addItem(writer);
        }

    }

    /**
     * Per-scan progress. offset counts the coefficient shorts of windows already passed, column
     * and row count the units already encoded, and tables holds Huffman tables from specTables or
     * encodePass.
     */
    public static class BlockState
    {
        int offset;
        int column;
        int row;
        HuffmanTable[] tables;

        BlockState(HuffmanTable[] tables)
        {
            this.tables = tables;
        }

        /**
         * Returns the scan to its start and drops its tables, so prepareScan in a mode 1 encoder
         * would then add no tables from this state.
         */
        public final void reset()
        {
            this.offset = 0;
            this.column = 0;
            this.row = 0;
            this.tables = null;
        }
    }
}
