/*
 * Reads horizontal metrics sequentially from the reader's current position: numberOfHMetrics
 * metric pairs, then one 16-bit left side bearing for each remaining glyph. getHMetric answers
 * per-glyph lookups from those two arrays and extends the last pair to glyphs beyond it.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.uri.SystemArray;

public class HmtxTable {
    /**
     * One or more entries in the hMetrics array.
     */
    public IndexPair[] hMetrics;

    /**
     * Left side bearings for glyphs beyond those covered by the hMetrics array.
     */
    public short[] leftSideBearings;

    static {
        // Registers an IndexPair factory with TypeHelper, whose type lookup the constructor uses
        // to create its typed array.
        TypeHelper.registerProvider(IndexPair.class, new Provider() {
            public IndexPair create() {
                return new IndexPair();
            }

            @Override
            public Object provide() {
                return create();
            }
        });
    }

    public HmtxTable(EndianReader reader, int numberOfHMetrics, int numGlyphs) {
        hMetrics = (IndexPair[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.getType(IndexPair.class), numberOfHMetrics));
        for (int i = 0; i < hMetrics.length; i++) {
            hMetrics[i] = new IndexPair(reader);
        }
        // Math.max avoids a negative size when pairs outnumber glyphs; 10 glyphs with 8 pairs read
        // 2 bearings.
        leftSideBearings = new short[Math.max(0, numGlyphs - numberOfHMetrics)];
        for (int i = 0; i < leftSideBearings.length; i++) {
            leftSideBearings[i] = reader.readInt16();
        }
    }

    public final IndexPair getHMetric(int glyphIndex) {
        if (glyphIndex >= 0 && glyphIndex < hMetrics.length) {
            return hMetrics[glyphIndex];
        } else if (hMetrics.length == 0 || glyphIndex < 0) {
            // A negative index, or a table with no pairs, gets a default pair.
            return new IndexPair();
        } else {
            // Later glyphs reuse the last pair's glyphIndex with their own bearing: with 3 pairs
            // and 2 bearings, glyph 4 takes leftSideBearings[1] and glyph 6 gets 0.
            IndexPair lastHmetric = hMetrics[hMetrics.length - 1];
            return new IndexPair(lastHmetric.glyphIndex, (glyphIndex - hMetrics.length < leftSideBearings.length) ? leftSideBearings[glyphIndex - hMetrics.length] : (short) 0);
        }
    }
}
