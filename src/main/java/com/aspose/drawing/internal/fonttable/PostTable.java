package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.cff.GlyphNames;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.glyphsources.GlyphSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The PostScript table ('post'): the glyph names. Format 1 names the glyphs in the order of the 258
 * standard Macintosh glyphs, format 2 gives each glyph an index into those names or into the
 * table's own Pascal strings (index 258 onwards), and format 3 has no names.
 */
public class PostTable extends FontTable {
    public static final String TAG = "post";

    /**
     * The number of standard Macintosh glyph names.
     */
    private static final int STANDARD_NAMES = 258;

    private float format = 3.0f;

    private short underlinePosition;

    private short underlineThickness;

    private int[] nameIndexes = new int[0];

    private final List<String> names = new ArrayList<String>();

    PostTable(TrueTypeFont font, Font2 input) {
        super(font, input);
    }

    PostTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public static PostTable create(TrueTypeFont font, Font2 input) {
        return new PostTable(font, input);
    }

    public static PostTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new PostTable(reader, storedChecksum, offset, length);
    }

    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);
        if (reader == null) {
            return;
        }
        long start = getOffset() & 0xFFFFFFFFL;
        reader.seek(start);
        format = reader.readFixed();
        // italicAngle (skipped), underlinePosition, underlineThickness; isFixedPitch and the four
        // memory fields are skipped
        reader.seek(start + 8);
        underlinePosition = reader.readInt16();
        underlineThickness = reader.readInt16();
        reader.seek(start + 32);
        if (format == 2.0f) {
            int count = reader.readUInt16();
            nameIndexes = new int[count];
            for (int i = 0; i < count; i++) {
                nameIndexes[i] = reader.readUInt16();
            }
            long end = start + (getLength() & 0xFFFFFFFFL);
            while (reader.getPosition() < end) {
                byte[] chars = reader.readBytes(reader.readByte() & 0xFF);
                names.add(new String(chars, StandardCharsets.ISO_8859_1));
            }
        }
    }

    /**
     * Gets the suggested distance of the top of the underline from the baseline, in font units.
     */
    public final short getUnderlinePosition() {
        return underlinePosition;
    }

    /**
     * Gets the suggested underline thickness, in font units.
     */
    public final short getUnderlineThickness() {
        return underlineThickness;
    }

    /**
     * Gets the name of a glyph.
     *
     * @param glyphId The glyph index.
     * @return The name, or null when the table names no such glyph.
     */
    public final String getGlyphName(int glyphId) {
        ensureLoaded();
        if (format == 1.0f) {
            return glyphId >= 0 && glyphId < STANDARD_NAMES ? GlyphNames.getInstance().getName(glyphId) : null;
        }
        if (format != 2.0f || glyphId < 0 || glyphId >= nameIndexes.length) {
            return null;
        }
        int index = nameIndexes[glyphId];
        if (index < STANDARD_NAMES) {
            return GlyphNames.getInstance().getName(index);
        }
        return index - STANDARD_NAMES < names.size() ? names.get(index - STANDARD_NAMES) : null;
    }

    /**
     * Gets the index of the glyph with a name.
     *
     * @param name The glyph name.
     * @return The first glyph with that name, or 0, the missing glyph, when none has it.
     */
    public final int getGlyphId(String name) {
        ensureLoaded();
        int count = format == 1.0f ? STANDARD_NAMES : nameIndexes.length;
        for (int i = 0; i < count; i++) {
            if (name.equals(getGlyphName(i))) {
                return i;
            }
        }
        return 0;
    }
}
