/*
 * Crops a stream of 64-bit source pixel blocks to a destination-sized window and forwards the
 * cropped pixels tile by tile to the next BlockRenderer. resizeType places the window inside the
 * source, and a cursor starts at its top-left corner. renderBlocks copies each block's overlap
 * with the current tile into a buffer of longs; once the tile is judged complete, its chunks go to
 * the next stage in window coordinates, the cursor moves on and a buffer for the remaining area
 * replaces the old one. The int entry point resample is not supported.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.VirtualBuffer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;

import java.util.Arrays;
import java.util.Iterator;

public class LongTiledLoader extends Resampler implements BlockRenderer {
    /**
     * Destination-sized window placed in source coordinates; every tile stays inside it.
     */
    private final RectangleInt bounds;
    private VirtualBuffer<Long> buffer;
    /**
     * Tile being filled, in source coordinates; empty means a new one must be chosen.
     */
    private RectangleInt tile = new RectangleInt();
    /**
     * The tile relative to the window's top-left corner, the coordinate space of the buffer's
     * chunks.
     */
    private RectangleInt tileOffset = new RectangleInt();
    /**
     * Top-left corner of the next tile, in source coordinates.
     */
    private int cursorX;
    private int cursorY;
    private final long defaultColor;

    public LongTiledLoader(int resizeType, int dstWidth, int dstHeight, int srcWidth, int srcHeight, long defaultColor, BlockRenderer writer, MemoryScope memoryScope) {
        super(dstWidth, dstHeight, srcWidth, srcHeight, writer, memoryScope);
        RectangleInt bufferArea = new RectangleInt(0, 0, getDestWidth(), getDestHeight());

        this.buffer = this.disposeResources().createBuffer(Long.class, bufferArea, true);

        this.defaultColor = defaultColor;
        // Filled with defaultColor so window pixels outside the source keep that color.
        fillBuffer(defaultColor);
        // Cases 1 to 5 put the window at the top-left, top-right, bottom-right, bottom-left or
        // center; with a 100x80 source and 40x20 destination, case 3 gives (60,60) and case 4
        // gives (0,60).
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
        // Only the long path, renderBlocks, handles pixels here.
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt owner, long[] longArray, IntPoint blockPosition, IntPoint vectorOffset) {
        if (this.buffer != null) {
            boolean continueProcessing;

            do {
                continueProcessing = false;

                if (this.tile.isEmpty()) {
                    // Example: with the cursor 32 pixels into a 40-wide window and a policy width
                    // of 16, nextCursorX passes the right edge and is cut back to it, giving an
                    // 8-wide single-row tile.
                    int nextCursorX = this.cursorX + this.buffer.getPolicy().getWidth();

                    // A full-width band is used only when the cursor is at the left edge and the
                    // policy width equals the window width exactly; its height is the policy
                    // height, cut at the window bottom.
                    if ((this.cursorX == this.bounds.getLeftEdge()) && nextCursorX == this.bounds.getRight()) {
                        int nextCursorY = (this.cursorY + this.buffer.getPolicy().getHeight());

                        if (nextCursorY > this.bounds.getBottom()) {
                            nextCursorY = this.bounds.getBottom();
                        }

                        this.tile = new RectangleInt(this.cursorX, this.cursorY, this.buffer.getPolicy().getWidth(), (nextCursorY - this.cursorY));
                    }
                    else {
                        if (nextCursorX > this.bounds.getRight()) {
                            nextCursorX = this.bounds.getRight();
                        }

                        this.tile = new RectangleInt(this.cursorX, this.cursorY, (nextCursorX - this.cursorX), 1);
                    }

                    this.tileOffset = new RectangleInt((this.tile.getLeftEdge() - this.bounds.getLeftEdge()), (this.tile.getTopEdge() - this.bounds.getTopEdge()), this.tile.getWidth(), this.tile.getHeight());
                }

                // Copy the part of the incoming block that falls inside the current tile
                RectangleInt intersection = RectangleInt.intersect(owner, this.tile);

                if (intersection.getWidth() > 0 && intersection.getHeight() > 0) {
                    IntPoint blockCrop = intersection.getLocation();
                    int offsetX = blockCrop.getX() - owner.getLeftEdge();
                    int offsetY = blockCrop.getY() - owner.getTopEdge();
                    // Shifts the overlap to tile-local coordinates; the buffer index is column
                    // plus row times the tile width.
                    intersection.offset(-this.tile.getLeftEdge(), -this.tile.getTopEdge());

                    for (int row = intersection.getTopEdge(); row < intersection.getBottom(); row++) {
                        // For owner (10,0,20,5) and tile (15,2,8,1): offsetX is 5, offsetY is 2,
                        // the overlap in tile coordinates is (0,0,8,1), so reading starts at index
                        // 5 + 2*20 = 45.
                        int sourceIndex = offsetX + ((offsetY + row) - intersection.getTopEdge()) * owner.getWidth();

                        for (int col = intersection.getLeftEdge(); col < intersection.getRight(); col++) {
                            this.buffer.set(col + row * this.tileOffset.getWidth(), longArray[sourceIndex++]);
                        }
                    }
                }

                RectangleInt intersectionOuter1 = new RectangleInt();
                // The intersection object is reused to hold the tile clipped to the source image.
                RectangleInt.intersect(new RectangleInt(0, 0, getSrcWidth(), getSrcHeight()), this.tile).copyTo(intersection);
                BlockRenderer target = (BlockRenderer) getNext();

                // Once the tile is complete, pass its chunks on and move to the next tile
                if (intersection.getWidth() == 0 || intersection.getHeight() == 0 || intersection.getRight() <= owner.getRight() && intersection.getBottom() <= owner.getBottom()) {
                    Iterator iterator = this.buffer.getChunks(true).iterator();

                    try {
                        while (iterator.hasNext()) {
                            BufferChunk chunk = (BufferChunk) iterator.next();
                            // Each chunk is clipped to tileOffset into the same rectangle object;
                            // chunks with an empty overlap are skipped.
                            RectangleInt.intersect(chunk.owner, this.tileOffset).copyTo(intersectionOuter1);

                            if (!intersectionOuter1.isEmpty()) {
                                // Sends the clipped rectangle, the chunk's long array, the
                                // rectangle's top-left corner and its bottom-right corner.
                                target.renderBlocks(intersectionOuter1, (long[]) chunk.getArray(), intersectionOuter1.getLocation(), new IntPoint(intersectionOuter1.getRight(), intersectionOuter1.getBottom()));
                            }
                        }
                    }
                    finally {
                        // Disposes the iterator, if it implements Disposable, even when a write
                        // throws.
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }

                    // Moves past the finished tile; at the window's right edge the cursor wraps to
                    // the left edge, one tile height down.
                    this.cursorX += this.tile.getWidth();
                    if ((this.cursorX) == this.bounds.getRight()) {
                        this.cursorY += this.tile.getHeight();
                        this.cursorX = this.bounds.getLeftEdge();
                    }

                    // Empties the tile object in place so the next pass picks a new one.
                    RectangleInt.empty().copyTo(this.tile);
                    RectangleInt bufferAreaOuter;

                    // The replacement buffer covers all remaining rows from the left edge, or only
                    // the rest of the current row.
                    if (this.cursorX == this.bounds.getLeftEdge()) {
                        bufferAreaOuter = new RectangleInt(0, 0, this.bounds.getWidth(), (this.bounds.getBottom() - this.cursorY));
                    }
                    else {
                        bufferAreaOuter = new RectangleInt(0, 0, (this.bounds.getRight() - this.cursorX), 1);
                    }

                    if (bufferAreaOuter.getWidth() > 0 && bufferAreaOuter.getHeight() > 0) {
                        this.releaseBuffer();
                        this.buffer = this.disposeResources().createBuffer(Long.class, bufferAreaOuter, true);
                        fillBuffer(this.defaultColor);
                        // Keeps looping while the cursor still lies inside the current block, or
                        // when the block ends at the source's bottom-right corner, so the final
                        // block flushes all remaining tiles.
                        continueProcessing = (this.cursorY < owner.getBottom() && this.cursorX < owner.getRight() || (owner.getBottom() == getSrcHeight()) && owner.getRight() == getSrcWidth());
                    }
                    else {
                        // Nothing is left to fill; with buffer null, later calls return at once.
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
        if (this.buffer != null) {
            this.buffer.dispose();
            this.buffer = null;
        }
    }

    /**
     * Fills even when defaultColor is 0; a primitive buffer's backing array is filled only over
     * its first size elements.
     */
    private void fillBuffer(long defaultColor) {
        int size = this.buffer.size();

        if (!this.buffer.isPrimitive()) {
            for (int i = 0; i < size; i++) {
                this.buffer.set(i, defaultColor);
            }
        }
        else {
            Arrays.fill((long[]) this.buffer.getArray(), 0, size, defaultColor);
        }
    }
}
