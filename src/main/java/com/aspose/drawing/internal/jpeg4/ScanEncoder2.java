/*
 * Huffman-encodes the blocks of one progressive JPEG scan in one of four modes: DC first, AC
 * first, DC refinement or AC refinement. Encoding runs in two passes. While collectOnly is set (by
 * flush or encodeBlockRefine), emitSymbol only counts symbols per table id. getTables then builds
 * Huffman tables from those counts and clears collectOnly, so later encodeBlock calls write real
 * codes through the bit writer. prepare and flush zero the counters and pick scanMode from the
 * scan header. AC scans keep a pending end-of-band run, plus refinement correction bits in
 * bufferValues; flushEobRun emits them together, and writeHeader flushes them before flushing the
 * writer.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg.common.ZigZagTable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;

public class ScanEncoder2 extends HuffmanEncoder {
    /**
     * Capacity of the correction-bit buffer; encodeAcRefine flushes once more than 1000 - 63 bits
     * are pending, so one more block's bits still fit.
     */
    private static final int bufferSize = 1000;

    // #region Fields

    private final long[][] frequencies = new long[4][];

    /**
     * Number of correction bits buffered for blocks inside the pending EOB run; flushEobRun writes
     * them after the EOB code and resets this to zero.
     */
    private int bufferCount;
    /**
     * Count of consecutive blocks that ended with an end-of-band and have not been emitted yet;
     * kept below 0x7fff.
     */
    private int eobRun;
    /**
     * Holds buffered correction bits, each 0 or 1, as ints; allocated by prepare for AC scans and
     * by flush for AC refinement.
     */
    private int[] bufferValues;
    /**
     * Table selector used for every AC and EOB symbol; with several components, the last component
     * in the loop of prepare or flush decides it.
     */
    private byte tableId;
    /**
     * One of the ScanKind constants; encodeBlock dispatches on it.
     */
    private int scanMode;
    /**
     * When true, symbols only increase frequency counts, and bit writes and flushes do nothing.
     */
    private boolean collectOnly;

    /**
     * Last DC value per component index, for differential DC coding; prepare resets it so each
     * scan starts from zero.
     */
    private int[] previousDc = new int[5];
    // #endregion

    // #region Constructors

    public ScanEncoder2(ImageContext context, JpegBitWriter writer) {
        super(context, writer);
    }

    // #endregion

    // #region HuffmanEncoder overrides

    @Override
    public HuffmanTable[] getTables() {
        // Builds one table per distinct table id among the scan's components; writtens records the
        // ids already built.
        List<HuffmanTable> list = new List<HuffmanTable>();
        // Flushing first counts the pending EOB-run symbol, so that symbol gets a code in the
        // built table.
        flushEobRun();
        boolean[] writtens = new boolean[4];
        ScanHeader scan = getEncoderState().getCurrent();
        // A spectral start of 0 marks a DC scan.
        boolean isDc = (scan.spectralStart & 0xFF) == 0;
        for (int scanIndex = 0; scanIndex < scan.componentIds.length; scanIndex++) {
            ComponentInfo c = getEncoderState().getFrame().getComponents()[scan.componentIds[scanIndex]];
            byte tableId = c.getDcTableId();
            if (writtens[tableId & 0xFF])
            // prevents multiple encoding of tables
            {
                continue;
            }

            if (isDc) {
                if (scan.getSuccessiveHigh() != 0) {
                    // no encoding is necessary for refinement scans
                    continue;
                }

                // DC counts were gathered under the component's AC table id (see prepare and
                // encodeDcFirst), so the table is built from, and labeled with, that id.
                tableId = c.getAcTableId();

                if (writtens[tableId & 0xFF])
                // prevents multiple encoding of tables
                {
                    continue;
                }

                HuffmanTable table = HuffmanEncoder.buildHuffmanTable(frequencies[tableId & 0xFF]);
                // Table class 0 labels a DC table; class 1 at the AC branch labels an AC table.
                table.setTableClass((byte) 0);
                table.setTableId(tableId);
                list.addItem(table);
            } else {
                HuffmanTable table = HuffmanEncoder.buildHuffmanTable(frequencies[tableId & 0xFF]);
                table.setTableClass((byte) 1);
                table.setTableId(tableId);
                list.addItem(table);
            }

            // Marks whichever id was just used, so a component sharing it is skipped.
            writtens[tableId & 0xFF] = true;

        }

        // After this, encodeBlock writes bits instead of counting until collectOnly is set again.
        collectOnly = false;
        return list.toArray(new HuffmanTable[0]);
    }

    @Override
    public void encodeBlock(short[][] block) {
        // scanMode comes from prepare or flush; its default of 0 means dcFirst if neither has run.
        switch (scanMode) {
            case ScanKind.dcFirst: {
                encodeDcFirst(block);
                break;
            }
            case ScanKind.acFirst: {
                encodeAcFirst(block);
                break;
            }
            case ScanKind.dcRefine: {
                encodeDcRefine(block);
                break;
            }
            case ScanKind.acRefine: {
                encodeAcRefine(block);
                break;
            }
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public void writeHeader() {
        // Emits any pending EOB run and its correction bits before flushing the writer; in
        // counting mode the run is only counted and the writer is not flushed.
        flushEobRun();
        flushBits();
    }

    @Override
    public void encodeBlockRefine(short[][] block) {
        // Leaves collectOnly set, so this block only adds to the symbol counts.
        collectOnly = true;
        encodeBlock(block);
    }

    @Override
    public void prepare() {
        previousDc = new int[5];

        ScanHeader scan = getEncoderState().getCurrent();

        boolean isDc = (scan.spectralStart & 0xFF) == 0;
        for (int i = 0; i < scan.componentIds.length; i++) {
            final int j = scan.componentIds[i];
            ComponentInfo c = getEncoderState().getFrame().getComponents()[j];
            // DC scans count under the AC table id and AC scans under the DC table id, matching
            // the ids getTables reads.
            byte tableId = isDc ? c.getAcTableId() : c.getDcTableId();

            if (!isDc) {
                // Only AC scans update the shared selector and ensure the correction buffer
                // exists.
                this.tableId = tableId;
                if (bufferValues == null) {
                    bufferValues = new int[bufferSize];
                }
            }

            // The 257 counters cover symbol indexes 0 through 256. They are zeroed so counts from
            // an earlier scan do not carry over.
            if (frequencies[tableId & 0xFF] == null) {
                frequencies[tableId & 0xFF] = new long[257];
            }

            Arrays.fill(frequencies[tableId & 0xFF], (long) 0);
        }

        // A successive-high of 0 means a first pass over these coefficients; any other value means
        // refinement.
        if (scan.getSuccessiveHigh() == 0) {
            scanMode = isDc ? ScanKind.dcFirst : ScanKind.acFirst;
        } else {
            scanMode = isDc ? ScanKind.dcRefine : ScanKind.acRefine;
        }

    }

    @Override
    public void flush() {
        // Unlike prepare, this also sets the selector for DC scans, keeps previousDc, allocates a
        // fresh buffer for AC refinement, and marks the encoder finished.
        collectOnly = true;

        // init tables
        {
            ScanHeader scan = getEncoderState().getCurrent();

            boolean isDc = (scan.spectralStart & 0xFF) == 0;
            for (int i = 0; i < scan.componentIds.length; i++) {
                final int j = scan.componentIds[i];
                ComponentInfo c = getEncoderState().getFrame().getComponents()[j];
                byte tableId = isDc ? c.getAcTableId() : c.getDcTableId();
                this.tableId = tableId;
                if (frequencies[tableId & 0xFF] == null) {
                    frequencies[tableId & 0xFF] = new long[257];
                }

                Arrays.fill(frequencies[tableId & 0xFF], (long) 0);
            }

            if (scan.getSuccessiveHigh() == 0) {
                scanMode = isDc ? ScanKind.dcFirst : ScanKind.acFirst;
            } else {
                scanMode = isDc ? ScanKind.dcRefine : ScanKind.acRefine;
                if (!isDc) {
                    bufferValues = new int[bufferSize];
                }
            }
        }

        setFinished(true);
    }

    // #endregion

    // #region Private methods

    private void encodeAcFirst(short[][] block) {
        int k = 0;
        int r = 0;
        short v;

        // Only 8 and 12 bits per sample are accepted; any other precision throws once a nonzero
        // coefficient is reached.
        int precision = getEncoderState().getQuantizer().getBitsPerComponent() & 0xFF;
        int spectralEnd = getEncoderState().getCurrent().spectralEnd & 0xFF;

        // Walks the band in zig-zag order, both ends inclusive; r counts zeros since the last
        // emitted coefficient.
        for (k = getEncoderState().getCurrent().spectralStart & 0xFF; k <= spectralEnd; k++) {
            if ((v = block[0][ZigZagTable.order[k]]) == 0) {
                r++;
                continue;
            }

            int temp, signedTemp;
            // A negative value's magnitude is shifted and then bit-inverted, so its low nbits bits
            // hold the JPEG negative form. For example, v = -5 with low 0 gives temp 5, and the
            // low 3 bits of ~5 are 010.
            if (v < 0) {
                temp = -v >> getEncoderState().getCurrent().getSuccessiveLow();
                signedTemp = ~temp;
            } else {
                temp = v >> getEncoderState().getCurrent().getSuccessiveLow();
                signedTemp = temp;
            }

            // the coefficient becomes zero after the point transform
            if (temp == 0) {
                r++;
                continue;
            }

            // emit EOB run if necessary
            if (this.eobRun > 0) {
                flushEobRun();
            }

            // if run length > 15, must emit special run-length-16 codes (0xF0)
            while (r > 15) {
                emitSymbol(false, tableId, 0xF0);
                r -= 16;
            }

            // number of bits in the magnitude
            int nbits = 1;
            while ((temp >>= 1) != 0) {
                nbits++;
            }

            if (precision == 8) {
                if (nbits > AC_LENGTH_LIMIT_8) {
                    throw new com.aspose.drawing.internal.Exceptions.Exception("Bad DCT coef");
                }
            } else if (precision == 12) {
                if (nbits > AC_LENGTH_LIMIT_12) {
                    throw new com.aspose.drawing.internal.Exceptions.Exception("Bad DCT coef");
                }
            } else {
                throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
            }

            // The run sits in the high nibble and the size in the low nibble; r = 2 with nbits = 3
            // gives symbol 0x23.
            emitSymbol(false, tableId, (r << 4) + nbits);
            emitBits(signedTemp, nbits);

            r = 0;
        }

        // Trailing zeros end the block with an end-of-band. The block is added to the run instead
        // of emitting a symbol, and the run is flushed once it reaches 0x7fff.
        if (r > 0) {
            eobRun++;
            if (eobRun == 0x7fff) {
                flushEobRun();
            }
        }
    }

    private void encodeDcFirst(short[][] block) {
        int componentCount = getEncoderState().getElementCount(); // count of MCU's components

        int precision = getEncoderState().getQuantizer().getBitsPerComponent() & 0xFF;

        for (int i = 0; i < componentCount; i++) {
            // Point transform: an arithmetic right shift by successive-low.
            int t = block[i][0] >> getEncoderState().getCurrent().getSuccessiveLow();

            // Maps the block's position in the MCU to the component index used for previousDc.
            final int j = getEncoderState().getCurrent().getComponentCounts()[i];
            int diff = t - previousDc[j];
            previousDc[j] = t;
            // For a negative diff, temp2 becomes diff - 1, whose low nbits bits form the JPEG
            // code. For example, diff -3 gives nbits 2 and temp2 -4, whose low bits are 00.
            int temp = diff, temp2 = diff;
            if (temp < 0) {
                temp = -temp;
                temp2--;

            }

            // A zero difference gives size 0, so only the symbol is written.
            int nbits = 0;
            while (temp != 0) {
                nbits++;
                temp >>= 1;
            }

            if (precision == 8) {
                if (nbits > DC_LENGTH_LIMIT_8) // bad data
                {
                    throw new com.aspose.drawing.internal.Exceptions.Exception("Bad DCT coef");
                }
            } else if (precision == 12) {
                if (nbits > DC_LENGTH_LIMIT_12) // bad data
                {
                    throw new com.aspose.drawing.internal.Exceptions.Exception("Bad DCT coef");
                }
            } else {
                throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
            }

            // The DC symbol is the size category. isDc true keeps the selector unshifted in
            // emitSymbol.
            emitSymbol(true, getEncoderState().getFrame().getComponents()[j].getAcTableId(), nbits);
            if (nbits != 0) {
                emitBits(temp2, nbits);
            }
        }
    }

    private void encodeAcRefine(short[][] block) {
        int k;

        // Magnitudes after the point transform, indexed by zig-zag position.
        int[] t = new int[64];
        short v;

        ScanHeader scan = getEncoderState().getCurrent();

        // copy from the coefficient buffer
        int lastNz = 0;
        for (k = scan.spectralStart & 0xFF; k <= (scan.spectralEnd & 0xFF); k++) {
            // absolute value shifted by the point transform
            int temp;
            if ((v = block[0][ZigZagTable.order[k]]) < 0) {
                temp = -v;
            } else {
                temp = v;
            }

            temp = (temp >> scan.getSuccessiveLow());
            t[k] = temp;
            // A magnitude of exactly 1 marks a coefficient newly significant in this pass; lastNz
            // keeps the last one. Zero runs after it fold into the EOB instead of using ZRL codes.
            if (temp == 1) {
                lastNz = k;
            }
        }

        // r counts zero-history coefficients and rBuffer counts correction bits since the last
        // symbol. bufferPointer starts after bits still pending from earlier EOB blocks.
        int r = 0;
        int rBuffer = 0;
        int bufferPointer = bufferCount;
        for (k = scan.spectralStart & 0xFF; k <= (scan.spectralEnd & 0xFF); k++) {
            int temp;
            if ((temp = t[k]) == 0) {
                r++;

                continue;
            }

            // Each ZRL first flushes the EOB run, then writes the correction bits gathered so far,
            // and restarts the buffer at 0.
            while (r > 15 && (k <= lastNz)) {
                flushEobRun();
                emitSymbol(false, tableId, 0xf0);
                r -= 16;
                emitBufferedBits(bufferPointer, rBuffer);
                bufferPointer = 0;
                rBuffer = 0;
            }

            // A magnitude above 1 was already significant, so only its next bit is buffered as a
            // correction.
            if (temp > 1) {
                bufferValues[bufferPointer + rBuffer] = (char) ((temp & 1));
                rBuffer++;
            } else {
                // size is always 1, bits is 0 or 1
                flushEobRun();
                emitSymbol(false, tableId, (r << 4) + 1);

                // The sign bit is 1 for positive and 0 for negative, followed by the corrections
                // for the run just passed.
                emitBits((block[0][ZigZagTable.order[k]]) < 0 ? 0 : 1, 1);
                emitBufferedBits(bufferPointer, rBuffer);
                bufferPointer = 0;
                rBuffer = 0;
                r = 0;
            }
        }

        // Leftover zeros or corrections join the EOB run and their bits stay buffered; the check
        // at 1000 - 63 = 937 leaves room for a full band.
        if (r > 0 || rBuffer > 0) {
            eobRun++;
            bufferCount += rBuffer;
            if (eobRun == 0x7fff || bufferCount > 1000 - 63) {
                flushEobRun();
            }
        }
    }

    private void encodeDcRefine(short[][] block) {
        int componentCount = getEncoderState().getElementCount();

        // output the new DC bits
        for (int i = 0; i < componentCount; i++) {
            // The shift brings bit successive-low of the DC value to the lowest position, which is
            // the one bit this pass sends.
            int temp = block[i][0] >> getEncoderState().getCurrent().getSuccessiveLow();
            emitBits(temp, 1);
        }
    }

    private void emitBits(int code, int size) {
        // All output goes through here, so the counting pass writes nothing.
        if (collectOnly) {
            return;
        }

        bitWriter.writeBits(code, size);
    }

    private void emitBufferedBits(int offset, int count) {
        if (collectOnly) {
            return;
        }

        // Writes count buffered entries starting at offset, one bit each.
        for (int i = 0; i < count; i++) {
            emitBits(bufferValues[offset + i], 1);
        }
    }

    private void flushBits() {
        if (collectOnly) {
            return;
        }

        bitWriter.flush();
    }

    private void flushEobRun() {
        if (eobRun <= 0) {
            return;
        }

        // nbits is floor(log2(eobRun)). The symbol is nbits << 4, followed by the low nbits bits
        // of the run. For example, a run of 5 gives nbits 2, symbol 0x20 and bits 01.
        int temp = eobRun;
        int nbits = 0;
        while ((temp >>= 1) != 0) {
            nbits++;
        }

        if (nbits > 14) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Huff missing code");
        }

        emitSymbol(false, tableId, nbits << 4);
        if (nbits != 0) {
            emitBits(eobRun, nbits);
        }

        eobRun = 0;

        // Correction bits of every block in the run follow the EOB code.
        emitBufferedBits(0, bufferCount);
        bufferCount = 0;
    }

    private void flushAll() {
        flushEobRun();
        bitWriter.flush();
    }

    private void emitSymbol(boolean isDc, byte selector, int symbol) {
        if (collectOnly) {
            // increase frequencies
            frequencies[(selector & 0xFF)][symbol]++;
        } else {
            // AC tables sit at selector + 16 in the entry list and DC tables at the selector
            // itself; for example, AC id 1 reads entry 17.
            if (!isDc) {
                selector = (byte) (16 + (selector & 0xFF));
            }

            emitBits(getEncoderState().getEntryList().getTable(selector).getValueCodes()[symbol], getEncoderState().getEntryList().getTable(selector).getValueSizes()[symbol]);
        }
    }

    // #endregion

    // #region Nested Types

    private static final class ScanKind extends com.aspose.drawing.system.Enum {
        static {
            // Registers the names with the Enum base; the int constants below carry the same
            // values and are what the switch uses.
            register(new ScanKindValues());
        }

        private static final class ScanKindValues extends com.aspose.drawing.system.Enum.SimpleEnum {
            ScanKindValues() {
                super(ScanKind.class, Integer.class);
                addConstant("DCFirstEncoder", 0L);
                addConstant("ACFirstEncoder", 1L);
                addConstant("DCRefineEncoder", 2L);
                addConstant("ACRefineEncoder", 3L);
            }
        }

        static final int dcFirst = 0;
        static final int acFirst = 1;
        static final int dcRefine = 2;
        static final int acRefine = 3;
    }

    // #endregion
}
