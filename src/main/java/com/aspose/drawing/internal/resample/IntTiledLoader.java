/*
 * Crops a stream of source pixel blocks to a destination-sized window and passes the cropped
 * pixels on tile by tile. The constructor places that window, bounds, inside the source according
 * to resizeType and starts a cursor at its top-left corner. Each resample call copies the part of
 * the incoming block that overlaps the current tile into a buffer. When the tile is judged
 * complete, its buffer chunks are written to the next stage in window-relative coordinates, the
 * cursor advances and a fresh buffer sized to the remaining area replaces the old one. buffer,
 * tile, tileOffset and the cursor carry state from one call to the next.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;

import java.util.Arrays;
import java.util.Iterator;

public class IntTiledLoader extends Resampler {
    /**
     * Destination-sized window in source coordinates; tiles never extend past its right or bottom
     * edge.
     */
    private final RectangleInt bounds;
    private IntBuffer2 buffer;
    /**
     * Current tile in source coordinates; an empty tile means the next one has yet to be chosen.
     */
    private RectangleInt tile = new RectangleInt();
    /**
     * The current tile shifted so the window's top-left corner is the origin, used to clip the
     * buffer's chunks, whose area starts at 0,0.
     */
    private RectangleInt tileOffset = new RectangleInt();
    /**
     * Top-left corner of the next tile to fill, in source coordinates.
     */
    private int cursorX;
    private int cursorY;
    private final ArgbColor defaultColor;

    public IntTiledLoader(int resizeType, int dstWidth, int dstHeight, int srcWidth, int srcHeight, ArgbColor defaultColor, PixelWriter writer, MemoryScope memoryScope) {
        super(dstWidth, dstHeight, srcWidth, srcHeight, writer, memoryScope);
        RectangleInt bufferArea = new RectangleInt(0, 0, getDestWidth(), getDestHeight());
        buffer = this.disposeResources().allocateIntBuffer(bufferArea, true);
        this.defaultColor = defaultColor;
        // The buffer starts filled with defaultColor so window pixels that no source block covers
        // keep that color.
        fillBuffer(defaultColor);

        // Each case places a dstWidth by dstHeight window: 1 top-left, 2 top-right, 3
        // bottom-right, 4 bottom-left, 5 centered; for example a 100x80 source and 40x20
        // destination give (60,0) for case 2 and (30,30) for case 5.
        switch (resizeType) {
            case 1:
                bounds = new RectangleInt(0, 0, getDestWidth(), getDestHeight());
                break;
            case 2:
                bounds = new RectangleInt(getSrcWidth() - getDestWidth(), 0, getDestWidth(), getDestHeight());
                break;
            case 3:
                bounds = new RectangleInt((getSrcWidth() - getDestWidth()), (getSrcHeight() - getDestHeight()), getDestWidth(), getDestHeight());
                break;
            case 4:
                bounds = new RectangleInt(0, (getSrcHeight() - getDestHeight()), getDestWidth(), getDestHeight());
                break;
            case 5:
                bounds = new RectangleInt(((getSrcWidth() - getDestWidth()) / 2), ((getSrcHeight() - getDestHeight()) / 2), getDestWidth(), getDestHeight());
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        this.cursorX = bounds.getLeftEdge();
        this.cursorY = bounds.getTopEdge();
    }

    @Override
    public void resample(RectangleInt owner, int[] intArray, IntPoint blockPosition, IntPoint vectorOffset) {
        if (this.buffer != null) {
            boolean continueProcessing;

            do {
                continueProcessing = false;

                // A new tile is chosen only after the previous one was flushed and reset to empty.
                if (this.tile.isEmpty()) {
                    int nextCursorX = this.cursorX + this.buffer.getPolicy().getWidth();

                    // When the buffer's policy width spans the whole window from its left edge,
                    // the tile is a full-width band as tall as the policy height, cut at the
                    // window bottom; otherwise it is a single row from the cursor, cut at the
                    // window's right edge.
                    if (this.cursorX == this.bounds.getLeftEdge() && nextCursorX == this.bounds.getRight()) {
                        int nextCursorY = (this.cursorY + this.buffer.getPolicy().getHeight());

                        if (nextCursorY > this.bounds.getBottom())
                            nextCursorY = this.bounds.getBottom();

                        this.tile = new RectangleInt(this.cursorX, this.cursorY, this.buffer.getPolicy().getWidth(), (nextCursorY - this.cursorY));
                    }
                    else {
                        if (nextCursorX > this.bounds.getRight())
                            nextCursorX = this.bounds.getRight();

                        this.tile = new RectangleInt(this.cursorX, this.cursorY, (nextCursorX - this.cursorX), 1);
                    }
                    this.tileOffset = new RectangleInt((this.tile.getLeftEdge() - this.bounds.getLeftEdge()), (this.tile.getTopEdge() - this.bounds.getTopEdge()), this.tile.getWidth(), this.tile.getHeight());
                }

                // Copy the part of the incoming block that falls inside the current tile
                RectangleInt intersection = RectangleInt.intersect(owner, this.tile);

                if (intersection.getWidth() > 0 && intersection.getHeight() > 0) {
                    IntPoint blockCrop = intersection.getLocation();
                    // offsetX and offsetY locate the overlap inside the incoming block, whose
                    // pixels are row-major with owner's width as stride.
                    int offsetX = blockCrop.getX() - owner.getLeftEdge();
                    int offsetY = blockCrop.getY() - owner.getTopEdge();
                    // Moves the overlap into tile-local coordinates, which index the buffer with
                    // the tile width as stride.
                    intersection.offset(-this.tile.getLeftEdge(), -this.tile.getTopEdge());
                    int endRow = intersection.getBottom();
                    int startRow = intersection.getTopEdge();
                    int rowSize = owner.getWidth();
                    int startCol = intersection.getLeftEdge();
                    int endCol = intersection.getRight();
                    int tileRowSize = this.tileOffset.getWidth();

                    for (int row = intersection.getTopEdge(); row < endRow; row++) {
                        // For owner (0,0,10,10) and tile (2,3,4,1): the overlap in tile
                        // coordinates is (0,0,4,1), offsetX is 2 and offsetY 3, so row 0 reads
                        // from index 2 + 3*10 = 32 and writes buffer indices 0 to 3.
                        int sourceIndex = offsetX + ((offsetY + row) - startRow) * rowSize;

                        for (int col = startCol; col < endCol; col++) {
                            this.buffer.set(col + row * tileRowSize, intArray[sourceIndex++]);
                        }
                    }
                }

                // The tile clipped to the source image; parts of the window outside the source
                // never receive pixels.
                RectangleInt intersectionOuter = RectangleInt.intersect(new RectangleInt(0, 0, getSrcWidth(), getSrcHeight()), this.tile);

                // Once the tile is complete, pass its chunks on and move to the next tile
                if (intersectionOuter.getWidth() == 0 || intersectionOuter.getHeight() == 0 || intersectionOuter.getRight() <= owner.getRight() && intersectionOuter.getBottom() <= owner.getBottom()) {
                    // Chunks are clipped to tileOffset so only the current tile's area is sent;
                    // overlaps with zero area are skipped.
                    Iterator iterator = this.buffer.getChunks(true).iterator();

                    try {
                        while (iterator.hasNext()) {
                            BufferChunk chunk = (BufferChunk) iterator.next();
                            intersectionOuter = RectangleInt.intersect(chunk.owner.copy(), this.tileOffset);

                            if (!intersectionOuter.isEmpty()) {
                                if (intersectionOuter.hasZeroArea()) {
                                    continue;
                                }

                                // The next stage gets the clipped rectangle in window coordinates,
                                // the whole chunk array, the rectangle's top-left corner as block
                                // position and its bottom-right corner as the last argument.
                                getNext().write(intersectionOuter, chunk.getIntArray(), intersectionOuter.getLocation(), new IntPoint(intersectionOuter.getRight(), intersectionOuter.getBottom()));
                            }
                        }
                    }
                    finally {
                        // The iterator is disposed, when it implements Disposable, even if a write
                        // throws.
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }

                    // Advance past the tile; reaching the window's right edge wraps the cursor to
                    // the window's left edge, one tile height lower.
                    this.cursorX += this.tile.getWidth();

                    if (this.cursorX == this.bounds.getRight()) {
                        this.cursorY += this.tile.getHeight();
                        this.cursorX = this.bounds.getLeftEdge();
                    }

                    // Resets the existing tile object in place so the next pass picks a new tile.
                    RectangleInt.empty().copyTo(this.tile);
                    RectangleInt bufferAreaOuter;

                    // The new buffer covers what is left: all remaining rows when the cursor is at
                    // the left edge, otherwise the rest of the current row.
                    if (this.cursorX == this.bounds.getLeftEdge()) {
                        bufferAreaOuter = new RectangleInt(0, 0, this.bounds.getWidth(), (this.bounds.getBottom() - this.cursorY));
                    }
                    else {
                        bufferAreaOuter = new RectangleInt(0, 0, (this.bounds.getRight() - this.cursorX), 1);
                    }

                    if (bufferAreaOuter.getWidth() > 0 && bufferAreaOuter.getHeight() > 0) {
                        this.releaseBuffer();
                        this.buffer = this.disposeResources().allocateIntBuffer(bufferAreaOuter, true);
                        fillBuffer(this.defaultColor);
                        // Loop again while the new cursor still lies inside the current block, or
                        // when the block ends at the source image's bottom-right corner, so the
                        // last block flushes every remaining tile, including tiles outside the
                        // source.
                        continueProcessing = (this.cursorY < owner.getBottom() && this.cursorX < owner.getRight() || (owner.getBottom() == getSrcHeight()) && owner.getRight() == getSrcWidth());
                    }
                    else {
                        // No area remains, so the buffer is dropped and later calls do nothing.
                        this.releaseBuffer();
                    }
                }
            } while (continueProcessing);
        }
    }

    @Override
    protected void onDisposed() {
        releaseBuffer();
        super.onDisposed();
    }

    private void releaseBuffer() {
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
    }

    private void fillBuffer(ArgbColor argbColor) {
        int argb = argbColor.toArgb();

        // A color that packs to 0 skips the fill, leaving the buffer as allocated.
        if (0 == argb) {
            return;
        }

        int size = buffer.size();

        // Non-primitive buffers are set one element at a time; a primitive buffer's backing int
        // array is filled whole.
        if (!buffer.isPrimitive()) {
            for (int i = 0; i < size; i++) {
                buffer.set(i, argb);
            }
        }
        else {
            Arrays.fill((int[]) buffer.getArray(), argb);
        }
    }
}
