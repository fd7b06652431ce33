/*
 * Applies Floyd-Steinberg error diffusion to incoming ARGB rows and writes the quantized rows to
 * the wrapped writer. Two row arrays of width+2 slots hold the row being quantized and the row
 * below it. writePixels copies pixel data into them, and once a completed row has a row below it,
 * diffuseError quantizes the current row and pushes each pixel's error to its right neighbour and
 * into the next row. flushRow copies each finished row into an output buffer that initBuffers
 * creates on first use. flushTile and writeRegion then forward the buffered rows. rowIndex,
 * pendingCount, tileBuffer and both row arrays carry state from one call to the next.
 */
package com.aspose.drawing.internal.dithering;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.buffers.VirtualBuffer;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.ImageBufferAllocator;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;

import java.util.Iterator;

class FloydSteinbergDitherer extends Ditherer {
    /**
     * Copy of the palette entries, indexed by the position that paletteLookup returns.
     */
    private final int[] paletteTable;
    /**
     * Row being quantized: pixel x sits at index x+1, so slots 0 and width+1 absorb the neighbour
     * writes at the edges.
     */
    private int[] errorRowCurrent;
    /**
     * Row below the current one; it receives the diffused error before it is itself quantized.
     */
    private int[] errorRowNext;
    /**
     * Number of full-width rows copied into target that have not yet been written out.
     */
    private int pendingCount;
    /**
     * Output buffer created once by initBuffers.
     */
    private IntStreamCollection target;
    /**
     * Image region that target currently stands for; it moves down as rows are written.
     */
    private RectangleInt tileBuffer = new RectangleInt();
    /**
     * Count of completed rows: the first fills errorRowCurrent, later ones fill errorRowNext, and
     * diffusion starts with the second.
     */
    private int rowIndex;
    /**
     * Either the palette itself (limited context) or the quantizer (unlimited context), chosen in
     * initBuffers.
     */
    private ColorPalette2 paletteLookup;

    FloydSteinbergDitherer(int width, int height, RectangleInt bounds, int bitsPerPixel, ColorPalette2 palette,
                           PixelWriter source, boolean hasTransparency, int transparentIndex, int replacementIndex) {
        super(width, height, bitsPerPixel, bounds, source, hasTransparency, transparentIndex, replacementIndex, palette);

        // The two extra slots keep x-1 and x+1 in range at both edges. For example, width 4 gives
        // 6 slots, with pixels in slots 1 to 4.
        errorRowCurrent = new int[width + 2];
        errorRowNext = new int[width + 2];

        errorRowCurrent[0] = replacementValue;
        errorRowCurrent[width + 1] = replacementValue;

        errorRowNext[0] = replacementValue;
        errorRowNext[width + 1] = replacementValue;

        // Copies exactly getCount() entries, so the table length equals the palette size.
        paletteTable = new int[this.palette.getCount()];
        System.arraycopy(this.palette.getEntries(), 0, paletteTable, 0, this.palette.getCount());
    }

    @Override
    public void writePixels(RectangleInt bounds, int[] pixels, IntPoint offset, IntPoint stride) {
        // Only the first call allocates.
        initBuffers();
        int width = bounds.getWidth();

        // Same size guard as the cached ditherer; a maximum of zero or less disables it.
        int workingSize = width * bounds.getHeight();
        if (ImageBufferAllocator.getMaxPixels() > 0 && (workingSize > ImageBufferAllocator.getMaxPixels())) {
            throw new OutOfMemoryError();
        }

        // Never copies more than the image width into a row array.
        int copyWidth = MathUtil.min(this.getWidth(), width);
        int top = bounds.getTopEdge();
        int left = bounds.getLeftEdge();
        // A row counts as complete only when this block reaches the image's right edge; otherwise
        // the copied pixels stay in the row array and nothing is diffused.
        boolean isLastRow = (bounds.getRight() == this.getWidth());

        int pixelIndex = 0;
        boolean stopRequired = false;

        // The loop can run once more after the input is used up, to supply a synthetic last row.
        while (pixelIndex < workingSize || stopRequired) {
            int[] current = errorRowNext;
            if (rowIndex == 0) {
                current = errorRowCurrent;
            }

            if (!stopRequired) {
                // Copies at left+1 because slot 0 is padding.
                System.arraycopy(pixels, pixelIndex, current, left + 1, copyWidth);
            } else {
                // Fills a synthetic row with the replacement value so that the image's last row
                // has a row below it to diffuse into.
                for (int x = 1; x <= this.getWidth(); x++) {
                    current[x] = replacementValue;
                }
            }

            pixelIndex += copyWidth;

            if (!isLastRow) continue;

            rowIndex++;
            // A single row cannot be diffused yet, so the first completed row is only stored.
            if (rowIndex <= 1) continue;

            diffuseError(errorRowCurrent, errorRowNext);

            // The row now held in errorRowCurrent lags two rows behind the input. For example,
            // with top 0 and width 10, after two rows pixelIndex is 20, so row = 20/10 - 2 + 0 =
            // 0.
            int row = (pixelIndex / width - 2 + top);
            flushRow(row);

            // Stops once the last row of the buffer or of the image has been flushed.
            if (row == buffer.getBottom() - 1 || row == this.getHeight() - 1) break;

            // The next row becomes current, and the old current array is reused for the next
            // incoming row.
            int[] temp = errorRowCurrent;
            errorRowCurrent = errorRowNext;
            errorRowNext = temp;

            // With height 5, flushing row 3 sets the flag; the next pass synthesizes a padding
            // row, diffuses and flushes row 4, then breaks.
            stopRequired = (row == this.getHeight() - 2);
        }

        // Writes only if a full tile has built up; fewer rows stay pending for a later call.
        flushTile();
    }

    @Override
    protected void onDisposed() {
        if (target != null) {
            target = null;
        }

        super.onDisposed();
    }

    private void initBuffers() {
        if (this.target != null) return;

        // A limited context supplies a buffer covering the whole buffer region, and the palette
        // itself does the lookups.
        if (getContext().isLimited()) {
            this.target = getContext().allocateIntBuffer(this.buffer);
            buffer.copyTo(tileBuffer);
            paletteLookup = palette;
        } else {
            // The shared allocator's block may be smaller than the buffer; its size sets
            // tileBuffer, which decides whether flushRow batches whole rows or writes chunks.
            final ArrayBlock block = AllocatorFactory.getShared(0)
                    .allocate(Integer.TYPE, buffer.getWidth(), buffer.getHeight());
            // An empty allocation cannot hold even one pixel, so it is treated as fatal.
            if (block.getColumns() < 1 || block.getRows() < 1) {
                throw new TiffReadException("Cannot allocate buffer. Fatal exception.");
            }

            this.target = new IntArrayWrapper(block.getArray());
            this.tileBuffer = new RectangleInt(buffer.getLeft(), buffer.getTop(),
                    block.getRows(), block.getColumns());

            paletteLookup = paletteQuantizer;
        }
    }

    private void flushRow(int row) {
        // Rows outside the buffer region produce an empty intersection and write nothing.
        RectangleInt vector = new RectangleInt(0, row, this.getWidth(), 1);
        RectangleInt clip = RectangleInt.intersect(buffer, vector);

        if (clip.getWidth() <= 0 || clip.getHeight() <= 0) return; //nothing to write

        //full scanline write
        if (tileBuffer.getWidth() == buffer.getWidth()) {
            // Writes out a full tile before adding another row, so the offset below never passes
            // the tile height.
            flushTile(); //write accumulated data
            //dump scanline
            int writeOffset = pendingCount * tileBuffer.getWidth();

            // The +1 skips the padding slot in the row array.
            int startIndex = buffer.getLeftEdge() + 1;
            int slotSize = tileBuffer.getWidth();
            IntBuffer2.copyFromArray(errorRowCurrent, startIndex, target, writeOffset, slotSize);

            pendingCount++;
        } else {
            // The tile is narrower than the buffer, so the row goes out in chunks of the tile
            // width, each copied to the start of target and written straight away. For example,
            // buffer width 100 and tile width 40 give chunks of 40, 40 and 20.
            int rowStart = buffer.getLeftEdge();
            int rowEnd = buffer.getRight();
            int slotSize = tileBuffer.getWidth();
            int chunk = MathUtil.min(rowEnd - rowStart, slotSize);
            while (chunk > 0) {
                IntBuffer2.copyFromArray(errorRowCurrent, rowStart + 1L, target, 0L, chunk);
                writeRegion(new RectangleInt(rowStart, tileBuffer.getTopEdge(), chunk, 1));
                rowStart += chunk;
                chunk = MathUtil.min(rowEnd - rowStart, slotSize);
            }
            // Each chunked row is written immediately, so the tile moves down by one row.
            tileBuffer.offset(0, 1);
        }
    }

    private void flushTile() {
        // Writes only when pendingCount has reached the tile height; for example, with a 16-row
        // tile it writes after the 16th row.
        if (pendingCount > tileBuffer.getHeight() - 1) {
            RectangleInt outputRegion = new RectangleInt(buffer.getLeftEdge(), tileBuffer.getTopEdge(),
                    tileBuffer.getWidth(), tileBuffer.getHeight());
            writeRegion(outputRegion);
            tileBuffer.offset(0, pendingCount);

            // check clipping at bottom of the buffer
            if (tileBuffer.getBottom() > buffer.getBottom()) {
                // Trims the tile's bottom to the buffer so the final tile does not extend past it.
                RectangleInt tileRegion = RectangleInt.fromLTRB(tileBuffer.getLeftEdge(), tileBuffer.getTopEdge(),
                        tileBuffer.getRight(), buffer.getBottom());
                tileRegion.copyTo(tileBuffer);
            }

            pendingCount = 0;
        }
    }

    private void writeRegion(RectangleInt bounds) {
        // For a virtual buffer, each chunk writes only its overlap with bounds; the stride
        // argument is the overlap's right and bottom corner.
        if (TypeHelper.isInstance(target, VirtualBuffer.class)) {
            Iterator<BufferChunk<Integer>> it = ((IntBuffer2)target).getChunks(true).iterator();
            try{
            while (it.hasNext()) {
                final BufferChunk chunk = it.next();
                final RectangleInt clip = RectangleInt.intersect(chunk.owner, bounds);
                if (!clip.isEmpty() && !clip.hasZeroArea()) {

                    source.write(clip,
                            chunk.getIntArray(),
                            clip.getLocation(),
                            new IntPoint(clip.getRight(), clip.getBottom()));
                }
            }} finally {
                // Runs even when a write throws, releasing the chunk iterator if it is disposable.
                if (TypeHelper.isOfType(it, Disposable.class))
                    ((Disposable) it).dispose();
            }
        } else if (TypeHelper.isInstance(target, IntArrayWrapper.class)) {
            // An array-backed target is written whole, with bounds giving its location and extent.
            source.write(bounds, (int[]) target.getArray(),
                    bounds.getLocation(),
                    new IntPoint(bounds.getRight(), bounds.getBottom()));
        }
    }

    /**
     * Does Floyd-Steinberg diffusion for two rows within a (max) 3x3 kernel with current pixel [x,y] in the middle
     * <list type="number">
     * <listheader>Classical Floyd-Steinberg diffusion algorithm:<br/></listheader>
     * <item>add current error to current pixel</item>
     * <item>find best match in palette (err = RGB - bestcolor)</item>
     * <item>add (err*7/16) to [x+1,y]</item>
     * <item>add (err*3/16) to [x-1,y+1]</item>
     * <item>add (err*5/16) to [x,y+1]</item>
     * <item>add (err*1/16) to [x+1,y+1]</item>
     * </list>
     *
     * @param current reference to current pixel buffer
     * @param next    reference to next pixel buffer
     */
    private void diffuseError(int[] current, int[] next) {
        // x runs from 1 to width inclusive, covering every real pixel slot.
        int size = this.getWidth() + 1;
        for (int x = 1; x < size; x++) {
            final int c = current[x];
            final int cn = current[x + 1];
            final int nc = next[x - 1];
            final int nn = next[x];
            final int nnn = next[x + 1];
            // If any pixel in the neighbourhood is transparent, this pixel is neither quantized
            // nor allowed to spread error, so it keeps its value.
            if (hasTransparency && (
                    c == transparentValue
                            || cn == transparentValue
                            || nc == transparentValue
                            || nn == transparentValue
                            || nnn == transparentValue)
                    ) {
                continue;
            }

            // Uses whichever lookup initBuffers selected.
            int col = paletteLookup.findIndexOfArgb(c);
            //find nearest color

            col = paletteTable[col];
            col = mapTransparent(col);

            int b = (col & 0xFF), g = (col >> 8 & 0xFF), r = (col >> 16 & 0xFF);

            int c_b = (c & 0xFF), c_g = (c >> 8 & 0xFF), c_r = (c >> 16 & 0xFF);

            // Alpha is ignored, and each channel's error is pre-divided by 16. For example, c_r
            // 200 against palette red 255 gives -3.4375, so the right neighbour later gets (int)(r
            // - 24.06), truncated toward zero.
            double err_r = (c_r - r) / 16.0;
            double err_g = (c_g - g) / 16.0;
            double err_b = (c_b - b) / 16.0;

            //write ARGB
            current[x] = col;


            col = cn;

            b = (col & 0xFF);
            g = (col >> 8 & 0xFF);
            r = (col >> 16 & 0xFF);


            // Adds 7/16 of the error to the right neighbour, clamping each channel to 0..255.
            b = clampColor((int) (b + 7 * err_b));
            g = clampColor((int) (g + 7 * err_g));
            r = clampColor((int) (r + 7 * err_r));

            // Rebuilds the neighbour fully opaque, then maps it if it now equals the transparent
            // value.
            b = (int) mapTransparent(0xFF000000 | (r << 16) | (g << 8) | b);
            col = b;

            // The next iteration reads this slot as its own pixel, so the error is included when
            // that pixel is quantized.
            current[x + 1] = col;


            col = nc;

            b = (col & 0xFF);
            g = (col >> 8 & 0xFF);
            r = (col >> 16 & 0xFF);


            // Adds 3/16 of the error to the pixel below-left; at x=1 this lands in padding slot 0.
            b = clampColor((int) (b + 3 * err_b));
            g = clampColor((int) (g + 3 * err_g));
            r = clampColor((int) (r + 3 * err_r));

            b = (int) mapTransparent(0xFF000000 | (r << 16) | (g << 8) | b);
            col = b;

            next[x - 1] = col;


            col = nn;

            b = (col & 0xFF);
            g = (col >> 8 & 0xFF);
            r = (col >> 16 & 0xFF);


            // Adds 5/16 of the error to the pixel directly below.
            b = clampColor((int) (b + 5 * err_b));
            g = clampColor((int) (g + 5 * err_g));
            r = clampColor((int) (r + 5 * err_r));

            b = (int) mapTransparent(0xFF000000 | (r << 16) | (g << 8) | b);
            col = b;

            next[x] = col;


            col = nnn;

            b = (col & 0xFF);
            g = (col >> 8 & 0xFF);
            r = (col >> 16 & 0xFF);


            // Adds the remaining 1/16 to the pixel below-right; at x=width this lands in padding
            // slot width+1.
            b = clampColor((int) (b + err_b));
            g = clampColor((int) (g + err_g));
            r = clampColor((int) (r + err_r));

            b = (int) mapTransparent(0xFF000000 | (r << 16) | (g << 8) | b);
            col = b;


            next[x + 1] = col;
        }
    }

    /**
     * Clamps to 0..255. For example, 300 becomes 255 and -5 becomes 0.
     */
    private static int clampColor(final int channel) {
        if (channel > 0xFF)
            return 0xFF;

        return Math.max(channel, 0x00);
    }
}
