/*
 * Finds the palette index nearest to an ARGB colour. The constructor rejects a null or empty
 * palette, chooses an alpha-aware search if any entry is not fully opaque and an RGB-only search
 * otherwise, then builds that search's tree. find and the lookup field both delegate to it. Each
 * tree node keeps every palette entry whose colour bits lead through it. A query follows its own
 * bits as deep as nodes exist, then scans that node's entries by colour distance.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.collections.IntMap;
import com.aspose.drawing.internal.encoding2.IntList;

import java.util.Iterator;

public class PaletteQuantizer {
    public IndexLookup lookup;
    private final ColorLookup quantizer;

    public PaletteQuantizer(int[] palette) {
        if (palette == null) {
            throw new ArgumentNullException("entries");
        }
        if (palette.length == 0) {
            throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
        }
        boolean hasAlpha = false;
        // argb holds the palette length and argb2 the scan position.
        int argb = palette.length;
        int argb2 = 0;
        while (true) {
            if (argb2 >= argb) {
                break;
            }
            int entry = palette[argb2];
            // This is true only when the top byte is 0xFF (alpha 255), and the first entry with
            // any other alpha ends the scan.
            if ((entry & ~0xffffff) == -16777216) {
                argb2++;
            } else {
                hasAlpha = true;
                break;
            }
        }
        if (hasAlpha) {
            this.quantizer = new AlphaQuantizer();
        } else {
            this.quantizer = new RgbQuantizer();
        }
        // Exposes the same nearest-colour search through the IndexLookup interface.
        this.lookup = new IndexLookup() {
            @Override
            public int lookup(int entry2) {
                return PaletteQuantizer.this.quantizer.findNearest(entry2);
            }
        };
        this.quantizer.build(palette);
    }

    /**
     * Always returns a palette index. The root holds every entry and each existing node holds at
     * least the entry that created it, so the scanned set is never empty. The first distance, at
     * most 765, always beats the starting value of 1024.
     */
    public int find(int sourceArgb) {
        return this.quantizer.findNearest(sourceArgb);
    }

    /**
     * Tree search that also splits on the alpha bit, giving 16 children per node.
     */
    private static class AlphaQuantizer implements ColorLookup {

        private final OctreeNode root = new OctreeNode();

        public AlphaQuantizer() {
        }

        @Override
        public final void build(int[] palette) {
            for (int c = 0; c < palette.length; c++) {
                this.root.add(palette[c], c, 0);
            }
        }

        @Override
        public final int findNearest(int sourceArgb) {
            int tS = (sourceArgb >> 24) & 255;
            int tR = (sourceArgb >> 16) & 255;
            int tG = (sourceArgb >> 8) & 255;
            int tB = sourceArgb & 255;
            IntMap slot = this.root.collect(sourceArgb, 0);
            // A fully transparent query returns the first entry in the reached node whose alpha is
            // also 0, without comparing colours. If there is no such entry, the colour search
            // below runs.
            if (tS == 0) {
                Iterator<IntMap.Entry> it = slot.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    IntMap.Entry entry = it.next();
                    if (((entry.getValue() >> 24) & 255) == 0) {
                        return entry.getKey();
                    }
                }
            }
            int found = -1;
            int tD = 1024;
            IntList list = new IntList(slot.getCount());
            Iterator<IntMap.Entry> it2 = slot.iterator();
            while (it2.hasNext()) {
                IntMap.Entry entry2 = it2.next();
                int value = entry2.getValue();
                // Manhattan distance over red, green and blue only; alpha is weighed only when
                // distances tie.
                int dist = MathUtilRef.abs(tR - ((value >> 16) & 255)) + MathUtilRef.abs(tG - ((value >> 8) & 255)) + MathUtilRef.abs(tB - (value & 255));
                if (dist < tD) {
                    tD = dist;
                    found = entry2.getKey();
                    list.clear();
                    list.add(entry2.getKey());
                } else if (dist == tD) {
                    list.add(entry2.getKey());
                }
            }
            int count = list.getCount();
            // several entries are equally close in color: prefer the closest alpha
            if (count > 1) {
                // Among tied entries the smallest alpha difference wins. Because the test is
                // strict, a further tie keeps the entry listed earlier.
                int alphaDistance = 1024;
                for (int c = 0; c < count; c++) {
                    int slotIndex = list.getItem(c);
                    int dist2 = MathUtilRef.abs(tS - ((slot.get(slotIndex) >> 24) & 255));
                    if (dist2 < alphaDistance) {
                        alphaDistance = dist2;
                        found = slotIndex;
                    }
                }
            }
            return found;
        }

        private static class OctreeNode {

            /**
             * Byte.MIN_VALUE masked with 255 is 128, so level 0 tests the top bit of each channel
             * and level 7 the lowest.
             */
            private static final byte[] masks = {Byte.MIN_VALUE, 64, 32, 16, 8, 4, 2, 1};

            private final IntMap entries;

            private final OctreeNode[] children = new OctreeNode[16];

            public OctreeNode() {
                this.entries = new IntMap();
            }

            /**
             * Every node on the path from the root down to level 8 records the entry. The level-8
             * node gets no children.
             */
            public final void add(int argb, int index, int level) {
                this.entries.put(index, argb);
                if (level < 8) {
                    int noteIndex = childIndex(argb, level);
                    if (this.children[noteIndex] == null) {
                        this.children[noteIndex] = new OctreeNode();
                    }
                    this.children[noteIndex].add(argb, index, level + 1);
                }
            }

            /**
             * Descends along the query's bits while a child exists, and returns the entry map of
             * the deepest node reached. Those are the palette entries sharing the query's bits on
             * the most leading levels. The node's own map is returned, not a copy.
             */
            public final IntMap collect(int argb, int level) {
                IntMap slot = this.entries;
                if (level < 8) {
                    int noteIndex = childIndex(argb, level);
                    if (this.children[noteIndex] != null) {
                        slot = this.children[noteIndex].collect(argb, level + 1);
                    }
                }
                return slot;
            }

            /**
             * Sets 8 for alpha, 4 for red, 2 for green and 1 for blue when that channel has the
             * level's bit. At level 0, 0xFF800000 gives 8|4 = 12.
             */
            private static int childIndex(int argb, int level) {
                int mask = masks[level] & 255;
                return (((argb >> 24) & mask) == mask ? 8 : 0) | 0 | (((argb >> 16) & mask) == mask ? 4 : 0) | (((argb >> 8) & mask) == mask ? 2 : 0) | ((argb & mask) == mask ? 1 : 0);
            }
        }
    }

    /**
     * RGB-only tree search with 8 children per node, used when every palette entry has alpha 255.
     */
    private static class RgbQuantizer implements ColorLookup {

        private final RgbNode root = new RgbNode();

        public RgbQuantizer() {
        }

        @Override
        public void build(int[] palette) {
            for (int c = 0; c < palette.length; c++) {
                this.root.add(palette[c], c, 0);
            }
        }

        @Override
        public int findNearest(int sourceArgb) {
            int tR = (sourceArgb >> 16) & 255;
            int tG = (sourceArgb >> 8) & 255;
            int tB = sourceArgb & 255;
            int tA = (sourceArgb >> 24) & 255;
            // A transparent query is searched as opaque black. A partly transparent one has each
            // channel combined with alpha through PremultiplyFilter.multiplyChannel and is rebuilt
            // as opaque, so both the tree walk and the distance use the adjusted channels.
            if (tA == 0) {
                tR = 0;
                tG = 0;
                tB = 0;
                sourceArgb = -16777216;
            } else if (tA < 255) {
                tR = PremultiplyFilter.multiplyChannel(tR, tA);
                tG = PremultiplyFilter.multiplyChannel(tG, tA);
                tB = PremultiplyFilter.multiplyChannel(tB, tA);
                sourceArgb = 0xff000000 | (tR << 16) | (tG << 8) | tB;
            }
            IntMap slot = this.root.collect(sourceArgb, 0);
            int found = -1;
            int tD = 1024;
            Iterator<IntMap.Entry> it = slot.iterator();
            while (it.hasNext()) {
                IntMap.Entry entry = it.next();
                int value = entry.getValue();
                int dist = MathUtilRef.abs(tR - ((value >> 16) & 255)) + MathUtilRef.abs(tG - ((value >> 8) & 255)) + MathUtilRef.abs(tB - (value & 255));
                // The strict comparison keeps the first entry met among equal distances, in the
                // map's iteration order.
                if (dist < tD) {
                    tD = dist;
                    found = entry.getKey();
                }
            }
            return found;
        }

        private static class RgbNode {

            private static final int[] masks = {128, 64, 32, 16, 8, 4, 2, 1};

            private final IntMap entries;

            private final RgbNode[] children = new RgbNode[8];

            public RgbNode() {
                this.entries = new IntMap();
            }

            public void add(int argb, int index, int level) {
                this.entries.put(index, argb);
                if (level < 8) {
                    int mask = masks[level] & 255;
                    // Same bit test as the alpha tree without the alpha bit. At level 0, red 0xC0
                    // has bit 128 set and gives index 4.
                    int noteIndex = ((((argb >> 16) & mask) == mask ? 4 : 0) | 0 | (((argb >> 8) & mask) == mask ? 2 : 0)) | ((argb & mask) == mask ? 1 : 0);
                    if (this.children[noteIndex] == null) {
                        this.children[noteIndex] = new RgbNode();
                    }
                    this.children[noteIndex].add(argb, index, level + 1);
                }
            }

            public IntMap collect(int argb, int level) {
                IntMap slot = this.entries;
                if (level < 8) {
                    int mask = masks[level] & 255;
                    int noteIndex = ((((argb >> 16) & mask) == mask ? 4 : 0) | 0 | (((argb >> 8) & mask) == mask ? 2 : 0)) | ((argb & mask) == mask ? 1 : 0);
                    if (this.children[noteIndex] != null) {
                        slot = this.children[noteIndex].collect(argb, level + 1);
                    }
                }
                return slot;
            }
        }
    }

    private static final class MathUtilRef {
        private MathUtilRef() {
        }

        static int abs(int value) {
            return com.aspose.drawing.internal.uri.MathUtil.abs(value);
        }
    }

    /**
     * Implemented by both tree searches. build must run before findNearest, which returns a
     * palette index.
     */
    private interface ColorLookup {
        void build(int[] palette);

        int findNearest(int argb);
    }
}
