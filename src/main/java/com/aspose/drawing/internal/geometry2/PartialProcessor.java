/*
 * Drives a ResourceReleaser over an area piece by piece, shrinking the pieces when memory runs
 * short. The public entry points validate the area and, in interlaced mode, turn it into a list of
 * full-width single rows ordered by pass; otherwise the list holds just the area. TileIterator
 * walks that list in tiles: processPartial checks each tile against the allocator and the
 * context's processor memory before calling release, while processSimple calls release directly
 * and shrinks only after a memory error. Both check cancellation and report progress on every loop
 * turn, and the memory limit is a static shared by all calls.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.utils.GcThrottle;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.operations.MemoryLimitException;
import com.aspose.drawing.internal.operations.OperationInterruptedException;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.buffers2.SizedBufferHolder;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Вспомогательный класс для реализации методик с использованием частичной обработки.
 *
 */
public final class PartialProcessor
{
    private PartialProcessor()
    {
    }

    /**
     * Passed to AllocatorFactory.getShared on every allocation check; being static, it applies
     * class-wide to every run.
     */
    private static int memoryLimit;

    public static int getMemoryLimit()
    {
        return memoryLimit;
    }

    public static void setMemoryLimit(int value)
    {
        memoryLimit = value;
    }

    private static final String areaName = "areaToProcess";

    /**
     * Вызов обработчика частичной обработки, указав прямоугольник обработки.
     *
     * @param areaToProcess   Прямоугольник обработки.
     * @param fullWidth       Полная ширина.
     * @param fullHeight      Полная высота.
     * @param partialProcessor Объект частичной обработки.
     * @param progress         Интерфейс работы со статусом.
     */
    public static void processInterlaced(RectangleInt areaToProcess, int fullWidth, int fullHeight,
                                         ResourceReleaser partialProcessor, BufferSource progress)
    {
        // Interlaced rows span the full width and height, so the area has to lie inside them.
        if (areaToProcess.getBottom() > fullHeight)
        {
            throw new ArgumentOutOfRangeException("fullHeight", "The rectangle bottom is more than full height.");
        }

        if (areaToProcess.getRight() > fullWidth)
        {
            throw new ArgumentOutOfRangeException("fullWidth", "The rectangle right is more than full width.");
        }

        processWithMode(areaToProcess, partialProcessor, ProcessingMode.Interlaced8, fullWidth, fullHeight, progress);
    }

    /**
     * Вызов обработчика частичной обработки, указав прямоугольник обработки.
     *
     * @param areaToProcess   Прямоугольник обработки.
     * @param partialProcessor Объект частичной обработки.
     */
    public static void process(RectangleInt areaToProcess, ResourceReleaser partialProcessor)
    {
        processWithProgress(areaToProcess, partialProcessor, null);
    }

    /**
     * Вызов обработчика частичной обработки, указав прямоугольник обработки.
     *
     * @param areaToProcess   Прямоугольник обработки.
     * @param partialProcessor Объект частичной обработки.
     * @param progress         Интерфейс работы со статусом.
     */
    public static void processWithProgress(RectangleInt areaToProcess, ResourceReleaser partialProcessor,
                                           BufferSource progress)
    {
        // Default mode never reads the full size, so 0 is passed for both.
        processWithMode(areaToProcess, partialProcessor, ProcessingMode.Default, 0, 0, progress);
    }

    private enum ProcessingMode
    {
        Default,
        /**
         * Rows are taken in four passes: rows 0 mod 8, then 4 mod 8, then 2 mod 4, then odd rows.
         */
        Interlaced8,
    }

    private static void processWithMode(RectangleInt rect, ResourceReleaser partialProcessor, ProcessingMode mode,
                                        int fullWidth, int fullHeight, BufferSource progress)
    {
        if (partialProcessor == null)
            throw new ArgumentNullException("partialProcessor");

        // Empty areas and areas with a negative origin are rejected before any list is built.
        if (rect.getWidth() <= 0)
            throw new ArgumentOutOfRangeException("areaToProcess", "The processing area width must be positive and more than 0.");

        if (rect.getHeight() <= 0)
            throw new ArgumentOutOfRangeException("areaToProcess", "The processing area height must be positive and more than 0.");

        if (rect.getLeftEdge() < 0)
            throw new ArgumentOutOfRangeException("areaToProcess", "The processing area left must be positive.");

        if (rect.getTopEdge() < 0)
            throw new ArgumentOutOfRangeException("areaToProcess", "The processing area top must be positive.");

        List<RectangleInt> interlacedRects = new List<RectangleInt>();

        if (mode == ProcessingMode.Interlaced8)
        {
            // For areas under 8 rows, maxPass becomes the latest pass any of its rows belongs to;
            // an odd row means pass 4 and ends the scan. Every row falls into one of the four
            // cases, so maxPass ends up at least 1.
            int maxPass = 0;
            int top = rect.getBottom();
            if (rect.getHeight() < 8)
            {
                for (int j = rect.getTopEdge(); j < top; j++)
                {
                    if (j % 2 == 1)
                    {
                        // в ряде с нечетным индексом четвертый проход
                        maxPass = 4;
                        break;
                    }
                    else if (j % 4 == 2)
                    {
                        // в ряде, делящим остаток 2 на 4 третий проход
                        maxPass = 3;
                    }
                    else
                    {
                        int i = j % 8;
                        if (i == 4)
                        {
                            // в ряде, делящим остаток 4 на 8 второй проход
                            maxPass = MathUtil.max(maxPass, 2);
                        }
                        else if (i == 0)
                        {
                            // в ряде, делящим остаток 0 на 8 первый проход
                            maxPass = MathUtil.max(maxPass, 1);
                        }
                    }
                }
            }
            else
            {
                // Eight or more rows always include an odd row, so pass 4 is always needed.
                maxPass = 4;
            }

            // Only the latest pass stops at the area's bottom, starting from that pass's first row
            // rather than the area top; earlier passes then run to fullHeight. Each earlier pass
            // is inserted at the front in order, so the list reads pass 1, 2, 3, 4. Example: area
            // is row 4 alone, fullHeight 20: maxPass 2 adds row 4, then pass 1 puts rows 0, 8, 16
            // before it, giving 0, 8, 16, 4.
            if (maxPass == 4)
            {
                for (int j = 1; j < top; j += 2)
                {
                    interlacedRects.addItem(new RectangleInt(0, j, fullWidth, 1));
                }

                // следующие проходы охватывают всю полную высоту
                top = fullHeight;
            }

            if (maxPass >= 3)
            {
                int count = 0;
                for (int j = 2; j < top; j += 4)
                {
                    interlacedRects.insertItem(count++, new RectangleInt(0, j, fullWidth, 1));
                }
                top = fullHeight;
            }

            if (maxPass >= 2)
            {
                int count = 0;
                for (int j = 4; j < top; j += 8)
                {
                    interlacedRects.insertItem(count++, new RectangleInt(0, j, fullWidth, 1));
                }
                top = fullHeight;
            }

            if (maxPass >= 1)
            {
                int count = 0;
                for (int j = 0; j < top; j += 8)
                {
                    interlacedRects.insertItem(count++, new RectangleInt(0, j, fullWidth, 1));
                }
            }
        }
        else
        {
            // Default mode uses the area itself as the single entry, keeping its own left and
            // width.
            interlacedRects.addItem(rect);
        }
        // Only a SizedResource can price a tile ahead of time; other processors go through the
        // trial-and-error loop in processSimple.
        if (partialProcessor instanceof SizedResource)
        {
            processPartial((SizedResource)partialProcessor, interlacedRects, progress);
        }
        else
        {
            processSimple(partialProcessor, interlacedRects, progress);
        }
    }

    private static void processPartial(SizedResource partialProcessor, IGenericList<RectangleInt> areaToProcess,
                                       final BufferSource progress)
    {
        TileIterator ts = new TileIterator(areaToProcess);
        SizedBufferHolder updater = SizedBufferHolder.create(areaToProcess.size(), progress);

        try
        {
        while (!ts.isDone())
        {
            // Cancellation is checked and progress reported on every turn, including retries of a
            // tile after a shrink.
            if (DefaultCancellationState.isCurrentCancelled())
            {
                throw new OperationInterruptedException("The operation has been interrupted");
            }
            BufferOps.writeHolder(updater, ProgressStage.RelativeProgress);

            RectangleInt areaToCheck = ts.current();
            try
            {
                long totalArraySize = partialProcessor.getLength(areaToCheck);
                long tempMem = partialProcessor.getContext().getProcessorMemory(partialProcessor);

                boolean firstCheck;
                // Held processor memory that is positive but smaller than the tile forces a
                // shrink, and resetDone lets tryProcess search afresh from the current size;
                // otherwise the held amount, or the tile size when nothing is held, must pass the
                // allocator check.
                if (tempMem > 0)
                {
                    if (tempMem < totalArraySize)
                    {
                        firstCheck = false;

                        ts.resetDone();
                    }
                    else
                    {
                        firstCheck = AllocatorFactory.getShared(memoryLimit).canAllocate(tempMem);
                    }
                }
                else
                {
                    firstCheck = AllocatorFactory.getShared(memoryLimit).canAllocate(totalArraySize);
                }

                // A fitting tile is released and the iterator moves on; otherwise tryProcess picks
                // a smaller step and the same position is retried on the next turn.
                if (firstCheck)
                {
                    partialProcessor.release(areaToCheck);
                    ts.advance();
                }
                else
                {
                    ts.tryProcess(partialProcessor);
                }

                partialProcessor.getContext().collectProcessors();
            }
            catch (MemoryLimitException e)
            {
                // The exception's rate decides how far rows shrink; see shrinkForBudget.
                ts.shrinkForBudget((int)e.getRate());
            }
            catch (java.lang.OutOfMemoryError jex)
            {
                // After an out-of-memory error a collection is requested and rows drop to a
                // quarter of the failed tile's height, at least 1; e.g. 30 rows become 7.
                GcThrottle.requestGc();
                ts.reduceStep(MathUtil.max(areaToCheck.getHeight() / 4, 1));
            }
        }
        }
        finally
        {
            // Runs even when a tile throws or the run is cancelled, so the context's processor
            // memory is always released.
            partialProcessor.getContext().releaseProcessorMemory(partialProcessor);
        }
    }

    /**
     * Walks the listed areas tile by tile. Steps start at the largest area height and width, so
     * each area begins as one whole tile; shrinking first cuts the row count and, once down to
     * single rows, halves the column count. Position is an index into the areas plus an offset
     * inside the current area, and a shrink keeps the position, so the failed tile is retried
     * smaller.
     */
    private static class TileIterator
    {
        private final RectangleInt[] areas;
        /**
         * Set after one tryProcess search; until resetDone, further tryProcess calls shrink by one
         * step only.
         */
        private boolean done;
        /**
         * True once rows are down to one and columns are being split; advance then steps along a
         * row.
         */
        private boolean horizontal;
        /**
         * Set when no smaller step exists; the next reduceStep throws OutOfMemoryException.
         */
        private boolean exhausted;
        private int stepY;
        private int stepX;
        private int index;
        private int offsetY;
        private int offsetX;

        public TileIterator(IGenericList<RectangleInt> areas)
        {
            this.areas = new RectangleInt[areas.size()];
            areas.copyToTArray(this.areas, 0);

            initialize();
        }

        public final int count()
        {
            return areas.length;
        }

        public final boolean isDone()
        {
            return index >= count();
        }

        public final RectangleInt current()
        {
            // Width and height are clipped to what remains of the area, e.g. an area 10 rows high
            // with stepY 4 at offsetY 8 gives a 2-row tile.
            RectangleInt model = areas[index];
            RectangleInt result = new RectangleInt(
                    model.getLeftEdge() + offsetX,
                    model.getTopEdge() + offsetY,
                    MathUtil.min(model.getWidth() - offsetX, stepX),
                    MathUtil.min(model.getHeight() - offsetY, stepY));
            // A non-positive size means an offset has passed the area's edge.
            if (result.getWidth() <= 0 || result.getHeight() <= 0)
            {
                throw new IllegalArgumentException("Rectangle has wrong width or height: " + result);
            }

            return result;
        }

        public final void advance()
        {
            if (isDone())
            {
                return;
            }

            RectangleInt model = areas[index];
            // In horizontal mode stepY is always 1, so finishing a row moves down by exactly one
            // row.
            if (horizontal)
            {
                offsetX += stepX;
                if (offsetX >= model.getWidth())
                {
                    offsetY += 1;
                    offsetX = 0;
                    if (offsetY >= model.getHeight())
                    {
                        index += 1;
                        offsetY = 0;
                    }
                }
            }
            else
            {
                // In vertical mode stepX is never reduced, so each tile spans the full width and
                // only the row offset advances.
                offsetY += stepY;
                offsetX = 0;
                if (offsetY >= model.getHeight())
                {
                    index += 1;
                    offsetY = 0;
                }
            }
        }

        /**
         * Cuts to single rows in vertical mode, or halves the columns in horizontal mode.
         */
        public final void shrinkByOne()
        {
            reduceStep(1);
        }

        public final void reduceStep(int value)
        {
            if (exhausted)
            {
                throw new OutOfMemoryException();
            }

            // In vertical mode the row step becomes value; a value of 1 switches to horizontal
            // mode with the full width kept for now.
            if (!horizontal)
            {
                horizontal = value == 1;
                stepY = value;
            }
            else
            {
                // Horizontal mode ignores value and halves the columns: 8 becomes 4, 2, then 1,
                // which marks the iterator exhausted so the next call throws.
                stepX = stepX / 2;
                if (stepX == 0)
                {
                    throw new OutOfMemoryException();
                }

                exhausted = stepX == 1;
            }
        }

        public final void shrinkForBudget(int rate)
        {
            // Rows shrink to the current tile height divided by rate, at least 1; e.g. 40 rows at
            // rate 4 become 10. A rate of 0 would throw ArithmeticException.
            int portion = MathUtil.max(1, current().getHeight() / rate);
            reduceStep(portion);
        }

        /**
         * Searches for a tile size that fits. Rows are halved first and priced as getCapacity
         * times rows; then a single row is split by halving columns, priced as getBytesPerPixel times
         * columns. For example, 100 rows tries 50, 25, 12, 6, 3, 1. done is set after one search,
         * so the next call without resetDone shrinks by only one step.
         */
        public final void tryProcess(SizedResource writer)
        {
            // After one search, or with nothing left to split, only a single-step shrink is made.
            if (done || exhausted)
            {
                shrinkByOne();
                return;
            }

            RectangleInt area = current();
            long rowSize = writer.getCapacity(area);
            long width = writer.getBytesPerPixel();
            int octaves = area.getHeight();
            int columns = area.getWidth();
            do
            {
                if (octaves > 1)
                {
                    // Rows are halved before pricing, so the current height is never tried again.
                    octaves /= 2;
                    long testSize = rowSize * octaves;
                    long tempMem = writer.getContext().getProcessorMemory(writer);

                    boolean check;
                    // Held processor memory, when present, must cover the test size and itself
                    // pass the allocator, the same rule processPartial uses.
                    if (tempMem > 0)
                    {
                        if (tempMem < testSize)
                        {
                            check = false;
                        }
                        else
                        {
                            check = AllocatorFactory.getShared(memoryLimit).canAllocate(tempMem);
                        }
                    }
                    else
                    {
                        check = AllocatorFactory.getShared(memoryLimit).canAllocate(testSize);
                    }

                    if (check)
                    {
                        stepY = octaves;
                        break;
                    }
                }
                else
                {
                    // Reaching one row switches to horizontal mode before any column count is
                    // tried.
                    if (!horizontal)
                    {
                        stepY = 1;
                        horizontal = true;
                    }

                    // A single column cannot be split, so the iterator is marked exhausted.
                    if (columns <= 1)
                    {
                        exhausted = true;
                        break;
                    }

                    columns /= 2;
                    boolean check;

                    long testSize = width * columns;
                    // Here the allocator is asked first and held processor memory checked after; a
                    // positive but smaller held amount rejects the size.
                    check = AllocatorFactory.getShared(memoryLimit).canAllocate(testSize);

                    if (check)
                    {
                        long tempMem = writer.getContext().getProcessorMemory(writer);
                        if (tempMem > 0 && tempMem < testSize)
                        {
                            check = false;
                        }
                    }

                    if (check)
                    {
                        stepX = columns;
                        break;
                    }
                }
            } while (octaves > 1 || columns > 1);

            // Set whether or not a fitting size was found.
            done = true;
        }

        /**
         * Called by processPartial when held memory is below the tile size, so the next tryProcess
         * searches again instead of shrinking by one.
         */
        public final void resetDone()
        {
            done = false;
        }

        private void initialize()
        {
            done = false;
            horizontal = false;
            exhausted = false;

            stepY = 0;
            stepX = 0;
            // The largest height and width over all areas, so no area's first tile is cut.
            for (int i = 0, l = areas.length; i < l; i++)
            {
                RectangleInt currArea = areas[i];
                if (currArea.getHeight() > stepY)
                {
                    stepY = currArea.getHeight();
                }
                if (currArea.getWidth() > stepX)
                {
                    stepX = currArea.getWidth();
                }
            }

            // A 1x1 start cannot shrink. The product is taken in long so large areas, e.g. 70000
            // by 70000, do not overflow int.
            exhausted = (long) stepX * (long) stepY <= 1;
            index = 0;
            offsetY = 0;
            offsetX = 0;
        }
    }

    /**
     * Same loop as processPartial without any pre-check: release is simply attempted, and the step
     * shrinks only when it throws a memory error.
     */
    private static void processSimple(ResourceReleaser partialProcessor, IGenericList<RectangleInt> areaToProcess,
                                      BufferSource progress)
    {
        TileIterator ts = new TileIterator(areaToProcess);
        SizedBufferHolder updater = SizedBufferHolder.create(areaToProcess.size(), progress);

        while (!ts.isDone())
        {
            if (DefaultCancellationState.isCurrentCancelled())
            {
                throw new OperationInterruptedException("The operation has been interrupted.");
            }
            BufferOps.writeHolder(updater, ProgressStage.RelativeProgress);
            RectangleInt area = ts.current();
            try
            {
                partialProcessor.release(area);
                ts.advance();
            }
            catch (MemoryLimitException e)
            {
                ts.shrinkForBudget((int) e.getRate());
            }
            catch (java.lang.OutOfMemoryError jex)
            {
                // Same shrink rule as processPartial: a quarter of the failed tile's height, at
                // least 1.
                GcThrottle.requestGc();
                ts.reduceStep(MathUtil.max(area.getHeight() / 4, 1));
            }
        }
    }
}
