/*
 * Decodes the Huffman-coded blocks of a baseline JPEG scan into coefficient arrays. reset binds DC
 * and AC tables to each block position of the output unit and restarts the block countdown.
 * decodeBlock then reads, for each block, a DC difference added to that component's prediction and
 * AC run/size symbols placed through the zigzag order. getCurrentColumn serves as the restart
 * interval: when it is nonzero and the countdown reaches 0, the bit reader and predictions are
 * reset before the next unit.
 */
package com.aspose.drawing.internal.huffman;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg.common.ZigZagTable;
import com.aspose.drawing.internal.jpeg4.HuffmanDecoder;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Arrays;
import java.util.Iterator;

public class ScanDecoder extends HuffmanDecoder
{
    private final HuffmanTable[] acTables;
    private final HuffmanTable[] dcTables;
    /**
     * Blocks left before the next restart; decremented only after a whole unit decodes.
     */
    private int remaining;
    /**
     * Bit reader state kept between calls. Each failure path stores the state reached and returns
     * -1.
     */
    private HuffmanDecoder.BitState bitState;

    public ScanDecoder(DecodingContext decoderState)
    {
        super(decoderState);
        this.decoderState = decoderState;
        this.dcTables = new HuffmanTable[10];
        this.acTables = new HuffmanTable[10];
        this.remaining = this.decoderState.getCurrentColumn();
        this.bitState = new HuffmanDecoder.BitState();
    }

    @Override
    public int decodeBlock(short[][] dest)
    {
        // The restart happens before decoding, so the first call after the countdown empties
        // starts with fresh bits and zero predictions.
        if (decoderState.getCurrentColumn() != 0 && this.remaining == 0)
        {
            this.restart();
        }
        int[] elements = decoderState.getOutput().getComponentCounts();
        int count = decoderState.getOutput().getStepCount();
        int[] zigzag = ZigZagTable.ORDER;
        HuffmanDecoder.BitState currentBitState = bitState;
        for (int i = 0; i < count; i++)
        {
            short[] coefficients = dest[i];
            // outValue and refState are one-element holders that decodeSymbol, ensureBits and
            // readBits update in place.
            int[] outValue = new int[1];
            HuffmanDecoder.BitState[] refState = new HuffmanDecoder.BitState[]{currentBitState};
            int value = outValue[0];
            currentBitState = refState[0];
            int magnitude;
            if (!(decodeSymbol(this.dcTables[i], outValue, refState)))
            {
                refState[0].copyTo(bitState);
                return -1;
            }
            magnitude = outValue[0];
            currentBitState = refState[0];
                        
            int diff = 0;
            if (magnitude != 0)
            {
                int dcBits = 0;
                if (!(ensureBits(magnitude, refState)))
                {
                    refState[0].copyTo(bitState);
                    return -1;
                }
                currentBitState = refState[0];
                int bits = readBits(magnitude, refState);
                currentBitState = refState[0];
                dcBits = bits;
                                
                diff = extend(dcBits, magnitude);
            }

            // value starts at 0, so coefficients[0] becomes the component's prediction plus the
            // decoded difference. That sum is also stored as the next prediction.
            int component = elements[i];
            value += this.dcPredictions[component];
            diff += value;
            this.dcPredictions[component] = diff;
            value = diff;
            coefficients[0] = (short)diff;
            // Only positions named by a symbol are written and the others keep their old contents,
            // so the arrays must be zeroed beforehand.
            for (int coefficientIndex = 1; coefficientIndex < 64; coefficientIndex++)
            {
                outValue[0] = value;
                if (!(decodeSymbol(this.acTables[i], outValue, refState)))
                {
                    refState[0].copyTo(bitState);
                    return -1;
                }
                int symbol = outValue[0];
                currentBitState = refState[0];
                value = symbol;
                                
                // The high nibble is the zero run and the low nibble the bit count, so symbol 0x23
                // skips two positions and then reads a 3-bit value.
                int skip = value >> 4;
                magnitude = value & 15;

                if (magnitude != 0)
                {
                    coefficientIndex += skip;
                    int acBits = 0;
                    if (!(ensureBits(magnitude, refState)))
                    {
                        refState[0].copyTo(bitState);
                        return -1;
                    }
                    currentBitState = refState[0];
                    int bits = readBits(magnitude, refState);
                    currentBitState = refState[0];
                    acBits = bits;
                                        
                    value = extend(acBits, magnitude);
                    // A value that runs past position 63 is discarded and the block ends.
                    if (coefficientIndex > 63)
                    {
                        break;
                    }
                    coefficients[zigzag[coefficientIndex]] = (short)value;
                }
                else if (skip == 15)
                {
                    // Run 15 with size 0 skips 16 positions: 15 here plus the loop increment.
                    coefficientIndex += 15;
                    value = 0;
                }
                else
                {
                    // Size 0 with any other run ends the block.
                    break;
                }
            }
        }
        currentBitState.copyTo(bitState);
        this.remaining--;
        return count;
    }

    @Override
    public void reset()
    {
        final int count = decoderState.getOutput().getStepCount();
        final int[] elements = getDecoderState().getOutput().getComponentCounts();
        final ComponentInfo[] components = decoderState.getFrame().getComponents();

        // Tables are bound per position in the unit rather than per table id. Class 1 entries
        // matching getDcTableId become AC tables, and others matching getAcTableId become DC
        // tables, the same pairing the encoder uses.
        for (int i = 0; i < count; i++)
        {
            final ComponentInfo component = components[elements[i]];
            final Iterator iterator = decoderState.getEntries().getValues().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final HuffmanTable table = (HuffmanTable) iterator.next();

                    if ((table.getTableClass() & 0xFF) == 1)
                    {
                        if ((table.getTableId() & 0xFF) == (component.getDcTableId() & 0xFF))
                        {
                            this.acTables[i] = table;
                        }
                    }
                    else
                    {
                        if ((table.getTableId() & 0xFF) == (component.getAcTableId() & 0xFF))
                        {
                            this.dcTables[i] = table;
                        }
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
        }

        this.remaining = decoderState.getCurrentColumn();
        this.bitState = new HuffmanDecoder.BitState();
    }

    private void restart()
    {
        // Buffered bits are dropped, the reader is reset and the predictions return to 0, matching
        // what the encoder does at each restart marker.
        this.bitState.bitCount = 0;
        this.remaining = decoderState.getCurrentColumn();
        bitReader.reset();
        Arrays.fill(this.dcPredictions, 0);
    }

}
