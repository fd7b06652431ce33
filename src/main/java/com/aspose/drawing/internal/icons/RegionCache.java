/*
 * Keeps recorded pixel data for one image in tile buffers of three kinds: int, long, or packed
 * bytes in a given color model. The image is held through a weak reference. The record methods,
 * fillPixels and the At variants copy caller data into the tile that matches the region and mark
 * the written spans row by row. fillInts, fillLongs and writeBytes copy back out only spans
 * already recorded and leave the rest of the caller's array untouched. The candidate tiles come
 * from the image's stored config or from the bounds of two pattern painters; with skipRedundant
 * on, a write that overlaps recorded data is dropped whole.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing2.PayloadReader;
import com.aspose.drawing.internal.licensing2.StampData;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;

public class RegionCache {
    /**
     * Weak, so the cache does not keep the image alive; every region lookup calls getOwner and
     * needs the image still reachable.
     */
    private final WeakReference<Image2> owner;
    /**
     * All tile buffers of every kind in one list, searched linearly; an int, a long and a byte
     * tile may share bounds, and byte tiles are also told apart by color model.
     */
    private final List<RegionBase2> regions;
    /**
     * Candidate regions; a request goes to the first one lying wholly inside the relevant bounds.
     */
    private RectangleInt[] tiles;
    /**
     * When true, a record call skips its whole write if the tile already holds recorded data that
     * intersects the rect.
     */
    private boolean skipRedundant;

    /**
     * If the image is an Image3 whose config gives a positive size, that single tile is used.
     * Otherwise the bounds of the PrimaryPatternPainter and SecondaryPatternPainter pair are used.
     */
    public RegionCache(Image2 image) {
        owner = new WeakReference<>(image);
        this.regions = new List<RegionBase2>();
        Image3 s = TypeHelper.as(image, Image3.class);
        boolean applied = false;
        if (s != null) {
            applied = this.applyBounds(s);
        }

        if (!applied) {
            this.tiles = new RectangleInt[]{(new PrimaryPatternPainter()).getBounds(), (new SecondaryPatternPainter()).getBounds()};
        }

    }

    public void setSkipRedundant(boolean skipRedundant) {
        this.skipRedundant = skipRedundant;
    }

    public Image2 getOwner() {
        return owner.get();
    }

    /**
     * Read-out: copies the recorded parts of the current region's int tile into data, laid out
     * over rect; without a tile, data is left as is.
     */
    public void fillInts(RectangleInt rect, int[] data) {
        RectangleInt rect2 = this.currentRegion();
        IntTileBuffer tile = this.findIntTile(rect2, false);
        if (tile != null) {
            tile.fillInts(rect, data);
        }

    }

    /**
     * Same read-out for the long tile; a missing tile is not created.
     */
    public void fillLongs(RectangleInt rect, long[] data) {
        RectangleInt rect2 = this.currentRegion();
        LongTileBuffer tile = this.findLongTile(rect2, false);
        if (tile != null) {
            tile.fillLongs(rect, data);
        }

    }

    /**
     * Like fillLongs, but rect only selects the tile and target is the area that is copied out.
     */
    public void fillLongs(RectangleInt rect, long[] data, RectangleInt target) {
        // rect is clipped to the owner's bounds before the tile is chosen, unlike currentRegion,
        // which takes no rect.
        RectangleInt rect2 = this.mapToRegion(rect);
        LongTileBuffer tile = this.findLongTile(rect2, false);
        if (tile != null) {
            tile.fillLongs(target, data);
        }

    }

    /**
     * Copies recorded bytes out of the tile for this region and format into bytes, whose row
     * stride is options.getDepth().
     */
    public void writeBytes(byte[] bytes, RectangleInt rect, ImageCreateOptions options) {
        RectangleInt rect2 = this.currentRegion();
        ByteTileBuffer tile = this.findByteTile(rect2, options, false);
        if (tile != null) {
            tile.writeFromSource(bytes, rect, options);
        }

    }

    /**
     * Writes data, laid out over rect with a stride of rect's width, into the int tile, creating
     * the tile if needed.
     */
    public final void fillPixels(RectangleInt rect, IntStreamCollection data) {
        RectangleInt rect2 = this.currentRegion();
        IntTileBuffer tile = this.findIntTile(rect2, true);
        // Writes unless skipRedundant is on and some recorded span already meets rect; a partial
        // overlap drops the entire write, not just the overlapping part.
        if (!tile.intersectsAny(rect) || !this.skipRedundant) {
            tile.fillPixels(rect, data);
        }
    }

    /**
     * Same as fillPixels, with the int array wrapped as a stream collection.
     */
    public final void recordInts(RectangleInt rect, int[] values) {
        RectangleInt rect2 = this.currentRegion();
        IntTileBuffer tile = this.findIntTile(rect2, true);
        if (!tile.intersectsAny(rect) || !this.skipRedundant) {
            tile.fillPixels(rect, new IntArrayWrapper(values));
        }
    }

    /**
     * Writes data into the long tile, creating it on demand, and marks rect as recorded;
     * blendLongs copies values rather than mixing them.
     */
    public void recordLongs(RectangleInt rect, long[] data) {
        RectangleInt rect2 = this.currentRegion();
        LongTileBuffer tile = this.findLongTile(rect2, true);
        if (!tile.intersectsAny(rect) || !this.skipRedundant) {
            tile.blendLongs(rect, data);
        }
    }

    /**
     * options.getDepth() is passed as the byte stride of bytes.
     */
    public void recordBytes(byte[] bytes, RectangleInt rect, ImageCreateOptions options) {
        RectangleInt rect2 = this.currentRegion();
        ByteTileBuffer tile = this.findByteTile(rect2, options, true);
        if (!tile.intersectsAny(rect) || !this.skipRedundant) {
            tile.writeRegion(bytes, options.getDepth(), rect);
        }
    }

    /**
     * Reads the image's stored config. Only a positive width and height replace tiles with one
     * region at the origin; a false result leaves tiles unchanged so the constructor falls back.
     */
    private boolean applyBounds(Image3 info) {
        boolean result = false;
        Object flags = PayloadReader.findRootObject(info);
        if (flags != null) {
            StampData config = PayloadReader.readConfig(flags);
            if (config != null) {
                int w = config.getWidth();
                int h = config.getHeight();
                if (w > 0 && h > 0) {
                    this.tiles = new RectangleInt[]{new RectangleInt(0, 0, w, h)};
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Returns the first tile lying wholly inside the owner's bounds, or those bounds when no tile
     * does. Example: bounds of 64x64 at the origin select a 32x32 tile at the origin but skip a
     * 128x128 one.
     */
    private RectangleInt currentRegion() {
        RectangleInt bounds = this.getOwner().getBounds();
        RectangleInt result = bounds;

        for (RectangleInt tile : this.tiles) {
            if (RectangleInt.isEqual(RectangleInt.intersect(bounds, tile), tile)) {
                tile.copyTo(result);
                break;
            }
        }

        return result;
    }

    /**
     * Linear search for an int tile with exactly these bounds. With create, a missing tile is
     * allocated zero-filled and appended; otherwise null is returned.
     */
    private IntTileBuffer findIntTile(RectangleInt rect, boolean create) {
        IntTileBuffer found = null;
        Iterator<RegionBase2> rector = this.regions.iterator();
        try {
            while (rector.hasNext()) {
                RegionBase2 base = rector.next();
                if (TypeHelper.is(base, IntTileBuffer.class)) {
                    IntTileBuffer tile = (IntTileBuffer) base;
                    if (RectangleInt.isEqual(tile.getBounds(), rect)) {
                        found = tile;
                        break;
                    }
                }
            }
        } finally {
            // The iterator is disposed when it implements Disposable, even if the search throws.
            if (TypeHelper.is(rector, Disposable.class))
                ((Disposable) rector).dispose();
        }

        if (found == null && create) {
            found = new IntTileBuffer(rect);
            this.regions.addItem(found);
        }

        return found;
    }

    /**
     * Same lookup and on-demand creation for long tiles.
     */
    private LongTileBuffer findLongTile(RectangleInt rect, boolean create) {
        LongTileBuffer found = null;
        Iterator<RegionBase2> rector = this.regions.iterator();
        try {
            while (rector.hasNext()) {
                RegionBase2 base = (RegionBase2) rector.next();
                if (TypeHelper.is(base, LongTileBuffer.class)) {
                    LongTileBuffer tile = (LongTileBuffer) base;
                    if (RectangleInt.isEqual(tile.getBounds(), rect)) {
                        found = tile;
                        break;
                    }
                }
            }

        } finally {
            if (TypeHelper.is(rector, Disposable.class)) {
                ((Disposable) rector).dispose();
            }
        }

        if (found == null && create) {
            found = new LongTileBuffer(rect);
            this.regions.addItem(found);
        }

        return found;
    }

    private ByteTileBuffer findByteTile(RectangleInt rect, ImageCreateOptions options, boolean create) {
        ByteTileBuffer found = null;
        Iterator<RegionBase2> row = this.regions.iterator();
        try {
            while (row.hasNext()) {
                RegionBase2 base = (RegionBase2) row.next();
                if (TypeHelper.is(base, ByteTileBuffer.class)) {
                    ByteTileBuffer tile = (ByteTileBuffer) base;
                    // Format is compared as well as bounds, so a region recorded in one color
                    // model is not found by requests in another.
                    if (ColorModel.areEqual(tile.getFormat(), options.getFilter()) && RectangleInt.isEqual(tile.getBounds(), rect)) {
                        found = tile;
                        break;
                    }
                }
            }

        } finally {
            if (TypeHelper.is(row, Disposable.class)) {
                ((Disposable) row).dispose();
            }
        }

        if (found == null && create) {
            found = new ByteTileBuffer(rect, options.getFilter());
            this.regions.addItem(found);
        }

        return found;
    }

    /**
     * Writes bytes laid out over target into the tile chosen from rect, so the chosen tile and the
     * written area can differ.
     */
    public final void recordBytesAt(RectangleInt rect, byte[] bytes, RectangleInt target, ImageCreateOptions options) {
        RectangleInt rect2 = this.mapToRegion(rect);
        ByteTileBuffer tile = this.findByteTile(rect2, options, true);
        if (tile != null) {
            tile.writeRegion(bytes, options.getDepth(), target);
        }
    }

    /**
     * Clips rect to the owner's bounds, then returns the first tile wholly inside the clipped
     * area, or the clipped area itself. A null tiles array is replaced by IconFactory.wrapItem of
     * the unclipped rect.
     */
    private RectangleInt mapToRegion(RectangleInt rect) {
        RectangleInt clipped = RectangleInt.intersect(rect, this.getOwner().getBounds());
        // A separate copy, so writing a tile into result leaves clipped intact for the remaining
        // comparisons.
        RectangleInt result = clipped.copy();
        RectangleInt[] tiles = this.tiles;
        if (tiles == null) {
            tiles = IconFactory.wrapItem(rect);
        }

        for (RectangleInt tile : tiles) {
            if (RectangleInt.isEqual(RectangleInt.intersect(clipped, tile), tile)) {
                tile.copyTo(result);
                break;
            }
        }

        return result;
    }

    /**
     * Writes data laid out over target into the int tile chosen from rect, creating the tile if
     * needed.
     */
    public final void fillPixelsAt(RectangleInt rect, IntStreamCollection data, RectangleInt target) {
        RectangleInt rect2 = this.mapToRegion(rect);
        IntTileBuffer tile = this.findIntTile(rect2, true);
        if (tile != null) {
            tile.fillPixels(target, data);
        }

    }

    /**
     * Same as fillPixelsAt, for long tiles.
     */
    public final void recordLongsAt(RectangleInt rect, long[] data, RectangleInt target) {
        RectangleInt rect2 = this.mapToRegion(rect);
        LongTileBuffer tile = this.findLongTile(rect2, true);
        if (tile != null) {
            tile.blendLongs(target, data);
        }

    }

    /**
     * Tracks which parts of a tile have been written: per row, either the whole row or a sorted
     * list of column ranges.
     */
    private abstract static class RegionBase2 {
        private final RectangleInt bounds = new RectangleInt();
        private final IntKeyedList<RegionSpan> spans = new IntKeyedList<>();
        /**
         * Starts empty and becomes equal to bounds once a single write covers the whole tile; from
         * then on updateSpans does nothing and collectRects returns the clipped rect directly.
         */
        private final RectangleInt scratch = RectangleInt.empty();

        protected RegionBase2(RectangleInt bounds) {
            bounds.copyTo(this.bounds);
        }

        public RectangleInt getBounds() {
            return bounds;
        }

        /**
         * True when any recorded area overlaps rect.
         */
        public boolean intersectsAny(RectangleInt rect) {
            return !this.collectRects(rect).isEmpty();
        }

        /**
         * Merges rect into the per-row record. Each row's span is rebuilt in a new RegionSpan
         * seeded from the old one and stored back, so arrays held by earlier spans are never
         * edited.
         */
        protected void updateSpans(RectangleInt rect) {
            if (RectangleInt.notEqual(this.scratch, this.bounds)) {
                if (RectangleInt.isEqual(rect, this.bounds)) {
                    this.bounds.copyTo(this.scratch);
                } else {
                    // A write running from the tile's left edge to its right edge marks every row
                    // it touches as filled and drops that row's column list.
                    boolean fullWidth = rect.getLeftEdge() == this.bounds.getLeftEdge() && rect.getRight() == this.bounds.getRight();
                    int left = rect.getLeftEdge();
                    int right = rect.getRight();

                    for (int row = rect.getTopEdge(); row < rect.getBottom(); ++row) {
                        RegionSpan span = new RegionSpan();
                        if (this.spans.containsKey(row)) {
                            this.spans.get(row).copyTo(span);
                        }

                        int[] boundaries;
                        if (fullWidth) {
                            span.filled = true;
                            span.boundaries = null;
                        } else if (!span.filled) {
                            boundaries = span.boundaries;
                            int[] merged;
                            if (boundaries == null) {
                                merged = new int[]{left, right};
                            } else {
                                // boundaries holds sorted start,end pairs, so even slots are
                                // starts and odd slots are ends; the ~ turns a binarySearch miss
                                // into its insertion point.
                                int idx0 = Arrays.binarySearch(boundaries, left);
                                int idx1 = Arrays.binarySearch(boundaries, right);
                                if (idx0 < 0) {
                                    idx0 = ~idx0;
                                }

                                if (idx1 < 0) {
                                    idx1 = ~idx1;
                                }

                                // Example: boundaries {2,5,10,14} with left 4 and right 11 give
                                // idx0 1 and idx1 3. startIndex drops to 0 because 4 falls inside
                                // a range, r is max(14,11) = 14 and l is min(2,4) = 2. keepBefore
                                // and keepAfter are 0, so merged is {2,14}.
                                int endIndex = idx1;
                                if (idx1 < boundaries.length && idx1 % 2 == 0) {
                                    if (boundaries[endIndex] == right) {
                                        ++endIndex;
                                    } else if (endIndex > 0) {
                                        --endIndex;
                                    }
                                }

                                int startIndex = idx0;
                                if (idx0 < boundaries.length && idx0 % 2 != 0 && idx0 > 0) {
                                    --startIndex;
                                }

                                int r = right;
                                if (endIndex > 0 && endIndex < boundaries.length) {
                                    r = MathUtil.max(boundaries[endIndex], right);
                                }

                                int l = left;
                                if (startIndex < boundaries.length) {
                                    l = MathUtil.min(boundaries[startIndex], left);
                                }

                                // keepBefore and keepAfter count the entries kept unchanged on
                                // each side; the new pair l,r goes between them.
                                int keepBefore = 0;
                                if (startIndex > 0) {
                                    keepBefore = startIndex;
                                }

                                int keepAfter = 0;
                                if (endIndex < boundaries.length - 2) {
                                    keepAfter = boundaries.length - endIndex - 1;
                                } else if (endIndex == 0) {
                                    keepAfter = boundaries.length;
                                }

                                merged = new int[keepBefore + keepAfter + 2];
                                if (keepBefore > 0) {
                                    System.arraycopy(boundaries, 0, merged, 0, keepBefore);
                                }

                                if (keepAfter > 0) {
                                    System.arraycopy(boundaries, boundaries.length - keepAfter, merged, merged.length - keepAfter, keepAfter);
                                }

                                merged[keepBefore] = l;
                                merged[keepBefore + 1] = r;
                                // A single pair spanning the tile's full width becomes a filled
                                // row.
                                if (merged.length == 2 && merged[0] == this.bounds.getLeftEdge() && merged[1] == this.bounds.getRight()) {
                                    merged = null;
                                    span.filled = true;
                                }
                            }

                            span.boundaries = merged;
                        }

                        this.spans.set(row, span);
                    }

                }
            }
        }

        /**
         * Returns the recorded parts of rect, clipped to the tile. A fully written tile yields the
         * clipped rect itself; otherwise there is one rectangle per filled row or recorded range.
         * Rows without an entry add nothing, and a zero-area clip gives an empty list.
         */
        protected List<RectangleInt> collectRects(RectangleInt rect) {
            List<RectangleInt> result = new List<>();
            RectangleInt clipped = RectangleInt.intersect(rect, this.bounds);
            if (clipped.getWidth() > 0 && clipped.getHeight() > 0) {
                if (RectangleInt.isEqual(this.scratch, this.bounds)) {
                    result.addItem(clipped);
                } else {
                    int left = clipped.getLeftEdge();
                    int right = clipped.getRight();
                    int top = clipped.getTopEdge();
                    int bottom = clipped.getBottom();
                    int w = right - left;

                    for (int row = top; row < bottom; ++row) {
                        if (this.spans.containsKey(row)) {
                            RegionSpan sp = this.spans.get(row);
                            RectangleInt rect1;
                            if (sp.filled) {
                                rect1 = RectangleInt.intersect(new RectangleInt(left, row, w, 1), rect);
                                if (rect1.getWidth() > 0 && rect1.getHeight() > 0) {
                                    result.addItem(rect1);
                                }
                            } else {
                                int[] boundaries = sp.boundaries;

                                for (int k = 0; k < boundaries.length / 2; ++k) {
                                    rect1 = RectangleInt.intersect(RectangleInt.fromLTRB(boundaries[k * 2], row, boundaries[k * 2 + 1], row + 1), rect);
                                    if (rect1.getWidth() > 0 && rect1.getHeight() > 0) {
                                        result.addItem(rect1);
                                    }
                                }
                            }
                        }
                    }

                }
            }
            return result;
        }

        /**
         * When filled is true the whole row is recorded and boundaries is null; otherwise
         * boundaries holds sorted start,end pairs.
         */
        private static class RegionSpan extends SerializableBase {
            private boolean filled;
            private int[] boundaries;

            public static boolean sameSpan(RegionSpan a1, RegionSpan a2) {
                return a1.equals(a2);
            }

            /**
             * Shares the boundaries array instead of copying it, which holds up because
             * updateSpans only ever replaces that array.
             */
            public void copyTo(RegionSpan other) {
                other.filled = this.filled;
                other.boundaries = this.boundaries;
            }

            public RegionSpan copy() {
                RegionSpan result = new RegionSpan();
                this.copyTo(result);
                return result;
            }

            /**
             * Compares the flag and the array contents, not the array reference.
             */
            private boolean matches(RegionSpan other) {
                return other.filled == this.filled && ObjectUtils.arraysEqual(other.boundaries, this.boundaries);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof RegionSpan)) {
                    return false;
                } else {
                    return this.matches((RegionSpan) obj);
                }
            }

            @Override
            public int hashCode() {
                // Mixes a constant chosen by filled with the array's content hash, which keeps it
                // consistent with equals.
                return (this.filled ? -33554432 : -16777216) ^ (this.boundaries != null ? Arrays.hashCode(this.boundaries) : 0);
            }

            @Override
            public Object Clone() {
                return this.copy();
            }

            @Override
            public void CloneTo(Object obj) {
                this.copyTo((RegionSpan) obj);
            }
        }
    }

    /**
     * Stores the tile as packed rows in one color model, each row rounded up to whole bytes.
     * Example: 4 bits per pixel and width 5 give (20+7)/8 = 3 bytes per row.
     */
    private static class ByteTileBuffer extends RegionBase2 {
        private final byte[] data;
        private final ColorModel format;
        private final int rowBytes;

        public ByteTileBuffer(RectangleInt rect, ColorModel fmt) {
            super(rect);
            this.format = fmt;
            int stride = (fmt.getBitsPerPixel() * rect.getWidth() + 7) / 8;
            this.rowBytes = stride;
            this.data = new byte[stride * rect.getHeight()];
        }

        /**
         * Copies copyRect between two packed buffers, locating each row from that buffer's own
         * rectangle and stride. The bit phase comes from copyRect's left edge times bits per
         * pixel. Source bytes are not shifted, so both buffers are read at the same bit phase
         * within a byte.
         */
        private static void copyBitRows(byte[] target, int targetStride, RectangleInt targetRect, byte[] source, int sourceStride, RectangleInt sourceRect, RectangleInt copyRect, ColorModel model) {
            int bitsPerPixel = model.getBitsPerPixel();
            int copyBitStart = copyRect.getLeftEdge() * bitsPerPixel;
            int copyBitCount = copyRect.getWidth() * bitsPerPixel;
            int targetByteOffset = (copyRect.getLeftEdge() - targetRect.getLeftEdge()) * bitsPerPixel / 8;
            int targetIdx = (copyRect.getTopEdge() - targetRect.getTopEdge()) * targetStride + targetByteOffset;
            int sourceByteOffset = (copyRect.getLeftEdge() - sourceRect.getLeftEdge()) * bitsPerPixel / 8;
            int sourceIdx = (copyRect.getTopEdge() - sourceRect.getTopEdge()) * sourceStride + sourceByteOffset;
            for (int y = copyRect.getTopEdge(); y < copyRect.getBottom(); y++) {
                int srcPos = sourceIdx;
                int dstPos = targetIdx;
                int bitsInAcc = 0;
                long bitBuffer = 0L;
                int bitsToCopy = copyBitCount;
                int startOffset = copyBitStart % 8;
                if (startOffset != 0) {
                    // Merge the leading partial destination byte with the first source byte
                    byte dstValue = target[dstPos];
                    // Example: startOffset 4 gives mask1 0xF0, which keeps the destination's top 4
                    // bits and takes the low 4 from the source; the merged byte sits in the top 8
                    // bits of the accumulator.
                    int mask1 = ((1 << (8 - startOffset)) - 1) ^ 0xff;
                    int startValue = ((dstValue & 0xff) & mask1) | ((source[srcPos++] & 0xff) & (mask1 ^ 0xff));
                    bitBuffer = (long) startValue << 24;
                    bitsInAcc = 8;
                    bitsToCopy -= 8 - startOffset;
                }

                // Collect source bits in an accumulator and copy its whole bytes to the target
                while (bitsToCopy > 0) {
                    // Each new byte goes directly below the bits already held, counting down from
                    // bit 31.
                    bitBuffer |= ((long) (source[srcPos++] & 0xff) << (24 - bitsInAcc));
                    bitsToCopy -= 8;
                    bitsInAcc += 8;
                    // On the last byte, bits past the end of the row are taken off the count.
                    if (bitsToCopy < 0) {
                        bitsInAcc += bitsToCopy;
                    }

                    // Keep filling until the accumulator holds more than 24 bits or the row is done
                    if (bitsInAcc <= 24 && bitsToCopy > 0)
                        continue;

                    // Flush whole bytes from the accumulator
                    for (; bitsInAcc >= 8; bitsInAcc -= 8) {
                        target[dstPos++] = (byte) (bitBuffer >> 24);
                        bitBuffer = bitBuffer << 8;
                    }

                }

                // Now, if there are any more bits left, we need to merge them with existing values in target
                if (bitsInAcc > 0) {
                    // Example: 3 leftover bits give mask2 0x1F, so the top 3 bits come from the
                    // accumulator and the low 5 keep the target's value.
                    int mask2 = ((1 << (8 - bitsInAcc)) - 1);
                    target[dstPos] = (byte) (((bitBuffer >> 24) & (mask2 ^ 0xff)) |
                            ((target[dstPos] & 0xff) & mask2));
                }

                // Go to next line
                targetIdx += targetStride;
                sourceIdx += sourceStride;

            }
        }

        public ColorModel getFormat() {
            return this.format;
        }

        /**
         * Copies each recorded part of rect from the tile into bytes, whose layout starts at rect
         * with stride options.getDepth(); unrecorded pixels in bytes keep their values.
         */
        public void writeFromSource(byte[] bytes, RectangleInt rect, ImageCreateOptions options) {
            Iterator<RectangleInt> rector = this.collectRects(rect).iterator();

            try {
                while (rector.hasNext()) {
                    RectangleInt clip = (RectangleInt) rector.next();
                    copyBitRows(bytes, options.getDepth(), rect, this.data, this.rowBytes, this.getBounds(), clip, this.format);
                }
            } finally {
                if (TypeHelper.is(rector, Disposable.class)) {
                    ((Disposable) rector).dispose();
                }
            }

        }

        /**
         * Copies the part of bytes that falls inside the tile into it, reading bytes as laid out
         * over rect with the given stride, and marks that part recorded.
         */
        public void writeRegion(byte[] bytes, int stride, RectangleInt rect) {
            RectangleInt clipped = RectangleInt.intersect(this.getBounds(), rect);
            if (clipped.getWidth() > 0 && clipped.getHeight() > 0) {
                copyBitRows(this.data, this.rowBytes, this.getBounds(), bytes, stride, rect, clipped, this.format);
                this.updateSpans(clipped);
            }

        }
    }

    /**
     * Long values, row-major over the tile's bounds with a stride equal to its width.
     */
    private static class LongTileBuffer extends TileBufferBase {
        private final long[] values;

        public LongTileBuffer(RectangleInt rect) {
            super(rect);
            this.values = new long[rect.getWidth() * rect.getHeight()];
        }

        public void fillLongs(RectangleInt rect, long[] data) {
            this.copyFrom(rect, data, this.values);
        }

        public void blendLongs(RectangleInt rect, long[] data) {
            this.blendFrom(rect, data, this.values);
        }
    }

    /**
     * Int values, row-major over the tile's bounds with a stride equal to its width.
     */
    private static class IntTileBuffer extends TileBufferBase {
        private final int[] values;

        public IntTileBuffer(RectangleInt rect) {
            super(rect);
            this.values = new int[rect.getWidth() * rect.getHeight()];
        }

        /**
         * Row-by-row copy of copyRect between two row-major stream collections. Example: srcRect
         * at (10,20) with width 8 and copyRect at (12,21) start at source index 1*8+2 = 10.
         */
        private static void copyPixelRect(IntStreamCollection src, RectangleInt srcRect, IntStreamCollection dst, RectangleInt dstRect, RectangleInt copyRect) {
            int srcStride = srcRect.getWidth();
            int dstStride = dstRect.getWidth();
            int copyWidth = copyRect.getWidth();
            int srcIdx = (copyRect.getTopEdge() - srcRect.getTopEdge()) * srcRect.getWidth() + (copyRect.getLeftEdge() - srcRect.getLeftEdge());
            int dstIdx = (copyRect.getTopEdge() - dstRect.getTopEdge()) * dstRect.getWidth() + (copyRect.getLeftEdge() - dstRect.getLeftEdge());
            if (copyWidth > 0) {
                // rows is the bottom edge, not a count, because the loop starts at the top edge.
                int rows = copyRect.getBottom();

                for (int row = copyRect.getTopEdge(); row < rows; ++row) {
                    IntBuffer2.copy(src, srcIdx, dst, dstIdx, copyWidth);
                    srcIdx += srcStride;
                    dstIdx += dstStride;
                }
            }

        }

        public void fillInts(RectangleInt rect, int[] data) {
            this.copyFrom(rect, data, this.values);
        }

        /**
         * Writes, not reads: data laid out over rect is copied into the tile's values.
         */
        public final void fillPixels(RectangleInt rect, IntStreamCollection data) {
            this.copyPixels(rect, data, new IntArrayWrapper(this.values));
        }

        private void copyPixels(RectangleInt rect, IntStreamCollection src, IntStreamCollection dst) {
            RectangleInt clipped = RectangleInt.intersect(this.getBounds(), rect);
            if (clipped.getWidth() > 0 && clipped.getHeight() > 0) {
                copyPixelRect(src, rect, dst, this.getBounds(), clipped);
                this.updateSpans(clipped);
            }

        }
    }

    /**
     * Shared row copies for the array-backed tiles, where values is the tile's primitive array and
     * data is the caller's.
     */
    private abstract static class TileBufferBase extends RegionBase2 {
        public TileBufferBase(RectangleInt rect) {
            super(rect);
        }

        /**
         * System.arraycopy needs src and dst to be arrays of the same primitive type; a mismatch
         * throws ArrayStoreException.
         */
        private static void copyRect(Object src, RectangleInt srcRect, Object dst, RectangleInt dstRect, RectangleInt copyRect) {
            int srcStride = srcRect.getWidth();
            int dstStride = dstRect.getWidth();
            int copyWidth = copyRect.getWidth();
            int srcIdx = (copyRect.getTopEdge() - srcRect.getTopEdge()) * srcRect.getWidth() + (copyRect.getLeftEdge() - srcRect.getLeftEdge());
            int dstIdx = (copyRect.getTopEdge() - dstRect.getTopEdge()) * dstRect.getWidth() + (copyRect.getLeftEdge() - dstRect.getLeftEdge());
            if (copyWidth > 0) {
                int rows = copyRect.getBottom();

                for (int row = copyRect.getTopEdge(); row < rows; ++row) {
                    System.arraycopy(src, srcIdx, dst, dstIdx, copyWidth);
                    srcIdx += srcStride;
                    dstIdx += dstStride;
                }
            }

        }

        /**
         * Read direction: for each recorded part of rect, copies from values, laid out over the
         * tile, into data, laid out over rect.
         */
        protected void copyFrom(RectangleInt rect, Object data, Object values) {
            Iterator<RectangleInt> rector = this.collectRects(rect).iterator();

            try {
                while (rector.hasNext()) {
                    RectangleInt clip = (RectangleInt) rector.next();
                    copyRect(values, this.getBounds(), data, rect, clip);
                }
            } finally {
                if (TypeHelper.is(rector, Disposable.class))
                    ((Disposable) rector).dispose();
            }

        }

        /**
         * Write direction: copies the part of data that falls inside the tile into values and
         * marks it recorded; nothing happens when rect misses the tile.
         */
        protected void blendFrom(RectangleInt rect, Object data, Object values) {
            RectangleInt clipped = RectangleInt.intersect(this.getBounds(), rect);
            if (clipped.getWidth() > 0 && clipped.getHeight() > 0) {
                copyRect(data, rect, values, this.getBounds(), clipped);
                this.updateSpans(clipped);
            }

        }
    }
}
