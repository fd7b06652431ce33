package com.aspose.drawing.internal.fonts5;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonttable.HdmxTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.metrics.FontMetricsInfo;
import com.aspose.drawing.internal.fonts2.MetricFontProgram;
import com.aspose.drawing.internal.truetype.OS2Table;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Vertical metrics of one font in font units. Instances are built only through create.
 */
public class FontMetrics {
    private int unitsPerEm;
    private int ascent;
    private int descent;
    private int lineSpacing;

    private FontMetrics() {
    }

    /**
     * Reads metrics from a font file.
     *
     * @param font font definition
     * @return font metrics
     */
    public static FontMetrics create(FontDefinitionExt font) {
        FontMetrics metrics = new FontMetrics();

        // Types 0 and 2 are read from sfnt tables and type 1 through the fallback reader. Any
        // other type returns all metrics as zero.
        switch (font.getType()) {
            case 0:
            case 2:
                readSfntTables(font, metrics);
                break;

            case 1:
                readFallbackMetrics(font, metrics);
                break;
        }

        return metrics;
    }

    /**
     * Reads TTF/OTF metrics from the font file.
     *
     * @param font    font definition
     * @param metrics metrics to fill
     */
    private static void readSfntTables(FontDefinitionExt font, FontMetrics metrics) {
        FontReader reader = new FontReader(font.getFontFile().getData());
        try {
            TrueTypeFont file = TrueTypeFont.create();
            // The font may sit inside a larger buffer such as a collection, so reading starts at
            // its own offset.
            reader.seek(font.getFontFile().getOffset());

            // These five fields are the sfnt offset table header. The table count sets how many
            // 16-byte directory records follow.
            file.setOffsetTable(HdmxTable.create(reader.readUInt32(), // version
                    reader.readUInt16(),
                    reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));

            OS2Table os2table = null;

            short hheaAscender = 0, hheaDescender = 0, hheaLineGap = 0;
            // The count is masked to read it as unsigned 16-bit. Each record holds a tag,
            // checksum, offset and length.
            for (int i = 0; i < (file.getOffsetTable().getNumTables() & 0xffff); i++) {
                String tag = reader.readString(4);
                reader.readUInt32(); // checkSum
                long offset = reader.readUInt32();
                long length = reader.readUInt32();

                if (StringExtensions.compare(tag, "head", true) == 0) {
                    // Each table read jumps away and then restores the saved position, so the
                    // directory walk continues at the next record. Offsets are masked to stay
                    // unsigned 32-bit.
                    long temp = reader.getPosition();
                    // unitsPerEm lies 18 bytes into the head table
                    reader.seek((offset & 0xFFFFFFFFL) + 18 & 0xFFFFFFFFL);
                    metrics.setUnitsPerEm(reader.readUInt16() & 0xffff);
                    reader.seek(temp);
                }

                if (StringExtensions.compare(tag, "hhea", true) == 0) {
                    long temp = reader.getPosition();
                    reader.seek((offset & 0xFFFFFFFFL) + 4 & 0xFFFFFFFFL); // version
                    // = 4 bytes
                    hheaAscender = reader.readInt16();
                    hheaDescender = reader.readInt16();
                    hheaLineGap = reader.readInt16();
                    reader.seek(temp);
                }

                if (StringExtensions.compare(tag, "OS/2", true) == 0) {
                    long temp = reader.getPosition();
                    reader.seek(offset & 0xFFFFFFFFL);
                    os2table = new OS2Table(reader.readBytes((int) length));
                    reader.seek(temp);
                }
            }

            // Line spacing is ascender + |descender| + lineGap from hhea, e.g. 1900 + |-500| + 0 =
            // 2400. Without an hhea table all three parts stay 0.
            metrics.setLineSpacing(hheaAscender + MathUtil.abs(hheaDescender) + hheaLineGap);

            if (os2table != null) {
                // With the typo-metrics flag set, the OS/2 typo values are used; otherwise the win
                // values are read as signed 16-bit. Without an OS/2 table ascent and descent stay
                // 0.
                metrics.setAscent(os2table.usesTypoMetrics() ? (int) os2table.getSTypoAscender()
                        : (int) (short) os2table.getUsWinAscent());
                // Descent is kept as a positive distance, e.g. a typo descender of -500 is stored
                // as 500.
                metrics.setDescent(MathUtil.abs(os2table.usesTypoMetrics() ? os2table.getSTypoDescender()
                        : (short) os2table.getUsWinDescent()));
            }
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Reads Type1 metrics from the font file.
     *
     * @param font    font definition
     * @param metrics metrics to fill
     */
    private static void readFallbackMetrics(FontDefinitionExt font, FontMetrics metrics) {
        FontRecord rec = new FontRecord(font.getFontName(), font.getType(), font.getFontFile());
        FontMetricsInfo ftm = FontMetricsInfo.create(MetricFontProgram.create2(rec));
        metrics.setAscent(TypeHelper.toInt(ftm.getAscent()));
        metrics.setDescent(TypeHelper.toInt(ftm.getDescent()));
        metrics.setLineSpacing(TypeHelper.toInt(ftm.getLineSpacing()));
        // Units per em is taken as ascent + descent here, e.g. 800 + 200 = 1000.
        metrics.setUnitsPerEm(TypeHelper.toInt(ftm.getAscent() + ftm.getDescent()));
    }

    /**
     * Gets the size of this Font in font units.
     *
     * @return Int32 The size of em.
     */
    public final int getUnitsPerEm() {
        return unitsPerEm;
    }

    /**
     * Sets the size of this Font in font units.
     *
     * @param value Int32 The size of em.
     */
    private void setUnitsPerEm(int value) {
        unitsPerEm = value;
    }

    /**
     * Gets the font's ascent (offset from the baseline to the top of the font
     * character cell, expressed in FUnits).
     *
     * @return Int32 Font's ascent in FUnits.
     */
    public final int getAscent() {
        return ascent;
    }

    /**
     * Sets the font's ascent (offset from the baseline to the top of the font
     * character cell, expressed in FUnits).
     *
     * @param value Int32 Font's ascent in FUnits.
     */
    private void setAscent(int value) {
        ascent = value;
    }

    /**
     * Gets the font's descent (offset from the baseline to the bottom of the
     * font character cell, expressed in FUnits).
     *
     * @return Int32 Font's descent in FUnits.
     */
    public final int getDescent() {
        return descent;
    }

    /**
     * Sets the font's descent (offset from the baseline to the bottom of the
     * font character cell, expressed in FUnits).
     *
     * @param value Int32 Font's descent in FUnits.
     */
    private void setDescent(int value) {
        descent = value;
    }

    /**
     * Gets the font's line spacing (the vertical distance between the baselines
     * of two consecutive lines expressed in FUnits).
     *
     * @return Int32 Font's linespacing in FUnits.
     */
    public final int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Sets the font's line spacing (the vertical distance between the baselines
     * of two consecutive lines expressed in FUnits).
     *
     * @param value Int32 Font's linespacing in FUnits.
     */
    private void setLineSpacing(int value) {
        lineSpacing = value;
    }
}
