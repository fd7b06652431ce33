/*
 * Huffman-encodes baseline JPEG blocks. A statistics pass through encodeBlockRefine counts DC and
 * AC symbols per table id, and getTables turns those counts into Huffman tables. flush allocates
 * any missing count arrays and marks the encoder finished. For writing, prepare binds tables from
 * the entry list and resets predictors; then encodeBlock writes each component's DC difference and
 * AC run/size codes, inserting restart markers every getPrecision blocks. Throughout, DC tables
 * are indexed by a component's getAcTableId and AC tables by getDcTableId, so every method must
 * keep that pairing.
 */
package com.aspose.drawing.internal.huffman;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding.EncoderException;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg.common.ZigZagTable;
import com.aspose.drawing.internal.jpeg4.HuffmanEncoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;
import java.util.Iterator;

public class BaselineEncoder extends HuffmanEncoder
{
    /**
     * Last DC coefficient per component, used as the predictor for the next block. It is cleared
     * in prepare, at each restart marker and, for the scan's components, in flush.
     */
    private final int[] previousDc = new int[10];
    /**
     * 257-entry count arrays indexed by Huffman symbol, one per table id 0 to 3, allocated in
     * flush.
     */
    private final long[][] acFrequencies = new long[4][];
    private final HuffmanTable[] acTables = new HuffmanTable[4];
    private final long[][] dcFrequencies = new long[4][];
    private final HuffmanTable[] dcTables = new HuffmanTable[4];
    /**
     * Possible maximum values
     */
    private final int dcLimit;

    private final int acLimit;
    /**
     * restartIndex selects the next marker and wraps from 7 to 0; restartsLeft counts the blocks
     * until that marker is due.
     */
    private int restartIndex;
    private int restartsLeft;

    public BaselineEncoder(ImageContext context, JpegBitWriter writer)
    {
        super(context, writer);
        // Precision defaults to 8 bits when there is no quantizer, and only 8 and 12 set the
        // category limits.
        int precision = 8;
        if(context.getQuantizer() != null)
        {
            precision = context.getQuantizer().getBitsPerComponent() & 0xFF;
        }

        if (precision == 8)
        {
            dcLimit = DC_LENGTH_LIMIT_8;
            acLimit = AC_LENGTH_LIMIT_8;
        }
        else if (precision == 12)
        {
            dcLimit = DC_LENGTH_LIMIT_12;
            acLimit = AC_LENGTH_LIMIT_12;
        }
        else
        {
            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
        }
    }

    @Override
    public HuffmanTable[] getTables()
    {
        // Each table id gets one table per class, in order of first use by the scan's components.
        // The count arrays for those ids must already exist, which flush ensures.
        List<HuffmanTable> tables = new List<HuffmanTable>();
        boolean[] dcDone = new boolean[4];
        boolean[] acDone = new boolean[4];
        ScanHeader current = getEncoderState().getCurrent();
        for (int c = 0; c < current.componentIds.length; c++)
        {
            ComponentInfo component = getEncoderState().getFrame().getComponents()[current.componentIds[c]];
            byte dc = component.getAcTableId();
            byte ac = component.getDcTableId();
            if (!dcDone[dc & 0xFF])
            {
                HuffmanTable huffman = buildHuffmanTable(dcFrequencies[dc & 0xFF]);
                huffman.setTableClass((byte)0);
                huffman.setTableId(dc);
                tables.addItem(huffman);
                dcDone[dc & 0xFF] = true;
            }
            if (!acDone[ac & 0xFF])
            {
                HuffmanTable huffman2 = buildHuffmanTable(acFrequencies[ac & 0xFF]);
                huffman2.setTableId(ac);
                huffman2.setTableClass((byte)1);
                tables.addItem(huffman2);
                acDone[ac & 0xFF] = true;
            }
        }

        return tables.toArray(new HuffmanTable[0]);
    }

    @Override
    public void encodeBlock(short[][] dest)
    {
        ImageContext context = getEncoderState();
        int elementCount = context.getElementCount();
        int[] elements = context.getCurrent().getComponentCounts();
        final ComponentInfo[] components = context.getFrame().getComponents();
        // getPrecision acts as the restart interval, and 0 disables markers. With interval 2 the
        // order is block, block, marker 0, block, block, marker 1.
        if(context.getPrecision() != 0)
        {
            if (restartsLeft == 0)
            {
                restartMarker(restartIndex);
            }
        }

        for (int c = 0; c < elementCount; c++)
        {
            final ComponentInfo component = components[elements[c]];
            // The predictor is read before the update, and the stored value is the raw DC
            // coefficient, not the difference.
            encodeBlockComponent(dest[c], this.previousDc[component.getComponentId() & 0xFF], this.dcTables[component.getAcTableId() & 0xFF], this.acTables[component.getDcTableId() & 0xFF]);
            this.previousDc[component.getComponentId() & 0xFF] = dest[c][0];
        }
        if(context.getPrecision() != 0)
        {
            if (restartsLeft == 0)
            {
                restartsLeft = context.getPrecision();
                restartIndex++;
                restartIndex &= 7;
            }
            restartsLeft--;
        }
    }

    @Override
    public void writeHeader()
    {
        // Only flushes pending bits; no tables or markers are written here.
        bitWriter.flush();
    }

    @Override
    public void encodeBlockRefine(short[][] dest)
    {
        ImageContext context = getEncoderState();
        int elementCount = context.getElementCount();
        int[] elements = context.getCurrent().getComponentCounts();
        final ComponentInfo[] components = context.getFrame().getComponents();

        for (int i = 0; i < elementCount; i++)
        {
            int element = elements[i];
            // Counts symbols without writing bits. Here the predictor is keyed by the element
            // index rather than the component id.
            countFrequencies(dest[i], previousDc[element], dcFrequencies[components[element].getAcTableId() & 0xFF], acFrequencies[components[element].getDcTableId() & 0xFF]);
            previousDc[element] = dest[i][0];
        }
    }

    @Override
    public void prepare()
    {
        ImageContext context = getEncoderState();
        for (int c = 0; c < context.getElementCount(); c++)
        {
            int component = context.getCurrent().getComponentCounts()[c];
            final ComponentInfo componentInfo = context.getFrame().getComponents()[component];
            // Class 1 tables matching the component's getDcTableId fill acTables, and any other
            // class matching getAcTableId fills dcTables. A later matching entry overwrites an
            // earlier one.
            final Iterator iterator = context.getEntryList().getTables().iterator();

            try
            {
                while (iterator.hasNext())
                {
                    HuffmanTable huffman = (HuffmanTable) iterator.next();
                    if ((huffman.getTableClass() & 0xFF) == 1)
                    {
                        if (huffman.getTableId() == componentInfo.getDcTableId())
                        {
                            acTables[componentInfo.getDcTableId() & 0xFF] = huffman;
                        }
                    }
                    else if (huffman.getTableId() == componentInfo.getAcTableId())
                    {
                        dcTables[componentInfo.getAcTableId() & 0xFF] = huffman;
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
        }
        // Predictors are reset and the restart countdown starts again for the new scan, while
        // restartIndex keeps its value.
        Arrays.fill(previousDc, 0);
        if(context.getPrecision() > 0)
        {
            restartsLeft = context.getPrecision();
        }
    }

    @Override
    public void flush()
    {
        ScanHeader current = getEncoderState().getCurrent();
        for (int c = 0; c < current.componentIds.length; c++)
        {
            ComponentInfo component = getEncoderState().getFrame().getComponents()[current.componentIds[c]];
            // Existing count arrays are kept along with their counts; only missing ones are
            // created.
            if (dcFrequencies[component.getAcTableId() & 0xFF] == null)
            {
                dcFrequencies[component.getAcTableId() & 0xFF] = new long[257];
            }
            if (acFrequencies[component.getDcTableId() & 0xFF] == null)
            {
                acFrequencies[component.getDcTableId() & 0xFF] = new long[257];
            }

            previousDc[current.componentIds[c]] = 0;
        }
        setFinished(true);
    }

    public final void countFrequencies(short[] block, int previousDc, long[] dc, long[] ac)
    {
        // The DC category is the bit length of the absolute difference. A difference of -5 gives
        // 101, which has length 3, so dc[3] is incremented; a zero difference counts as category
        // 0.
        int dcDifference = block[0] - previousDc;
        if (dcDifference < 0)
            dcDifference = -dcDifference;
        int length = 0;
        while (dcDifference != 0)
        {
            length++;
            dcDifference >>= 1;
        }
        if (length > this.dcLimit)
        {
            throw new EncoderException(StringFormatter.concat(new String[]{"The DC coefficient is not valid. The maximum number of bits for DC coefficient is ", NumberFormatter.format(this.dcLimit)}));
        }
        dc[length]++;
        int skip = 0;
        for (int i = 1; i < 64; i++)
        {
            int coefficient = block[ZigZagTable.ORDER[i]];
            if (coefficient == 0)
            {
                skip++;
                continue;
            }
            // Each full run of 16 zeros before a nonzero value counts one symbol 240 (run 15, size
            // 0). A run of 17 gives one 240 and leaves a run of 1.
            while (skip > 15)
            {
                ac[240]++;
                skip -= 16;
            }
            if (coefficient < 0)
                coefficient = -coefficient;
            // Size starts at 1 because the coefficient is nonzero, so a coefficient of 3 gives
            // size 2.
            int size = 1;
            while ((coefficient >>= 1) != 0)
            {
                size++;
            }
            if (size > this.acLimit)
            {
                throw new EncoderException(StringFormatter.concat(new String[]{"The AC coefficient is not valid. The maximum number of bits for AC coefficient is ", NumberFormatter.format(this.acLimit)}));
            }
            // The symbol holds the run in the high nibble and the size in the low one, so run 2
            // with size 2 gives 34.
            size += skip << 4;
            ac[size]++;
            skip = 0;
        }
        // End of block is counted only when zeros trail the last nonzero coefficient. A block with
        // a nonzero value at position 63 has none.
        if (skip > 0)
        {
            ac[0]++;
        }
    }

    private void restartMarker(int index)
    {
        // The writer is flushed before the marker byte 208 + index, and the predictors are cleared
        // so the blocks after the marker start from 0.
        bitWriter.flush();
        bitWriter.writeByte((byte)(208 + index));
        Arrays.fill(this.previousDc, 0);
    }

    private void encodeBlockComponent(short[] block, int previousDc, HuffmanTable dc, HuffmanTable ac)
    {
        int dcDifference = block[0] - previousDc;
        // For negative differences dValue is the difference minus one: -5 becomes -6, whose low 3
        // bits are 010.
        int dValue = dcDifference;
        if (dcDifference < 0)
        {
            dcDifference = -dcDifference;
            dValue--;
        }
        int length = 0;
        while (dcDifference != 0)
        {
            length++;
            dcDifference >>= 1;
        }
        if (length > this.dcLimit)
        {
            throw new EncoderException(StringFormatter.concat(new String[]{"The DC coefficient is not valid. The maximum number of bits for DC coefficient is ", NumberFormatter.format(this.dcLimit)}));
        }
        bitWriter.writeBits(dc.getValueCodes()[length], dc.getValueSizes()[length]);
        if (length != 0)
        {
            // Category 0 writes only the Huffman code, with no extra bits.
            bitWriter.writeBits(dValue, length);
        }
        int[] acCodes = ac.getValueCodes();
        int[] acSizes = ac.getValueSizes();
        int skip = 0;
        for (int i = 1; i < 64; i++)
        {
            int coefficient = block[ZigZagTable.ORDER[i]];
            if (coefficient == 0)
            {
                skip++;
                continue;
            }
            while (skip > 15)
            {
                bitWriter.writeBits(acCodes[240], acSizes[240]);
                skip -= 16;
            }
            int bits = coefficient;
            if (coefficient < 0)
            {
                coefficient = -coefficient;
                bits--;
            }
            int size = 1;
            while ((coefficient >>= 1) != 0)
            {
                size++;
            }
            if (size > this.acLimit)
            {
                throw new EncoderException(StringFormatter.concat(new String[]{"The AC coefficient is not valid. The maximum number of bits for AC coefficient is ", NumberFormatter.format(this.acLimit)}));
            }
            // This is the same run/size symbol that countFrequencies counts, so the two methods
            // must stay in step.
            int code = size + (skip << 4);
            bitWriter.writeBits(acCodes[code], acSizes[code]);
            bitWriter.writeBits(bits, size);
            skip = 0;
        }
        if (skip > 0)
        {
            // End-of-block symbol 0, written only when zeros trail.
            bitWriter.writeBits(acCodes[0], acSizes[0]);
        }
    }

}
