/*
 * Estimates the skew angle of the target area of a raster image with a Hough transform. emitPixels
 * allocates a vote grid of 2*(width+height) rho rows by STEP_COUNT angle columns. It then runs
 * accumulateVotes over the pixel chunks, so that each dark pixel with a light pixel directly below
 * it calls vote, which adds one count for every tabulated angle. findTopPeaks picks the PEAK_COUNT
 * cells with the most votes, and averagePeakAngle reduces their angles to the value stored in
 * skewAngle and returned by enumeratePixels. Pixels are only read, and the grid is released after
 * each run.
 */
package com.aspose.drawing.internal.deskew;

import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.maps.IntKeyedList;
import com.aspose.drawing.internal.lists.DoubleList;
import com.aspose.drawing.internal.uri.Convert;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class SkewAngleDetector extends PixelFilterBase
{
    private static final double MIN_ANGLE = -45;
    private static final double MAX_ANGLE = 45;
    /**
     * Angles are sampled from MIN_ANGLE to MAX_ANGLE in STEP_ANGLE degree steps, so every peak
     * angle is -45 plus a multiple of 0.2 before averaging.
     */
    private static final double STEP_ANGLE = 0.2;
    private static final int PEAK_COUNT = 20;
    private static final double[] SIN_TABLE;

    static {
        DoubleList sinList = new DoubleList();
        DoubleList cosList = new DoubleList();
        int numberOfSteps = 0;
        // The angle advances by repeated addition of 0.2, so the number of steps depends on
        // floating-point rounding; STEP_COUNT keeps the count this loop actually reached.
        for (double angle = MIN_ANGLE; angle <= MAX_ANGLE; angle += STEP_ANGLE)
        {
            numberOfSteps++;
            double angleRadians = angle * Math.PI / 180.0;
            sinList.add(MathUtil.sin(angleRadians));
            cosList.add(MathUtil.cos(angleRadians));
        }
        SIN_TABLE = sinList.toArray();
        COS_TABLE = cosList.toArray();
        STEP_COUNT = numberOfSteps;
    }

    private static final double[] COS_TABLE;

    /**
     * Number of sampled angles and the row stride of the flat vote grid: cell rho*STEP_COUNT +
     * step counts votes for one distance and one angle.
     */
    private static final int STEP_COUNT;

    /**
     * vote subtracts this, adding the width to every rho. Since x < width and |sin| <= sin 45
     * degrees, -x*sin stays above about -0.71*width, so rho is non-negative; with y < height it
     * stays below 2*(width+height), the grid's row count.
     */
    private final double centerOffset;

    public SkewAngleDetector(RasterImage source)
    {
        this(source, source.getBounds());
    }

    public SkewAngleDetector(RasterImage source, RectangleInt target)
    {
        super(source, target);
        centerOffset = -getTarget().getWidth();
    }

    /**
     * Result of the last emitPixels run; 0 until one has run.
     */
    private double skewAngle;

    /**
     * Returns the angle stored by the last emitPixels call; nothing is enumerated here.
     */
    public final double enumeratePixels()
    {
        return skewAngle;
    }

    @Override
    protected boolean requiresCopy() 
    {
        return true;
    }

    @Override
    protected boolean skipsWriteBack()
    {
        // emitPixels only reads pixels and stores an angle, so nothing is written back.
        return true;
    }

    @Override
    protected void emitPixels(FuncDelegates.Func0<IGenericEnumerable<PixelRecord>> pixelSource) 
    {
        final Size2 size = getTarget().getSize();
        final int votesCollectionLength = 2 * (size.getWidth() + size.getHeight());
        // The long cast keeps the rows-times-STEP_COUNT product from overflowing int; the counts
        // rely on the buffer starting at zero, since vote only increments.
        final IntBuffer2 votes = getSource().getDisplaySettings().allocateIntBuffer((long) votesCollectionLength * STEP_COUNT);
        try 
        {
            accumulateVotes(pixelSource.invoke(), votes);
            final Peak[] peaks = findTopPeaks(PEAK_COUNT, votes);
            skewAngle = averagePeakAngle(peaks);
        }
        finally 
        {
            // Released in finally even when voting or peak selection throws.
            votes.close();
        }
    }

    private static boolean isDarkPixel(final int argb)
    {
        // Luma with 0.299/0.587/0.114 weights, alpha ignored: mid-gray 128 gives 128 and is dark,
        // pure red gives about 76 and is dark, white gives 255 and is light.
        final double brightness = ((argb >> 16) & 0xFF) * 0.299 + ((argb >> 8) & 0xFF) * 0.587 + (argb & 0xFF) * 0.114;
        return brightness < 140;
    }

    // Mean of the peak angles lying within three standard deviations of their median.
    private static double averagePeakAngle(final Peak[] peaks)
    {
        DoubleList angles = new DoubleList(peaks.length);
        for (Peak p : peaks) 
        {
            angles.add(p.angle);
        }
        angles.sort();
        double median;
        // With an even count the median is the mean of the two middle entries; for 20 peaks that
        // is sorted entries 9 and 10.
        if ((peaks.length % 2) != 0) 
        {
            median = angles.get(peaks.length / 2);
        }
        else 
        {
            median = (angles.get(peaks.length / 2) + angles.get((peaks.length / 2) - 1)) / 2.0;
        }
        double sumDiffSquares = 0.0;
        for (Peak p : peaks) 
        {
            sumDiffSquares += (p.angle - median) * (p.angle - median);
        }
        // Root mean square deviation from the median, divided by PEAK_COUNT; this equals
        // peaks.length here because emitPixels passes PEAK_COUNT.
        double stdDev = MathUtil.sqrt(sumDiffSquares / PEAK_COUNT);
        double angle = 0.0;
        int count = 0;
        for (Peak p : peaks) 
        {
            // If every angle equals the median, stdDev is 0 and all peaks still pass, since the
            // test uses <=.
            if (MathUtil.abs(p.angle - median) <= 3 * stdDev) 
            {
                angle += p.angle;
                count++;
            }
        }
        // The result stays 0 when no peak was kept.
        if (count != 0) 
        {
            angle /= count;
        }
        return angle;
    }

    private Peak[] findTopPeaks(int peakCount, IntStreamCollection votes)
    {
        // Slots start at 0 votes and index 0, so only cells with at least one vote can displace
        // them; a slot never filled keeps index 0 and decodes to MIN_ANGLE.
        Peak[] p = new Peak[peakCount];
        for (int i = 0; i < peakCount; i++) 
        {
            p[i] = new Peak();
        }
        int numberOfVotes = votes.size();
        for (int i = 0; i < numberOfVotes; i++) 
        {
            // p stays sorted by votes in descending order, so the last slot is the weakest kept
            // peak; a cell enters only with strictly more votes, so among equal counts the earlier
            // index stays.
            Peak lastPeak = p[p.length - 1];
            if (votes.getAt(i) <= lastPeak.votes) 
            {
                continue;
            }
            lastPeak.votes = votes.getAt(i);
            lastPeak.index = i;
            // The overwritten last slot bubbles toward the front until the slot before it has at
            // least as many votes.
            for (int j = p.length - 1; j > 0; j--) 
            {
                if (p[j].votes <= p[j - 1].votes) 
                {
                    break;
                }
                Peak temp = p[j];
                p[j] = p[j - 1];
                p[j - 1] = temp;
            }
        }
        for (int i = 0; i < p.length; i++) 
        {
            Peak inst = p[i];
            // The quotient is the rho row and the remainder is the angle step: for index
            // 3*STEP_COUNT + 250, theta is 250 and the angle is -45 + 250*0.2 = 5 degrees.
            int rho = inst.index / STEP_COUNT;
            int theta = inst.index - rho * STEP_COUNT;
            inst.angle = MIN_ANGLE + theta * STEP_ANGLE;
        }
        return p;
    }

    // Votes for each dark pixel that has a light pixel directly below it; rows split across chunks are joined via the sparse set.
    private void accumulateVotes(IGenericEnumerable<PixelRecord> chunk, final IntStreamCollection votes)
    {
        // Holds the dark columns of each chunk's last row, keyed by absolute row and column, so
        // the chunk whose first row lies directly below can finish the dark-over-light test. The
        // chunk above must be enumerated first; otherwise that boundary gets no votes.
        SkewAngleDetector.SparsePixelSet rowsToVoteForTopBorder = new SkewAngleDetector.SparsePixelSet();
        IntPoint location = getTarget().getLocation();
        IntPoint chunkLocation = new IntPoint();
        Iterator<PixelRecord> iterator = chunk.iterator();
        try 
        {
            while (iterator.hasNext()) 
            {
                final PixelRecord item = iterator.next();
                item.getBounds().getLocation().copyTo(chunkLocation);
                final int chunkWidth = item.getBounds().getWidth();
                final int chunkHeight = item.getBounds().getHeight();
                // The target's top row has no row above it, and its bottom row has no row below
                // it, so that bottom row is left out of the loop; a one-row chunk at the bottom
                // processes no rows.
                boolean chunkTouchesTheTopBorder = item.getBounds().getTopEdge() == location.getY();
                boolean chunkTouchesTheBottomBorder = item.getBounds().getBottom() == getTarget().getBottom();
                int chunkHeightForInnerBorder = chunkTouchesTheBottomBorder ? chunkHeight - 1 : chunkHeight;
                final int[] pixels = item.getValues();
                for (int y = 0; y < chunkHeightForInnerBorder; y++) 
                {
                    // The first row of a chunk below another compares with the remembered dark
                    // pixels of the row above and votes where its own pixel is light.
                    if (!chunkTouchesTheTopBorder && y == 0) 
                    {
                        rowsToVoteForTopBorder.selectRow(chunkLocation.getY() - 1);
                        for (int x = 0; x < chunkWidth; x++) 
                        {
                            if (rowsToVoteForTopBorder.hasPixel(x + chunkLocation.getX()) && !isDarkPixel(pixels[y * chunkWidth + x])) 
                            {
                                // Coordinates are made relative to the target's location, matching
                                // the rho bounds that centerOffset assumes.
                                vote(x + chunkLocation.getX() - location.getX(), y + chunkLocation.getY() - location.getY(), votes);
                            }
                        }
                    }
                    // The row below this one belongs to another chunk, so its dark columns are
                    // recorded instead of compared; in a one-row chunk this row has already served
                    // as the first row.
                    if (!chunkTouchesTheBottomBorder && y == chunkHeightForInnerBorder - 1) 
                    {
                        rowsToVoteForTopBorder.selectRow(chunkLocation.getY() + y);
                        for (int x = 0; x < chunkWidth; x++) 
                        {
                            if (isDarkPixel(pixels[y * chunkWidth + x])) 
                            {
                                rowsToVoteForTopBorder.removePixel(x + chunkLocation.getX());
                            }
                        }
                    }
                    else 
                    {
                        for (int x = 0; x < chunkWidth; x++) 
                        {
                            // Interior row: a dark pixel above a light one marks the lower edge of
                            // a dark run.
                            if (isDarkPixel(pixels[y * chunkWidth + x]) && !isDarkPixel(pixels[(y + 1) * chunkWidth + x])) 
                            {
                                vote(x + chunkLocation.getX() - location.getX(), y + chunkLocation.getY() - location.getY(), votes);
                            }
                        }
                    }
                }
            }
        }
        finally 
        {
            // Disposed in finally when the iterator supports it, even if processing throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) 
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    // Hough transform: the point votes for every (rho, angle) line passing through it.
    private void vote(int x, int y, IntStreamCollection votes)
    {
        int step = 0;
        // Uses the same loop as the static block, so step indexes COS_TABLE and SIN_TABLE in step
        // with them.
        for (double theta = MIN_ANGLE; theta <= MAX_ANGLE; theta += STEP_ANGLE) 
        {
            // For x = 10, y = 20 at angle 0, cos is 1 and sin is 0, so in a 100-pixel-wide target
            // rho = 20 + 100 = 120 and cell 120*STEP_COUNT + step gains one vote.
            int rho = Convert.toInt32(Double.valueOf(y * COS_TABLE[step] - x * SIN_TABLE[step] - centerOffset));
            votes.setAt(rho * STEP_COUNT + step, votes.getAt(rho * STEP_COUNT + step) + 1);
            step++;
        }
    }

    /**
     * One kept vote cell: its count, its flat index into the grid, and the angle that findTopPeaks
     * derives from that index.
     */
    private static class Peak
    {
        private int votes;

        private int index;

        private double angle;
    }

    /**
     * Rows of column keys where only key presence matters; stored values are null.
     */
    private static class SparsePixelSet
    {
        private final IntKeyedList<IntKeyedList<Object>> rows = new IntKeyedList<>();

        /**
         * Set by selectRow; removePixel needs a prior selectRow, while hasPixel returns false
         * before one.
         */
        private IntKeyedList<Object> currentRow;

        /**
         * A new index gets an empty row that is stored at once, so later selections of that row
         * share the same map.
         */
        final void selectRow(int rowIndex)
        {
            if (rows.containsKey(rowIndex)) 
            {
                currentRow = rows.get(rowIndex);
            }
            else 
            {
                currentRow = new IntKeyedList<>();
                rows.put(rowIndex, currentRow);
            }
        }

        /**
         * Adds columnIndex as a key in the selected row, which hasPixel then reports as present.
         */
        final void removePixel(int columnIndex)
        {
            currentRow.put(columnIndex, null);
        }

        final boolean hasPixel(int columnIndex)
        {
            if (currentRow == null) 
            {
                return false;
            }
            return currentRow.containsKey(columnIndex);
        }
    }
}
