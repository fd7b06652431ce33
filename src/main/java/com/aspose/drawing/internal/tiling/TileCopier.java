package com.aspose.drawing.internal.tiling;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;

/**
 * Helpers that pack a cropped part of a decoded tile buffer into consecutive rows.
 */
public final class TileCopier {
    /**
     * Rows are moved toward the start of data, and row 0 never moves because it already starts at
     * offset 0.
     */
    public static void shiftRowsInPlace(byte[] data, RectangleInt region, ImageCreateOptions options, TiffColorDecoder _decoder) {
        // A region as wide as the tile already has consecutive rows, so there is nothing to move.
        if (region.getWidth() >= _decoder.getTileWidth()) {
            return;
        }

        // Moves every row of an incomplete tile so that the rows follow each other using the
        // byte length of the cropped row (aligned to whole bytes) instead of the full tile row length.
        int bpp = options.getFilter().getBitsPerPixel();
        var decRectLeft = region.getLeftEdge() * bpp / 8;
        // Row length covers every byte touched by the cropped pixels. Example: bpp 1, left 3,
        // right 10 gives left byte 0 and (10 - 1) / 8 - 0 + 1 = 2 bytes.
        var decRowLength = (region.getRight() * bpp - 1) / 8 - decRectLeft + 1;
        var buffer = new byte[decRowLength];
        // This assumes data holds exactly tileHeight rows of equal length.
        int fullDestRowBytes = data.length / _decoder.getTileHeight();

        for (int y = 1, height = region.getHeight(); y < height; y++) {
            int srcRowOffset = y * fullDestRowBytes;
            int targetRowOffset = y * decRowLength;
            // The ranges cannot overlap when the target ends at or before the source row start.
            if (targetRowOffset + decRowLength <= srcRowOffset) {
                System.arraycopy(data, srcRowOffset, data, targetRowOffset, decRowLength);
            } else {
                // If source regions overlaps the destination region, then we will
                // need to use temporary buffer
                System.arraycopy(data, srcRowOffset, buffer, 0, decRowLength);
                System.arraycopy(buffer, 0, data, targetRowOffset, decRowLength);
            }
        }
    }


    /**
     * Same packing as the byte[] overload, on a stream collection.
     */
    public static void shiftRowsInPlace(ByteStreamCollection data, RectangleInt region, ImageCreateOptions options, TiffColorDecoder _decoder) {
        if (region.getWidth() >= _decoder.getTileWidth()) {
            return;
        }

        // Moves every row of an incomplete tile so that the rows follow each other using the
        // byte length of the cropped row (aligned to whole bytes) instead of the full tile row length.
        int bpp = options.getFilter().getBitsPerPixel();
        var decRectLeft = region.getLeftEdge() * bpp / 8;
        var decRowLength = (region.getRight() * bpp - 1) / 8 - decRectLeft + 1;
        var buffer = new byte[decRowLength];
        int fullDestRowBytes = data.size() / _decoder.getTileHeight();

        for (int y = 1, height = region.getHeight(); y < height; y++) {
            int srcRowOffset = y * fullDestRowBytes;
            int targetRowOffset = y * decRowLength;
            if (targetRowOffset + decRowLength <= srcRowOffset) {
                ByteBuffer2.copy(data, srcRowOffset, data, targetRowOffset, decRowLength);
            } else {
                // If source regions overlaps the destination region, then we will
                // need to use temporary buffer
                ByteBuffer2.copyToArray(data, srcRowOffset, buffer, 0, decRowLength);
                ByteBuffer2.copyFromArray(buffer, 0, data, targetRowOffset, decRowLength);
            }
        }
    }


    /**
     * A full-tile region returns the whole tile. A ByteFlatArray gives its getArray() result
     * without a copy here; any other source is copied into a new array.
     */
    public static byte[] extractRegion(ByteStreamCollection source, RectangleInt region, ImageCreateOptions options, TiffColorDecoder _decoder) {
        byte[] dest;
        if (region.getWidth() >= _decoder.getTileWidth() && region.getHeight() >= _decoder.getTileHeight()) {
            dest = source instanceof ByteFlatArray ? (byte[]) source.getArray() : (byte[]) AllocatorFactory.getShared(2).allocateRawArray(byte.class, source.size());
            if (!(source instanceof ByteFlatArray)) {
                // dest is a newly allocated array here, so the source data is copied into it.
                ByteBuffer2.copyToArray(source, 0, dest, 0, dest.length);
            }
        } else {
            var bpp = options.getFilter().getBitsPerPixel();
            // Uses long so that width * height * bpp cannot overflow int. Example: 100 x 3 at 24
            // bpp gives 900 bytes. Division by 8 truncates for sub-byte depths.
            dest = (byte[]) AllocatorFactory.getShared(2).allocateRawArray(byte.class, (long)region.getWidth() * region.getHeight() * bpp / 8);
            // A full-width region is one contiguous block in the tile, so one copy from the top
            // row is enough. Example: top 2, tile width 64, 8 bpp starts at byte 128.
            if (region.getWidth() == _decoder.getTileWidth()) {
                ByteBuffer2.copyToArray(source, (long)region.getTopEdge() * _decoder.getTileWidth() * bpp / 8, dest, 0, dest.length);
            } else {
                int decRowLength = region.getWidth() * bpp / 8;
                for (int y = region.getTopEdge(), height = region.getBottom(); y < height; y++) {
                    // Copy row from one tile image buffer to another
                    ByteBuffer2.copyToArray(source, ((long)y * _decoder.getTileWidth() + region.getLeftEdge()) * bpp / 8, dest, (long)(y - region.getTopEdge()) * decRowLength, decRowLength);
                }
            }
        }

        return dest;
    }


    /**
     * Unlike the stream overload, a full-tile region returns the source array itself, so later
     * writes to the result change the source.
     */
    public static byte[] extractRegion(byte[] source, RectangleInt region, ImageCreateOptions options, TiffColorDecoder _decoder) {
        byte[] dest;
        if (region.getWidth() < _decoder.getTileWidth() || region.getHeight() < _decoder.getTileHeight()) {
            var bpp = options.getFilter().getBitsPerPixel();
            dest = (byte[]) AllocatorFactory.getShared(2).allocateRawArray(byte.class, (long)region.getWidth() * region.getHeight() * bpp / 8);
            if (region.getWidth() == _decoder.getTileWidth()) {
                // All rows of a full-width region follow each other, so one copy from the top row
                // offset fills dest.
                System.arraycopy(source, region.getTopEdge() * _decoder.getTileWidth() * bpp / 8, dest, 0, dest.length);
            } else {
                int decRowLength = region.getWidth() * bpp / 8;
                for (int y = region.getTopEdge(), height = region.getBottom(); y < height; y++) {
                    // Copy row from one tile image buffer to another
                    System.arraycopy(source, (y * _decoder.getTileWidth() + region.getLeftEdge()) * bpp / 8, dest, (y - region.getTopEdge()) * decRowLength, decRowLength);
                }
            }
        } else {
            dest = source;
        }

        return dest;
    }
}
