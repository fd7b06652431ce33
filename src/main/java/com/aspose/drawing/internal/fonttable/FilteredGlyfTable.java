/*
 * Exposes only the glyphs in a filter's glyph set over an existing font's glyf data. The set comes
 * from filter.getReadWriteLock(). hasGlyph and getGlyph check the set, then delegate to the glyf
 * table of the reader's font. serialize copies the bytes of just those glyphs, in ascending glyph
 * order, into one new table. setFilter has to run before any of these three methods, since each of
 * them dereferences filter.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.truetype2.ManagedFont;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

/**
 * A filtered glyf table.
 */
public class FilteredGlyfTable extends GlyfTable {
    /**
     * The filter.
     */
    private ManagedFont filter;

    /**
     * Initializes a new instance of the {@link FilteredGlyfTable} class.
     *
     * @param glyf The glyf.
     */
    FilteredGlyfTable(GlyfTable glyf) {
        // Only the source table's reader is kept. Offset, length and stored checksum are zero
        // because serialize here does not use them. getFont returns the reader's font, whose loca
        // and glyf tables supply every offset below.
        super(glyf.getReader(), 0, 0, 0);
    }

    /**
     * Sets a filter
     */
    public final void setFilter(ManagedFont value) {
        filter = value;
    }

    /**
     * Check if glyphindex exists in this table.
     * @param glyphIndex Glyphindex
     */
    @Override
    public boolean hasGlyph(int glyphIndex) {
        // A glyph outside the filter set reports false even when the underlying font has it.
        if (filter.getReadWriteLock().contains(glyphIndex)) {
            return getReader().getTransform().getGlyfTable().hasGlyph(glyphIndex);
        }

        return false;
    }

    /**
     * Get glyph object for given index.
     *
     * @param glyphIndex The glyph index. Used as identification or key.
     */
    @Override
    public GlyphOutline getGlyph(int glyphIndex, FontSpec fontSpec) {
            // Glyphs outside the set yield null, so callers must check the result before using the
            // outline.
            if (filter.getReadWriteLock().contains(glyphIndex)) {
                return getReader().getTransform().getGlyfTable().getGlyph(glyphIndex, fontSpec);
            }

        return null;
    }

    /**
     * Serialize the specified output.
     */
    @Override
    public void serialize(byte[][] output, long[] outputLength, long[] checksumOut) {
        FontReader input = new FontReader(getReader().getRootGlyph());
        try {
            outputLength[0] = 0;
            {
                // Totals end minus start from the unfiltered loca offsets for every index in the
                // filter set, masked to unsigned 32 bits. For example, glyphs spanning 100..160
                // and 300..340 add 60 + 40 = 100.
                Iterator iterator = filter.getReadWriteLock().iterator();
                try {
                    while (iterator.hasNext()) {
                        int glyphIndex = TypeHelper.unbox(iterator.next(), int.class).intValue();
                        long start = getFont().getLocaTable().getOffsets().get(glyphIndex);
                        long end = getFont().getLocaTable().getOffsets().get(glyphIndex + 1);
                        outputLength[0] = (outputLength[0] & 0xffffffffL)
                                + (MathUtil.toUInt32((end & 0xffffffffL) - (start & 0xffffffffL) & 0xffffffffL) & 0xffffffffL)
                                & 0xffffffffL;
                    }
                }
                finally
                {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }

            MemoryStream stream = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(stream, true);
                try {
                    // Glyph bytes pass through this 256-byte buffer, so a 600-byte glyph is copied
                    // as reads of 256, 256 and 88 bytes.
                    byte[] data = new byte[256];

                    // Walks every loca index in ascending order rather than iterating the set, so
                    // the output keeps glyph order regardless of the set's iteration order.
                    for (int glyph = 0; glyph < getFont().getLocaTable().getOffsets().size(); glyph++) {
                        if (filter.getReadWriteLock().contains(glyph)) {
                            long start = getFont().getLocaTable().getOffsets().get(glyph);
                            long end = getFont().getLocaTable().getOffsets().get(glyph + 1);
                            // Seeks to the glyf table's offset plus the glyph's start within it,
                            // both treated as unsigned 32-bit values.
                            input.seek((getFont().getGlyfTable().getOffset() & 0xffffffffL) + (start & 0xffffffffL) & 0xffffffffL);
                            long length = MathUtil.toUInt32((end & 0xffffffffL) - (start & 0xffffffffL) & 0xffffffffL) & 0xffffffffL;
                            // The result is unused; the call only evaluates the filtered font's loca offsets.
                            filter.getTtfFont().getLocaTable().getOffsets().get(glyph);
                            long remaining = length;
                            while (remaining > 0) {
                                int count = (int) Math.min(remaining, (long) data.length);
                                input.read(count, data, 0);
                                writer.write(data, count);
                                remaining -= count;
                            }
                        }
                    }
                    // Records the written length, pads to a multiple of four and computes the
                    // checksum over the padded bytes.
                    finishWrite(writer, stream, output, outputLength, checksumOut);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } finally {
            if (input != null) {
                input.dispose();
            }
        }
    }
}
