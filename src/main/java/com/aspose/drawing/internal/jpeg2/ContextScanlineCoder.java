/*
 * Runs a context-modelled, predictive pass over image rows kept in a two-row byte buffer, and
 * leaves the per-sample coding to subclasses. The public entry points pick an output region and
 * sinks, register the sinks with the row sink, and call one of three drivers: one component alone,
 * all components interleaved by vertical sampling factor, or all components sample by sample along
 * one shared row. For each sample, the drivers quantize three neighbour gradients into a context;
 * a zero context goes to a run method and any other goes to encodeValue with a median-style
 * prediction. configure sets the thresholds that quantize reads, builds fresh context and run
 * models and resets level, so it belongs before any driver; the drivers save and restore level
 * around every row.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class ContextScanlineCoder
{
    public static final int CONTEXT_COUNT = 21;
    public static final int BASE_SHIFT = 7;
    /**
     * Has 32 entries, one for each value level can take (0 to 31); the values 0 to 3 each fill
     * four slots, 4 to 7 two slots each and 8 to 15 one slot each.
     */
    protected final int[] passLookup = new int[] {
            0, 0, 0, 0,
            1, 1, 1, 1,
            2, 2, 2, 2,
            3, 3, 3, 3,
            4, 4, 5, 5,
            6, 6, 7, 7,
            8, 9, 10, 11,
            12, 13, 14, 15
    };

    // Collaborators
    protected final BlockProcessor rowSink;
    protected final EncodingParams imageInfo;
    // Arrays and state
    protected final ContextModel[] models = new ContextModel[365];
    /**
     * Two run models, created by initialize with indices 0 and 1 and the frame depth.
     */
    protected final RunModel[] runModels = new RunModel[2];

    private final FrameParameters stateMachine;
    /**
     * Adaptive state from 0 to 31 for subclasses, moved only by increaseLevel and decreaseLevel;
     * the drivers restore it before and save it after each row, so it carries from row to row
     * within a component.
     */
    private int level;
    /**
     * Start of the previous and current row inside the two-row buffer; each points one byte past a
     * left border cell and is set again from the row parity on every row.
     */
    private int prevRowOffset;
    private int curRowOffset;
    /**
     * Output area in full-image coordinates; rows outside it are still filtered but never written
     * to the sink.
     */
    private final RectangleInt region = new  RectangleInt();
    /**
     * Gradient thresholds for quantize, set only by initialize; createParams produces them in
     * non-decreasing order because each clamp uses the previous one as its minimum.
     */
    private int thresholdA;
    private int thresholdB;
    private int thresholdC;

    public ContextScanlineCoder(FrameParameters stateMachine, EncodingParams imageInfo, BlockProcessor rowSink) {
        this.rowSink = rowSink;
        this.stateMachine = stateMachine;
        thresholdA = 0;
        thresholdB = 0;
        thresholdC = 0;
        level = 0;

        this.imageInfo = imageInfo;
    }

   /**
    * Picks the parameter object from the stream settings. The maximum sample value is 2^rowBits -
    * 1, for example 255 for 8 bits. A header whose depth is neither 0 nor 64 is passed on with
    * that depth; headers built by createParams carry 64, so they skip that branch. Otherwise a
    * non-zero quality gives custom parameters, and the remaining case uses the defaults built from
    * rowBits alone.
    */
   public  static FrameParameters createModel(EncodingParams params)
    {
        FrameHeader header = params.getHeader();

        int W1 = (1 << params.getRowBits()) - 1;

        if (header != null && header.getDepth() != 0 && header.getDepth() != 64) {
            return new CustomFrameParameters(W1, params.getQuality(), header.getDepth());
        }
        if (params.getQuality() != 0) {
            return new CustomFrameParameters(W1, params.getQuality());
        }
        return new DefaultFrameParameters(params.getRowBits());
    }

    /**
     * Doubles key and XORs in its top two bits, taken with an arithmetic shift, which gives a
     * value from -2 to 1: key 5 gives 0 ^ 10 = 10, and key -1 gives -1 ^ -2 = 1.
     */
    protected static int hashInt(int key) 
    {
        return (key >> 30) ^ 2 * key;
    }

    /**
     * Mask 0 returns value unchanged; mask -1 returns ~value + 1, which is -value: value 7 with
     * mask -1 gives -8 + 1 = -7.
     */
    protected static int conditionalNegate(int value, int mask) 
    {
        return (mask ^ value) - mask;
    }

    /**
     * Combines three quantized gradients, each from -4 to 4, into one signed number from -364 to
     * 364 using base-9 positions; the result is zero only when all three are zero, and (1, 0, -1)
     * gives (9 + 0) * 9 - 1 = 80.
     */
    private static int contextIndex(int top, int topLeft, int left)
    {
        return (9 * top + topLeft) * 9 + left;
    }

    /**
     * Chooses topLeft, top or the planar estimate top + topLeft - left by testing the signs of two
     * differences against xmask; filterRow passes the left, upper and upper-left samples in that
     * order. Taking a zero mask for a non-negative difference, top 100, topLeft 110 and left 105
     * fail both tests and yield 100 + 110 - 105 = 105.
     */
    private static int medianPredictor(int top, int topLeft, int left)
    {
        int xmask = BitUtils.signMask(topLeft - top);
        if (((xmask ^ (left - top))) < 0) return topLeft;
        if (((xmask ^ (topLeft - left))) < 0) return top;
        return top + topLeft - left;
    }

    // Default thresholds derived from the sample range
    private static FrameHeader createParams(int colorTransform, int depth)
    {
        FrameHeader p = new FrameHeader();
        // bd grows by one for every 256 of the range, which is capped at 4095: range 255 gives
        // (255 + 128) / 256 = 1.
        int bd = ((MathUtil.min(colorTransform, 4095) + 128) / 256);

        // With range 255 and depth 0, the three thresholds come out as 3, 7 and 21, each at least
        // as large as the one before it.
        p.setOriginY(clampToRange(2 + 3 * depth + bd, depth + 1, colorTransform));
        p.setWidth(clampToRange(3 + 5 * depth + bd * 4, p.getOriginY(), colorTransform));
        p.setHeight(clampToRange(4 + 7 * depth + bd * 17, p.getWidth(), colorTransform));

        p.setOriginX(colorTransform);
        // createModel skips its depth branch for 64, so these defaults are never passed on as a
        // depth.
        p.setDepth(64);

        return p;
    }

    /**
     * Returns val when it lies within [min, max] and min otherwise, including when val is above
     * max: val 300, min 8 and max 255 give 8.
     */
    private static int clampToRange(int val, int min, int max)
    {
        if (val <= max && val >= min) return val;
        return min;
    }

    protected FrameParameters getStateMachine() {
        return stateMachine;
    }

    protected int getLevel() {
        return level;
    }

    protected int getPrevRowOffset() {
        return prevRowOffset;
    }

    protected int getCurRowOffset() {
        return curRowOffset;
    }

    /**
     * A null header falls back to defaults computed from the state machine's width and bit depth;
     * the header's originY, width and height then become thresholds A, B and C.
     */
    public void configure(FrameHeader header)
    {
        if(header == null)
            header = createParams(stateMachine.getWidth(), stateMachine.getBitDepth());

        initialize(header.getOriginY(), header.getWidth(), header.getHeight(), header.getDepth());
    }

    /**
     * Sets up the thresholds and the context statistics from the LSE parameters of the frame, or
     * from the defaults when there are none.
     */
    public void setFrameHeader(FrameHeader header)
    {
        configure(header);
    }

    private void useFullRegion() {
        region.setLeft(0);
        region.setTop(0);
        region.setWidth(imageInfo.getWidth());
        region.setHeight(imageInfo.getHeight());
    }

    /**
     * The row argument goes to decodePass as the component index, and the single sink is
     * registered as index 0.
     */
    public void processRow(int row, ComponentSink sink) {
        useFullRegion();
        rowSink.init(new ComponentSink[] { sink });
        decodePass(row);
    }

    public void processFrame(ComponentSink[] sinks) {
        useFullRegion();
        rowSink.init(sinks);
        decodeInterleaved();
    }

    public void processFrameAlt(ComponentSink[] sinks) {
        useFullRegion();
        rowSink.init(sinks);
        decodeRowsBlocked();
    }

    /**
     * Unlike processRow, this writes only the given region, which decodePass scales to the
     * component's sampling.
     */
    public void processRowRegion(int row, ComponentSink sink, RectangleInt region) {
        region.copyTo(this.region);
        rowSink.init(new ComponentSink[] { sink });
        decodePass(row);
    }

    public void processFrameRegion(ComponentSink[] sinks, RectangleInt region) {
        region.copyTo(this.region);
        rowSink.init(sinks);
        decodeInterleaved();
    }

    public void processFrameRegionAlt(ComponentSink[] sinks, RectangleInt region) {
        region.copyTo(this.region);
        rowSink.init(sinks);
        decodeRowsBlocked();
    }

    /**
     * Filters every row of one component and writes the rows inside the region, after scaling the
     * region to that component's sampling. The buffer holds two rows of width + 2 bytes, each with
     * one border byte on either side, and rows alternate halves so the previous row stays in place
     * while the next one is filled.
     */
    public void decodePass(int pass) 
    {
        int bufferSize = 2 * (imageInfo.getComponentWidths()[pass] + 2);
        byte[] data = new byte[bufferSize];
        int savedLevel = 0;

        RectangleInt subPatch = new RectangleInt();
        // The region is scaled by this component's sampling factor over the largest factor,
        // rounding the start down and the size up: left 5 and width 7 with factors 1 and 2 give
        // left 2 and width 4.
        subPatch.setLeft(region.getLeft() * (imageInfo.getHorizontalFactors()[pass] & 0xFF) / (imageInfo.getMaxXFactor() & 0xFF));
        subPatch.setTop(region.getTop() * (imageInfo.getVerticalFactors()[pass] & 0xFF) / (imageInfo.getMaxYFactor() & 0xFF));
        subPatch.setWidth(IntMath.ceilDivide(region.getWidth() * (imageInfo.getHorizontalFactors()[pass] & 0xFF), imageInfo.getMaxXFactor() & 0xFF));
        subPatch.setHeight(IntMath.ceilDivide(region.getHeight() * (imageInfo.getVerticalFactors()[pass] & 0xFF), imageInfo.getMaxYFactor() & 0xFF));

        int width = imageInfo.getComponentWidths()[pass];
        int height = imageInfo.getComponentHeights()[pass];

        for (int row = 0; row < height; row++) 
        {
            // Even rows fill the second half and read the first half as the previous row; odd rows
            // swap the halves. For width 4 each half is 6 bytes, so an even row has prev at 1 and
            // cur at 7. Row 0 sees a zeroed previous row.
            if ((row & 1) == 1) {
                prevRowOffset = 1 + bufferSize / 2;
                curRowOffset = 1;
            } else {
                prevRowOffset = 1;
                curRowOffset = 1 + bufferSize / 2;
            }

            // The sink fills width samples of the current row before any neighbour is read.
            rowSink.processBlock(0, data, curRowOffset, width, bufferSize / 2);

            // Restores the level carried over from the previous row; subclasses change it while
            // filterRow runs.
            level = savedLevel;
            // Copies the last previous-row sample into the right border, so the upper-right read
            // at the last column stays in range, and copies the first previous-row sample into the
            // current row's left border, which column 0 reads as its left neighbour.
            data[prevRowOffset + width] = data[prevRowOffset + width - 1];
            data[curRowOffset - 1] = data[prevRowOffset];
            filterRow(pass, data);
            savedLevel = level;

            // Every row is filtered even outside the region because it is the context for the next
            // row; only rows inside the region are written, starting at the region's left offset.
            if (subPatch.getTop() <= row && row < subPatch.getTop() + subPatch.getHeight()) 
            {
                rowSink.writeBlock(0, data, curRowOffset + subPatch.getLeft(), subPatch.getWidth(), bufferSize / 2);
            }
            prevRowOffset += bufferSize / 2;
            curRowOffset += bufferSize / 2;
        }
        rowSink.finish();
    }

    /**
     * Handles all components at full image width together. For each row it fills every component's
     * buffer and pads its borders, then filterRows walks the columns jointly, so a run is taken
     * only when all components allow it. All components share one level, and the region is used
     * without sampling scaling.
     */
    public void decodeRowsBlocked() 
    {
        int componentCount = imageInfo.getComponentCount();
        int width = imageInfo.getWidth();
        int height = imageInfo.getHeight();
        int bufferSize = 2 * (width + 2);

        byte[][] dataArr = new byte[componentCount][];
        for (int pass = 0; pass < componentCount; pass++) {
            dataArr[pass] = new byte[bufferSize];
        }
        
        int savedLevel = 0;
        for (int row = 0; row < height; ++row) 
        {
            if ((row & 1) == 1) 
            {
                prevRowOffset = 1 + bufferSize / 2;
                curRowOffset = 1;
            } 
            else 
            {
                prevRowOffset = 1;
                curRowOffset = 1 + bufferSize / 2;
            }

            for (int pass = 0; pass < componentCount; ++pass) 
            {
                byte[] data = dataArr[pass];
                rowSink.processBlock(pass, data, curRowOffset, width, bufferSize / 2);

                data[prevRowOffset + width] = data[prevRowOffset + width - 1];
                data[curRowOffset - 1] = data[prevRowOffset];
            }

            level = savedLevel;
            filterRows(dataArr);
            savedLevel = level;

            if (region.getTop() <= row && row < region.getTop() + region.getHeight()) 
            {
                for (int pass = 0; pass < componentCount; ++pass) 
                {
                    rowSink.writeBlock(pass, dataArr[pass], curRowOffset + region.getLeft(), region.getWidth(), bufferSize / 2);
                }
            }

            prevRowOffset += bufferSize / 2;
            curRowOffset += bufferSize / 2;
        }
        rowSink.finish();
    }

    /**
     * Gives each component its own buffer, level and row counter, then cycles through the
     * components, taking as many rows from each as its vertical sampling factor, until the
     * filtered row count equals the sum of all component heights. With vertical factors 2 and 1
     * and heights 4 and 2, each cycle filters two rows of the first component and one of the
     * second, so two cycles finish all six rows.
     */
    public void decodeInterleaved()
    {
        int componentCount = imageInfo.getComponentCount();
        int[] savedLevels = new int[componentCount];
        byte[][] dataArr = new byte[componentCount][];
        int[] rowCounters = new int[componentCount];
        int[] bufOffsets = new int[componentCount];
        int[] lineOffsets = new int[componentCount];
        
        RectangleInt[] subPatches = (RectangleInt[]) SystemArray.toJava(SystemArray.createInstance(TypeHelper.typeOf(RectangleInt.class), componentCount));
        int totalRows = 0;

        for (int pass = 0; pass < componentCount; pass++) 
        {
            dataArr[pass] = new byte[2 * (imageInfo.getComponentWidths()[pass] + 2)];

            subPatches[pass].setLeft(region.getLeft() * (imageInfo.getHorizontalFactors()[pass] & 0xFF) / (imageInfo.getMaxXFactor() & 0xFF));
            subPatches[pass].setTop(region.getTop() * (imageInfo.getVerticalFactors()[pass] & 0xFF) / (imageInfo.getMaxYFactor() & 0xFF));
            subPatches[pass].setWidth(IntMath.ceilDivide(region.getWidth() * (imageInfo.getHorizontalFactors()[pass] & 0xFF), imageInfo.getMaxXFactor() & 0xFF));
            subPatches[pass].setHeight(IntMath.ceilDivide(region.getHeight() * (imageInfo.getVerticalFactors()[pass] & 0xFF), imageInfo.getMaxYFactor() & 0xFF));

            totalRows += imageInfo.getComponentHeights()[pass];
        }

        int completedRows = 0;
        while (completedRows < totalRows) 
        {
            for (int pass = 0; pass < imageInfo.getComponentCount(); pass++) 
            {
                // row advances inside the inner loop and is stored back afterwards, so the next
                // cycle resumes where this one stopped.
                int row = rowCounters[pass];
                int width = imageInfo.getComponentWidths()[pass];
                int height = imageInfo.getComponentHeights()[pass];

                if (row < height) 
                {
                    RectangleInt subRegion = subPatches[pass];

                    for (int mcuRow = 0; mcuRow < (imageInfo.getVerticalFactors()[pass] & 0xFF); mcuRow++, ++completedRows, row++) 
                    {
                        int bufferSize = 2 * (width + 2);
                        if ((row & 1) == 1) 
                        {
                            bufOffsets[pass] = 1 + bufferSize / 2;
                            lineOffsets[pass] = 1;
                        } 
                        else 
                        {
                            bufOffsets[pass] = 1;
                            lineOffsets[pass] = 1 + bufferSize / 2;
                        }

                        // The shared fields are loaded from this component's saved state, so
                        // filterRow and the subclass see the right rows and level.
                        level = savedLevels[pass];
                        prevRowOffset = bufOffsets[pass];
                        curRowOffset = lineOffsets[pass];

                        byte[] data = dataArr[pass];

                        rowSink.processBlock(pass, data, curRowOffset, width, bufferSize / 2);

                        data[prevRowOffset + width] = data[prevRowOffset + width - 1];
                        data[curRowOffset - 1] = data[prevRowOffset];

                        filterRow(pass, data);
                        savedLevels[pass] = level;
                        bufOffsets[pass] += bufferSize / 2;
                        lineOffsets[pass] += bufferSize / 2;

                        if (subRegion.getTop() <= row && row < subRegion.getTop() + subRegion.getHeight()) 
                        {
                            rowSink.writeBlock(pass, data, curRowOffset + subRegion.getLeft(), subRegion.getWidth(), bufferSize / 2);
                        }
                    }
                    rowCounters[pass] = row;
                }
            }
        }
        rowSink.finish();
    }

    /**
     * Receives a non-zero context, the current sample and its prediction. The returned value, cut
     * to a byte, replaces the sample in the buffer and then serves as the left neighbour for the
     * next sample and as an upper neighbour in the next row.
     */
    protected abstract int encodeValue(int ctx, int bucket, int predicted);

    /**
     * Called when the context at pos is zero; it returns how many samples it consumed, which must
     * be at least one or filterRow would stay at pos forever.
     */
    protected abstract int encodeZeroRun(int pass, byte[] data, int pos);

    /**
     * Same contract as encodeZeroRun but over all components at column col; it is called only when
     * every component's context there is zero.
     */
    protected abstract int encodeRunAcross(byte[][] dataArr, int col);

    protected void increaseLevel() 
    {
        // Capped at 31, the last index of passLookup.
        if (level < 31) level++;
    }

    protected void decreaseLevel() 
    {
        if (level > 0) level--;
    }

    /**
     * Walks one component's current row from left to right, reading p0 (left), p1 (upper-left), p2
     * (upper) and p3 (upper-right) from the buffer; the gradients run right to left along the
     * previous row and then down to the left sample.
     */
    private void filterRow(int pass, byte[] data) 
    {
        int dataWidth = imageInfo.getComponentWidths()[pass];
        int pos = 0;

        while (pos < dataWidth) 
        {
            int p0 = data[curRowOffset + pos - 1] & 0xFF;
            int p1 = data[prevRowOffset + pos - 1] & 0xFF;
            int p2 = data[prevRowOffset + pos] & 0xFF;
            int p3 = data[prevRowOffset + pos + 1] & 0xFF;

            // With thresholds 3, 7 and 21 and bit depth 0, p3 = 105 and p0 = p1 = p2 = 100 give d0
            // = 2 and d1 = d2 = 0, so ctx = 18 * 9 = 162; four equal samples give ctx 0.
            int d0 = quantize(p3 - p2);
            int d1 = quantize(p2 - p1);
            int d2 = quantize(p1 - p0);
            int ctx = contextIndex(d0, d1, d2);

            if (ctx == 0) 
            {
                pos += encodeZeroRun(pass, data, pos);
                continue;
            }

            int pred = medianPredictor(p0, p2, p1);
            int cur = data[curRowOffset + pos] & 0xFF;

            data[curRowOffset + pos] = (byte)encodeValue(ctx, cur, pred);
            pos++;
        }
    }

    /**
     * Applies the steps of filterRow to every component at one column. Neighbour samples are kept
     * as signed bytes and masked with 0xFF where they are compared or predicted. A single non-zero
     * context sends every component at that column through encodeValue, including components whose
     * own context is 0.
     */
    private void filterRows(byte[][] dataArr)
    {
        byte[] p0 = new byte[imageInfo.getComponentCount()];
        byte[] p1 = new byte[imageInfo.getComponentCount()];
        byte[] p2 = new byte[imageInfo.getComponentCount()];
        int[] ctx = new int[imageInfo.getComponentCount()];
        byte[] data;
        int col = 0;

        while (col < imageInfo.getWidth())
        {
            boolean zeroes = true;
            for (int pass = 0; pass < imageInfo.getComponentCount(); pass++) 
            {
                data = dataArr[pass];
                p0[pass] = data[curRowOffset + col - 1];
                p1[pass] = data[prevRowOffset + col - 1];
                p2[pass] = data[prevRowOffset + col];
                int p3 = data[prevRowOffset + col + 1] & 0xFF;

                int d0 = quantize(p3 - (p2[pass] & 0xFF));
                int d1 = quantize((p2[pass] & 0xFF) - (p1[pass] & 0xFF));
                int d2 = quantize((p1[pass] & 0xFF) - (p0[pass] & 0xFF));
                ctx[pass] = contextIndex(d0, d1, d2);
                if (ctx[pass] != 0) 
                    zeroes = false;
            }
 
            if (zeroes)
            {
                col += encodeRunAcross(dataArr, col);
            } 
            else 
            {
                for (int pass = 0; pass < imageInfo.getComponentCount(); pass++) 
                {
                    data = dataArr[pass];
                    byte cur = data[curRowOffset + col];
                    byte encodedVal = (byte)encodeValue(ctx[pass], cur & 0xFF, medianPredictor(p0[pass] & 0xFF, p2[pass] & 0xFF, p1[pass] & 0xFF));
                    data[curRowOffset + col] = encodedVal;
                }
                col++;
            }
        }
    }

    /**
     * Stores the thresholds, then replaces all 365 context models and both run models, so
     * statistics from any earlier frame are dropped. Each model gets max(2, (height + 32) / 64)
     * slots: height 64 gives 2, and height 256 gives 288 / 64 = 4.
     */
    private void initialize(int threshA, int threshB, int threshC, int depth)
    {
        thresholdA = threshA;
        thresholdB = threshB;
        thresholdC = threshC;
        
        tryShortcut();

        int targetSlots = MathUtil.max(2, (stateMachine.getHeight() + 32) / 64);

        for (long i = 0; (i & 0xffffffffL )< models.length; i += 1L) 
        {
            models[(int)i] = new ContextModel(targetSlots);
        }

        runModels[0] = new RunModel(MathUtil.max(2, (stateMachine.getHeight() + 32) / 64), 0, depth);
        runModels[1] = new RunModel(MathUtil.max(2, (stateMachine.getHeight() + 32) / 64), 1, depth);

        level = 0;
    }

    private void tryShortcut()
    {
        if (stateMachine.getBitDepth() == 0 && stateMachine.getWidth() == (1 << stateMachine.getRestartInterval()) - 1) 
        {
            FrameHeader p = createParams(stateMachine.getWidth(), stateMachine.getBitDepth());

            if (p.getOriginY() == thresholdA &&
                p.getWidth() == thresholdB &&
                p.getHeight() == thresholdC &&
                stateMachine.getRestartInterval() == 8) 
            {
                buildLookup(8);
            }
        }
    }

    // Maps a gradient to one of nine regions bounded by the thresholds
    private byte quantize(int gradient)
    {
        // The zero band runs from -bitDepth to bitDepth inclusive; beyond it, positive gradients
        // step up at each threshold and negative ones at its negation, which gives -4 to 4. With
        // thresholds 3, 7 and 21 and bit depth 0, gradient 5 gives 2 and gradient -3 gives -2.
        if (gradient <= -thresholdC) return -4;
        if (gradient <= -thresholdB) return -3;
        if (gradient <= -thresholdA) return -2;
        if (gradient < -stateMachine.getBitDepth()) return -1;
        if (gradient <= stateMachine.getBitDepth()) return 0;
        if (gradient < thresholdA) return 1;
        if (gradient < thresholdB) return 2;
        if (gradient < thresholdC) return 3;
        return 4;
    }

    /**
     * Tabulates quantize for every difference d from -limit to limit - 1, stored at index limit +
     * d; for w 8 the range is 255, limit is 256 and the table has 512 entries, with d = 0 at index
     * 256.
     */
    private byte[] buildLookup(int w)
    {
        int maxWidth = (1 << w) - 1;
        int limit = createParams(maxWidth, 0).getOriginX() + 1;
        byte[] table = new byte[limit * 2];

        for (int d = -limit; d < limit; d++) 
        {
            table[limit + d] = quantize(d);
        }
        return table;
    }
}
