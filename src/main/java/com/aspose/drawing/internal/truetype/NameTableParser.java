/*
 * Reads only a font's name table to build a FontRecord with full names (name ID 4) and PostScript
 * names (ID 6) keyed by language, without loading the rest of the font. parse stores the source,
 * clears record and runs readHeader and readNames. readNames walks the table directory to the name
 * table and collects the first non-empty string per language for each ID into two hashtables. It
 * then registers those strings into LocaleNames and creates the record with a file reference at
 * the source offset.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.errors.DrawingException;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.fontio.FontRecordParser;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.internal.exceptions.LimitException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.fonttable.HdmxTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Iterator;

public class NameTableParser implements FontRecordParser {
    private FontStreamSource source;
    private FontRecord record;

    /**
     * Decodes one name record only when its platform matches the preferred platform from
     * FontSettings; any other platform gives the empty string, which the caller drops. Platforms 0
     * and 3 use UTF-16BE, 1 uses ISO-8859-1, and 2 picks by encoding id, falling back to
     * ISO-8859-1. The reader position is restored, so the caller's walk over the records
     * continues.
     */
    private static String readNameString(FontReader reader, long tableOffset, int platformId, int languageId, int encodingId, int storageOffset, int nameOffset, int nameLength) {
        String result = StringFormatter.EMPTY;
        if ((platformId & 0xFFFF) == FontSettings.getInstance().getPreferredPlatformId()) {
            long savedPosition = reader.position();
            String encoding = "ISO-8859-1";
            if ((platformId & 0xFFFF) == 0)
                // the encoding id is ignored for the Unicode platform
                encoding = "utf-16be";
            else if ((platformId & 0xFFFF) == 1)
                encoding = "ISO-8859-1";
            else if ((platformId & 0xFFFF) == 3)
                encoding = "utf-16be";
            else if ((platformId & 0xFFFF) == 2) {
                if ((encodingId & 0xFFFF) == 0)
                    encoding = "us-ascii";
                else if ((encodingId & 0xFFFF) == 1)
                    encoding = "ISO-10646-UCS-2";
                else if ((encodingId & 0xFFFF) == 2)
                    encoding = "ISO-8859-1";
            }
            // Read the string from the storage area, then restore the position
            reader.seek(((tableOffset & 0xFFFFFFFFL) + (storageOffset & 0xFFFF) & 0xFFFFFFFFL) + nameOffset & 0xFFFFFFFFL);
            result = reader.readString(nameLength, encoding, true);
            reader.seek(savedPosition);
        }

        return result;
    }

    /**
     * Resets the per-call state before reading; DrawingException passes through unchanged, and
     * other runtime failures are wrapped in LimitException.
     */
    @Override
    public final FontRecord parse(FontStreamSource source) {
        try {
            this.source = source;
            this.record = null;
            readHeader();
            readNames();

        } catch (EndOfStreamException e) {
            // In error mode 1 a truncated file is not an error. record is cleared at the start of
            // parse and only assigned at the end of readNames, so null is returned.
            if (FontSettings.getInstance().getErrorMode() != 1)
                throw new LimitException("Unexpected font parsing exception", e);
        } catch (DrawingException ex) {
            throw (ex);
        } catch (RuntimeException v) {
            throw new LimitException("Unexpected font parsing exception", v);
        }

        return record;
    }

    private void readHeader() {
    }


    private void readNames() {
        FontReader reader = new FontReader(source);

        try {
            TrueTypeFont ttf = TrueTypeFont.create();
            // Where this font's data starts in the source; it is non-zero when
            // TrueTypeCollectionParser has set the offset of a font inside a collection.
            long fontFileOffset = source.getOffset();
            reader.seek(source.getOffset());
            ttf.setOffsetTable(HdmxTable.create(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));

            Hashtable2 searchEnglishVnames = new Hashtable2();
            Hashtable2 searchEnglishCfnames = new Hashtable2();

            // Walks the directory entries in order and stops after the first name table; tags are
            // lower-cased and trimmed before comparing, so NAME matches too.
            for (int i = 0; i < (ttf.getOffsetTable().getNumTables() & 0xFFFF); ++i) {
                String tag = reader.readTag(4);
                long checkSum = reader.readUInt32();
                long tableOffset = reader.readUInt32();
                long tableLength = reader.readUInt32();
                // Entries for other tables have already been read in full, so the reader sits on
                // the next 16-byte entry.
                if (!"name".equals(StringFormatter.trim(StringFormatter.toLower(tag)))) continue;

                // Seeks to tableOffset as read, without adding fontFileOffset.
                reader.seek(tableOffset & 0xFFFFFFFFL);
                // Skip the table format
                reader.readUInt16();
                int recordCount = reader.readUInt16();
                int storageOffset = reader.readUInt16();
                // Each name record is six 16-bit fields, and only IDs 4 and 6 are kept.
                for (int record = 0; record < (recordCount & 0xFFFF); ++record) {
                    int platformId = reader.readUInt16();
                    int encodingId = reader.readUInt16();
                    int languageId = reader.readUInt16();
                    int nameId = reader.readUInt16();
                    int length = (reader.readUInt16() & 0xFFFF);
                    int offset = (reader.readUInt16() & 0xFFFF);

                    if (nameId == 4) {
                        String name = readNameString(reader, tableOffset, platformId, languageId, encodingId, storageOffset, offset, length);
                        // The first non-empty string per language wins; a later ID-4 record for
                        // the same language, e.g. 0x409, is ignored.
                        if (!StringFormatter.isNullOrEmpty(name) && !searchEnglishCfnames.containsKey(languageId))
                            searchEnglishCfnames.put(languageId, name);
                    }
                    else if (nameId == 6) {
                        String name = readNameString(reader, tableOffset, platformId, languageId, encodingId, storageOffset, offset, length);
                        if (!StringFormatter.isNullOrEmpty(name) && !searchEnglishVnames.containsKey(languageId))
                            searchEnglishVnames.put(languageId, name);
                    }
                }
                break;
            }

            LocaleNames fullFontNames = new LocaleNames();
            LocaleNames simpleFontNames = new LocaleNames();

            {
                // Language ids are masked to unsigned 16-bit when registered.
                Iterator iterator = searchEnglishCfnames.keys().iterator();
                try {
                    while (iterator.hasNext()) {
                        int languageId = TypeHelper.castTo(iterator.next(), int.class);
                        fullFontNames.register((String) searchEnglishCfnames.get(languageId), languageId & 0xFFFF);
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                        ((Disposable)iterator).dispose();
                }
            }

            {
                Iterator iterator = searchEnglishVnames.keys().iterator();
                try {
                    while (iterator.hasNext()) {
                        int languageId = TypeHelper.castTo(iterator.next(), int.class);
                        simpleFontNames.register((String) searchEnglishVnames.get(languageId), languageId & 0xFFFF);
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                        ((Disposable)iterator).dispose();
                }
            }

            // The record refers back to the same source at the font's own offset, so the font's
            // data can be located again from it.
            this.record = new FontRecord(fullFontNames, simpleFontNames, 0, new FontFileRef(null, source, fontFileOffset));
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }
}
