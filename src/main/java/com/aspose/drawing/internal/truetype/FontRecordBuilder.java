/*
 * Turns a FontRecord into a TtfFont, and prepare picks one of four paths from the record's type
 * and its tables' extension. TrueType-like data gets a GlyphSource, and readTables loads the table
 * directory and the known tables into the shared TrueTypeFont; EOT and fntdata data is first
 * rewritten into plain TrueType bytes in memory. Records of the truetype2 TrueTypeFont type are
 * rebuilt glyph by glyph, saved with FontSaver and reparsed with Font2.fromSource. The fields hold
 * per-call state that prepare sets and the later steps read.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.fonts4.BooleanFlag;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.MergedGlyphData;
import com.aspose.drawing.internal.errors.DrawingException;
import com.aspose.drawing.internal.errors2.StateException;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.fontparsing.FontParser;
import com.aspose.drawing.internal.fontengine.FontSaver;
import com.aspose.drawing.internal.fontio.GlyphOutlineBuilder;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.internal.fonterrors.FontLoadException;
import com.aspose.drawing.internal.exceptions.LimitException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.glyphsources.CachedGlyphSource;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.truetype.TrueTypeFile;
import com.aspose.drawing.internal.fonttable.FontTable;
import com.aspose.drawing.internal.fonttable.GlyfTable;
import com.aspose.drawing.internal.fonttable.HdmxTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

/**
 * Builds a TtfFont from a FontRecord. PCL fonts are turned into glyphs, written out as
 * TrueType bytes and reloaded from those bytes.
 */
public class FontRecordBuilder extends FontParser {
    /**
     * Set by parse; prepare replaces it with an in-memory ttf record when the source is eot or
     * fntdata.
     */
    private FontRecord record;
    /**
     * The result of parse; on both truetype2 paths it is replaced at the end by a font reloaded
     * from the saved bytes.
     */
    private TtfFont font;
    /**
     * Source that readTables reads from; prepare does not assign it on the PCL_BITMAP path, which
     * never reads tables.
     */
    private GlyphSource glyphSource;
    /**
     * Passed to TtfFont.create and to the glyph sources in prepare, then filled by readTables; it
     * is created once per builder and not reset between parse calls.
     */
    private TrueTypeFont ttf = TrueTypeFont.create();
    /**
     * Chosen by prepare and used by parse to pick the steps; prepare resets it to TTF on each
     * call.
     */
    private int mode = SourceKind.TTF;

    /**
     * Integer codes for the four source kinds, registered with the Enum helper so each carries a
     * name.
     */
    private static final class SourceKind extends com.aspose.drawing.system.Enum {
        public static final int TTF = 0;
        public static final int EOT = 1;
        public static final int PCL_TRUE_TYPE = 2;
        public static final int PCL_BITMAP = 3;

        static {
            com.aspose.drawing.system.Enum.register(new Constants());
        }

        private static final class Constants extends com.aspose.drawing.system.Enum.SimpleEnum {
            Constants() {
                super(SourceKind.class, Integer.class);
                addConstant("TTF", 0L);
                addConstant("EOT", 1L);
                addConstant("PCLTrueType", 2L);
                addConstant("PCLBitmap", 3L);
            }
        }
    }

    /**
     * Runs prepare, then the steps for the chosen mode: TTF and EOT only read tables,
     * PCL_TRUE_TYPE reads tables and then rebuilds the font, and PCL_BITMAP only builds outlines.
     * An EndOfStreamException is swallowed when the error mode is 1, and the font built so far is
     * returned. DrawingException passes through unchanged, and any other runtime exception is
     * wrapped in LimitException.
     */
    @Override
    public Font2 parse(FontRecord record) {
        try {
            this.record = record;

            prepare();

            switch (mode) {
                case SourceKind.TTF:
                    readTables();
                    break;
                case SourceKind.EOT:
                    readTables();
                    break;
                case SourceKind.PCL_TRUE_TYPE:
                    readTables();
                    buildTrueType();
                    break;
                case SourceKind.PCL_BITMAP:
                    buildGlyphOutlines();
                    break;
                default:
                    break;
            }

        } catch (EndOfStreamException x) {
            if (FontSettings.getInstance().getErrorMode() != 1)
                throw new LimitException("Unexpected font parsing exception", x);
        } catch (DrawingException ex) {
            throw (ex);
        } catch (RuntimeException v) {
            throw new LimitException("Unexpected font parsing exception", v);
        }

        return font;
    }

    /**
     * Chooses the mode and creates font and glyphSource. For a truetype2 TrueTypeFont record,
     * BitmapGlyph metrics select PCL_TRUE_TYPE and any other metrics select PCL_BITMAP. For other
     * records the extension is taken from the tables, and only ttf, ttc, otf, eot or fntdata data
     * gets past the null check on fontTable.
     */
    private void prepare() {
        if (record == null)
            throw new StateException("Font creation error. Could not find the font.");

        mode = SourceKind.TTF;

        if (TypeHelper.isInstance(record, com.aspose.drawing.internal.truetype2.TrueTypeFont.class)) {
            if (TypeHelper.isInstance(((com.aspose.drawing.internal.truetype2.TrueTypeFont) record).getMetrics(), com.aspose.drawing.internal.truetype2.TrueTypeFont.BitmapGlyph.class)) {
                // The font is built over the record itself, and the cached glyph source serves the
                // record's glyphs to it.
                font = TtfFont.create(record, ttf);
                glyphSource = new CachedGlyphSource((com.aspose.drawing.internal.truetype2.TrueTypeFont) record, font, ttf);
                mode = SourceKind.PCL_TRUE_TYPE;
            } else {
                // The bitmap path starts from an empty font, which buildGlyphOutlines fills.
                font = TtfFont.createEmpty();
                mode = SourceKind.PCL_BITMAP;
            }
        } else {
            String ext = null;
            FontFileRef table = null;
            FontFileRef fontTable = null;

            // With exactly one table and no declared style, that table is used whatever it holds;
            // ext stays null when its stream is not a FileFontSource, and it then falls back to
            // ttf below.
            if (record.getTables().length == 1 && record.getTables()[0].getStyle() == null) {
                // No declared extension: take it from the file path, if there is one
                FileFontSource fileSource = TypeHelper.as(record.getTables()[0].getStream(), FileFontSource.class);
                if (fileSource != null)
                    ext = StringFormatter.trimChars(StringFormatter.toLower(PathHelper.getExtension(fileSource.getPath())), new char[]{'.'});
                table = record.getTables()[0];
            } else {
                // Scans from the last table down and assigns on every match, so the lowest-index
                // table with a known style wins; e.g. styles [ttf, eot] end with the ttf table
                // selected.
                for (int i = record.getTables().length - 1; i >= 0; --i) {
                    if (StringFormatter.equalsIgnoreCase(record.getTables()[i].getStyle(), FontExtensions.ttfExtension()) ||
                            StringFormatter.equalsIgnoreCase(record.getTables()[i].getStyle(), FontExtensions.ttcExtension()) ||
                            StringFormatter.equalsIgnoreCase(record.getTables()[i].getStyle(), FontExtensions.otfExtension()) ||
                            StringFormatter.equalsIgnoreCase(record.getTables()[i].getStyle(), FontExtensions.eotExtension()) ||
                            StringFormatter.equalsIgnoreCase(record.getTables()[i].getStyle(), FontExtensions.fntdataExtension())) {
                        ext = record.getTables()[i].getStyle();
                        table = record.getTables()[i];
                    }
                }
            }

            // A missing extension is treated as TrueType.
            if (StringFormatter.isNullOrEmpty(ext)) ext = FontExtensions.ttfExtension();

            if (table != null) {
                if (!StringFormatter.equalsIgnoreCase(ext, FontExtensions.ttfExtension()) &&
                        !StringFormatter.equalsIgnoreCase(ext, FontExtensions.ttcExtension()) &&
                        !StringFormatter.equalsIgnoreCase(ext, FontExtensions.otfExtension())) {
                    if (StringFormatter.equalsIgnoreCase(ext, FontExtensions.eotExtension()) || StringFormatter.equalsIgnoreCase(ext, FontExtensions.fntdataExtension())) {
                        mode = SourceKind.EOT;
                        // Convert the embedded font into a plain TrueType font in memory
                        Stream stream = table.getStream().getStream();
                        try {
                            MemoryStream ms = new MemoryStream();
                            try {
                                // The record is replaced by a single-table record over the
                                // converted bytes, so the font and glyph source below work on
                                // memory, and the original stream is disposed in the finally
                                // block.
                                new TrueTypeFile(stream).writeTo(ms);
                                ms.close();
                                record = new FontRecord(0, "ttf", new BytesFontSource(ms.toArray()));
                                fontTable = record.getTables()[0];
                            } finally {
                                if (ms != null)
                                    ms.dispose();
                            }
                        } finally {
                            if (stream != null)
                                stream.dispose();
                        }
                    }
                } else {
                    // ttf, ttc and otf tables are used as they are.
                    fontTable = table;
                }
            }

            // Also reached when no table matched, or when the extension was neither a plain nor an
            // embedded TrueType kind.
            if (fontTable == null)
                throw new FontLoadException("could not load font");

            // Created over the possibly replaced record, so the font and the glyph source share
            // the converted data.
            font = TtfFont.create(record, ttf);
            glyphSource = new GlyphSource(fontTable, font, ttf);
        }
    }

    /**
     * Copies names from the truetype2 record onto font and attaches a GlyfTable fed by the cached
     * glyph source. It then builds a subset font with one glyph per entry of getByPlatformId, and
     * each glyph gets the entry's table id as its character code. The subset is saved with
     * FontSaver, and the reloaded font replaces font; when record is not of that type, nothing
     * changes.
     */
    private void buildTrueType() {
        com.aspose.drawing.internal.truetype2.TrueTypeFont source = TypeHelper.as(record, com.aspose.drawing.internal.truetype2.TrueTypeFont.class);
        if (source != null) {
            font.setFullName(source.getMetrics().getName());
            font.setNames(new LocaleNames(source.getFamily()));
            font.setSubfamilyName(source.getMetrics().getName());
            font.getTtfFont().setGlyfTable(GlyfTable.create(glyphSource, 0, 0, 0));

            // newFont receives the glyphs below, while font still supplies them through getGlyph.
            TtfFont newFont = (TtfFont) Font2.createSubset(0, font, new BooleanFlag(false));
            newFont.setFullName(source.getMetrics().getName());
            newFont.setNames(new LocaleNames(source.getMetrics().getName()));

            int i = 0;
            {
                Iterator iterator = source.getByPlatformId().keys().iterator();
                try {
                    while (iterator.hasNext()) {
                        int glyphIndex = TypeHelper.castTo(iterator.next(), int.class);
                        ++i;
                        com.aspose.drawing.internal.truetype2.TrueTypeFont.TableRef ref = (com.aspose.drawing.internal.truetype2.TrueTypeFont.TableRef) source.getByPlatformId().get(glyphIndex);
                        GlyphOutline outline = font.getGlyph(new com.aspose.drawing.internal.fonts4.GlyphIndex(glyphIndex), new FontSpec());
                        // Merged glyph data is copied, so setOffsetX and addGlyph act on a
                        // separate object, not the one font returned.
                        if (TypeHelper.isInstance(outline, MergedGlyphData.class))
                            outline = ((MergedGlyphData) outline).copy();
                        // Without an hmtx table, the horizontal offset is taken from the entry's
                        // flags.
                        if (font.getTtfFont().getHmtxTable() == null)
                            outline.setOffsetX(ref.getFlags());
                        int glyph = newFont.addGlyph(outline);
                        // The char cast keeps only the low 16 bits of the table id; e.g. 0x10041
                        // maps to 0x0041.
                        newFont.getCharacterMap().setCharCode(glyph, (char) ref.getTableId());
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                        ((Disposable)iterator).dispose();
                }
            }
            // Saving and reloading makes the returned font a full parse of the generated TrueType
            // data.
            MemoryStream stream = new MemoryStream();
            byte[] data;
            try {
                FontSaver.create(newFont, stream).write();
                stream.close();
                data = stream.toArray();
            } finally {
                if (stream != null)
                    stream.dispose();
            }
            font = (TtfFont) Font2.fromSource(0, new BytesFontSource(data));
        }
    }


    /**
     * Builds one outline per entry of getByIndex with GlyphOutlineBuilder, scaled by desiredSize.
     * Each outline is added to the empty font with the entry's table id as its character code, and
     * the font is then saved and reloaded the same way as in buildTrueType.
     */
    private void buildGlyphOutlines() {
        com.aspose.drawing.internal.truetype2.TrueTypeFont source = TypeHelper.as(record, com.aspose.drawing.internal.truetype2.TrueTypeFont.class);
        if (source != null) {
            font.setFullName(source.getMetrics().getName());
            font.setNames(new LocaleNames(source.getFamily()));
            font.setSubfamilyName(source.getMetrics().getName());
            font.setFamilyName("Regular");
            // height comes from the metrics' advance width; e.g. with 2048 units per em, height
            // 100 and font size 36, desiredSize is 2048 / (100 * 36 / 72.0) = 2048 / 50 = 40.96.
            int height = ((com.aspose.drawing.internal.truetype2.TrueTypeFont.GlyphMetrics) source.getMetrics()).getAdvanceWidth();
            // Scale from bitmap units to font units
            double desiredSize = (font.getTtfFont().getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL) / (height * source.getMetrics().getFontSize() / 72.0);
            Iterator iterator = source.getByIndex().keys().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = TypeHelper.castTo(iterator.next(), int.class);
                    com.aspose.drawing.internal.truetype2.TrueTypeFont.Os2Table table = (com.aspose.drawing.internal.truetype2.TrueTypeFont.Os2Table) source.getByIndex().get(key);
                    GlyphOutline outline = new GlyphOutline();
                    new GlyphOutlineBuilder(outline, desiredSize).apply(table);
                    // The x offset is widthClass in quarters, scaled by desiredSize; with
                    // widthClass 40 and desiredSize 40.96 it is 10 * 40.96 = 409.6.
                    outline.setOffsetX(table.getWidthClass() / 4.0 * desiredSize);
                    int glyph = font.addGlyph(outline);
                    font.getCharacterMap().setCharCode(glyph, (char) table.getTableId());
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
            MemoryStream stream = new MemoryStream();
            byte[] data;
            try {
                FontSaver.create(font, stream).write();
                stream.close();
                data = stream.toArray();
            } finally {
                if (stream != null)
                    stream.dispose();
            }
            font = (TtfFont) Font2.fromSource(0, new BytesFontSource(data));
        }
    }

    /**
     * Reads the offset table at the root glyph's offset, registers every directory entry with
     * font, then parses the known tables from ttf. Only head and maxp are required; any other
     * table is skipped when it is absent or starts at or past the end of the data. When a name
     * table was read, its names overwrite the names set earlier.
     */
    private void readTables() {
        FontReader reader = new FontReader(glyphSource.getRootGlyph());
        try {
            reader.seek(glyphSource.getRootGlyph().getOffset());
            // The offset table is read as one 32-bit value followed by four 16-bit values, and the
            // first 16-bit value comes back as getNumTables below.
            ttf.setOffsetTable(HdmxTable.create(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));

            // numTables is an unsigned 16-bit value, so the mask keeps counts above 32767
            // positive.
            for (int i = 0; i < (ttf.getOffsetTable().getNumTables() & 0xFFFF); ++i) {
                // Each directory entry is 16 bytes: a 4-byte tag followed by a 32-bit checksum,
                // offset and length.
                String tag = reader.readTag(4);
                long checkSum = reader.readUInt32();
                long offset = reader.readUInt32();
                long length = reader.readUInt32();
                font.addTable(tag, glyphSource, checkSum, offset, length);
            }

            // head and maxp throw when they are missing or out of range; every later call passes
            // false and tolerates absence.
            readTable("head", ttf.getHeadTable(), reader);
            readTableChecked("name", ttf.getNameTable(), reader, false);
            readTable("maxp", ttf.getMaxpTable(), reader);
            readTableChecked("loca", ttf.getLocaTable(), reader, false);
            readTableChecked("cmap", ttf.getCmapTable(), reader, false);
            readTableChecked("hhea", ttf.getHheaTable(), reader, false);
            readTableChecked("hmtx", ttf.getHmtxTable(), reader, false);
            readTableChecked("post", ttf.getPostTable(), reader, false);
            readTableChecked("glyf", ttf.getGlyfTable(), reader, false);
            readTableChecked("kern", ttf.getKernTable(), reader, false);
            readTableChecked("cff", ttf.getCffTable(), reader, false);
            readTableChecked("cvt", ttf.getCvtTable(), reader, false);
            readTableChecked("fpgm", ttf.getFpgmTable(), reader, false);
            readTableChecked("prep", ttf.getPrepTable(), reader, false);
            readTableChecked("OS/2", ttf.getOs2Table(), reader, false);
            readTableChecked("GDEF", ttf.getGdefTable(), reader, false);
            readTableChecked("GSUB", ttf.getGsubTable(), reader, false);
            readTableChecked("GPOS", ttf.getGposTable(), reader, false);

            // Name IDs 4, 6, 1 and 2 from the parsed name table are copied onto the font.
            if (font.getTtfFont().getNameTable() != null) {
                font.setFullName(font.getTtfFont().getNameTable().getName(4));
                font.setNames(font.getTtfFont().getNameTable().getLocalizedNames(4));
                font.setLocalizedNames(font.getTtfFont().getNameTable().getLocalizedNames(6));
                font.setSubfamilyName(font.getTtfFont().getNameTable().getName(1));
                font.setFamilyName(font.getTtfFont().getNameTable().getName(2));
            }
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Reads a table that must be present and must start inside the data.
     */
    private void readTable(String tag, FontTable table, FontReader reader) {
        readTableChecked(tag, table, reader, true);
    }

    /**
     * Handles a table that is null or whose offset, taken as unsigned 32-bit, is at or past the
     * reader length: required tables throw OperationException naming the tag, and optional ones
     * are skipped. Otherwise the table reads its own data.
     */
    private static void readTableChecked(String tag, FontTable table, FontReader reader, boolean required) {
        if (table == null || ((table.getOffset() & 0xFFFFFFFFL) >= reader.length())) {
            if (required) {
                if (table == null)
                    throw new OperationException(StringFormatter.format("The required table '{0}' was not found.", new Object[]{tag}));
                throw new OperationException(StringFormatter.format("The required table '{0}' is out of file. The font file is broken.", new Object[]{tag}));
            }
            return;
        }

        try {
            // The position is saved and restored, so the next readTableChecked call starts from
            // the same place however much readTableData consumed.
            long currentPos = reader.position();
            table.readTableData(reader);
            reader.seek(currentPos);
        } catch (EndOfStreamException x) {
            if (FontSettings.getInstance().getErrorMode() != 1)
                throw new LimitException("Unexpected font parsing exception", x);
        } catch (RuntimeException x1) {
            // Other failures are wrapped with the tag, so the message names the table that failed.
            throw new OperationException(StringFormatter.format("Parsing of table '{0}' has failed.", new Object[]{tag}), x1);
        }
    }
}
