/*
 * Reads one TrueType font's table directory from a stream and builds a single FontDefinitionExt
 * from it, taking the family, style, full face and PostScript names from the 'name' table.
 * getFontDefinitions wraps the parse and maps failures to LimitException. The one exception is an
 * end-of-stream error in error mode 1, which yields a one-element array holding null. Records for
 * each name id are gathered in a NameTable, which later picks one: a preferred-language record
 * first, then one on the configured platform, then the first. Every seek into a table is undone
 * afterwards, so the directory walk continues at the next record.
 */
package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.errors.DrawingException;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.internal.exceptions.LimitException;
import com.aspose.drawing.internal.fonts4.FontDefinitionProvider;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.fonttable.HdmxTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

public class TrueTypeFontReader implements FontDefinitionProvider {

    private final FontStreamSource stream;
    private final String fileName;

    /**
     * The file name is only recorded in the resulting definition; all reading goes through the
     * given stream source.
     */
    public TrueTypeFontReader(FontStreamSource stream, String fileName) {
        this.stream = stream;
        this.fileName = fileName;
    }

    /**
     * Opens a file source on the same path, so the path serves both as the data source and as the
     * recorded file name.
     */
    public TrueTypeFontReader(String fileName) {
        this.stream = new FileFontSource(fileName);
        this.fileName = fileName;
    }

    @Override
    public final FontDefinitionExt[] getFontDefinitions() {
        FontDefinitionExt ttfDef = null;
        try {
            ttfDef = readFontDefinition();
        }
        catch (EndOfStreamException exc) {
            // this means that font file is damaged or something else
            // in this occasions we return null
            if (FontSettings.getInstance().getErrorMode() != 1)
                throw new LimitException("Unexpected font parsing exception", exc);
        }
        catch (DrawingException exc) {
            // rethrow all handled exceptions
            throw exc;
        }
        catch (RuntimeException exc) {
            // filter out unexpected system exceptions
            throw new LimitException("Unexpected font parsing exception", exc);
        }

        return new FontDefinitionExt[]{ttfDef};
    }

    /**
     * Reads one name-record string at nameTableOffset + storageOffset + offset and chooses a
     * charset from the platform id. Platforms 0 and 3 read as UTF-16BE. Platform 2 reads as
     * us-ascii, ISO-10646-UCS-2 or ISO-8859-1 for encodings 0, 1 and 2. Every other case, platform
     * 1 included, keeps ISO-8859-1. The stream position is restored, so the caller's record loop
     * continues where it was.
     */
    private static String readNameString(FontReader stream, long nameTableOffset, int palatformId, int encodingId, int languageId, int storageOffset, int offset, int length) {
        String res = StringFormatter.EMPTY;

        long oldPos = stream.getPosition();
        String enc = "ISO-8859-1";

        if ((palatformId & 0xffff) == 0) {
            enc = "utf-16be";
        }
        else if ((palatformId & 0xffff) == 1) {
            // todo: implement more enc support
        }
        else if ((palatformId & 0xffff) == 3) {
            enc = "utf-16be";
        }
        else if ((palatformId & 0xffff) == 2) {
            // todo: implement more enc support
            if ((encodingId & 0xffff) == 0) {
                enc = "us-ascii";
            }
            else if ((encodingId & 0xffff) == 1) {
                enc = "ISO-10646-UCS-2";
            }
            else if ((encodingId & 0xffff) == 2) {
                enc = "ISO-8859-1";
            }
        }

        // The masks keep the sum unsigned 32-bit; for example, a table at 0x1000 with storage
        // offset 0x66 and string offset 0x10 is read from 0x1076.
        stream.setPosition((((nameTableOffset & 0xffffffffL) + (storageOffset & 0xffff) & 0xffffffffL) + offset & 0xffffffffL));

        res = stream.readEncodedString(length, enc, true);

        stream.setPosition(oldPos);

        return res;
    }

    /**
     * Only platform 1 with language 0, or platform 3 with one of the five listed language ids,
     * counts as preferred. Every other platform, including 0, never does.
     */
    private boolean isPreferredName(int platformId, int languageId) {
        boolean preferred = false;

        switch (platformId) {
            case 1:
                preferred = (languageId & 0xffff) == 0;
                break;
            case 3:
                preferred = (languageId & 0xffff) == 0x0409 ||
                        (languageId & 0xffff) == 0x0c09 ||
                        (languageId & 0xffff) == 0x0809 ||
                        (languageId & 0xffff) == 0x1009 ||
                        (languageId & 0xffff) == 0x1409;
                break;
        }

        return preferred;
    }

    private FontDefinitionExt readFontDefinition() {
        FontDefinitionExt fontDef = FontDefinitionExt.create();
        FontReader reader = new FontReader(stream);
        try {
            TrueTypeFont font = TrueTypeFont.create();
            long startOffset = stream.getOffset();

            // The first four bytes at the font's start are checked for the collection tag before
            // the offset table is read again from the same point.
            reader.setPosition(stream.getOffset());
            // 'ttcf' tag of a font collection
            if ((reader.readUInt32() & 0xffffffffL) == 1953784678L)
                throw new LimitException("File represents a collection.");
            reader.setPosition(stream.getOffset());
            // Offset table fields are read in order: sfnt version, table count, searchRange,
            // entrySelector and rangeShift.
            font.setOffsetTable(HdmxTable.create(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));

            // Each directory record is 16 bytes: tag, checksum, offset and length. Checksum and
            // length are read only to step past them.
            for (int tableIndex = 0; tableIndex < (font.getOffsetTable().getNumTables() & 0xffff); ++tableIndex) {
                String tag = reader.readTag(4);
                // checksum
                reader.readUInt32();
                // The table offset is used directly as a reader position when seeking into the
                // table.
                long tableOffset = reader.readUInt32();
                // length
                reader.readUInt32();

                if ("hhea".equals(StringFormatter.trim(StringFormatter.toLower(tag)))) {
                    long savedPosition = reader.getPosition();
                    reader.setPosition((tableOffset & 0xffffffffL));
                    reader.readInt32();
                    reader.readInt16();
                    reader.readInt16();
                    reader.readInt16();
                    reader.setPosition(savedPosition);
                }

                if ("OS/2".equals(StringFormatter.trim(tag))) {
                    reader.setPosition(reader.getPosition());
                }
                // The tag is lowercased and trimmed before comparison, so the match ignores case
                // and padding.
                if ("name".equals(StringFormatter.trim(StringFormatter.toLower(tag)))) {

                    TrueTypeFontReader.NameTable familyNameTable = new TrueTypeFontReader.NameTable();
                    TrueTypeFontReader.NameTable styleNameTable = new TrueTypeFontReader.NameTable();
                    TrueTypeFontReader.NameTable faceNameTable = new TrueTypeFontReader.NameTable();
                    TrueTypeFontReader.NameTable postscriptNameTable = new TrueTypeFontReader.NameTable();

                    // The directory position is saved so that, after all name records are read,
                    // the outer loop resumes at the next directory record.
                    long savedNamePosition = reader.getPosition();
                    reader.setPosition((tableOffset & 0xffffffffL));
                    // format
                    reader.readUInt16();
                    int recordCount = reader.readUInt16();
                    int storageOffset = reader.readUInt16();
                    int recordIndex = 0;

                    // Each record is six unsigned 16-bit fields; the length and offset point into
                    // the string storage.
                    while (recordIndex < (recordCount & 0xffff)) {
                        int platformId = reader.readUInt16();
                        int encodingId = reader.readUInt16();
                        int languageId = reader.readUInt16();
                        int nameId = reader.readUInt16();
                        int length = reader.readUInt16() & 0xffff;
                        int offset = reader.readUInt16() & 0xffff;
                        boolean preferred = isPreferredName(platformId, languageId);

                        switch (nameId) {
                            case 1:
                                String familyName = readNameString(reader, tableOffset, platformId, encodingId, languageId, storageOffset, offset, length);
                                familyNameTable.addRecord(familyName, platformId, preferred);
                                // Every non-empty family name that is not preferred is also
                                // collected as a localized name, so the same name may appear once
                                // per platform.
                                if (!StringFormatter.isNullOrEmpty(familyName) && !preferred) {
                                    fontDef.getLocalizedFamilyNames().add(familyName);
                                }
                                break;
                            case 2: {
                                styleNameTable.addRecord(readNameString(reader, tableOffset, platformId, encodingId, languageId, storageOffset, offset, length), platformId, preferred);
                                break;
                            }
                            case 4: {
                                faceNameTable.addRecord(readNameString(reader, tableOffset, platformId, encodingId, languageId, storageOffset, offset, length), platformId, preferred);
                                break;
                            }
                            case 6: {
                                postscriptNameTable.addRecord(readNameString(reader, tableOffset, platformId, encodingId, languageId, storageOffset, offset, length), platformId, preferred);
                                break;
                            }
                        }

                        recordIndex++;
                    }

                    reader.setPosition(savedNamePosition);

                    // getName returns null for a name id that had no non-empty records, so any of
                    // these four properties may end up null.
                    fontDef.setFamilyName(familyNameTable.getName());
                    fontDef.setStyle(styleNameTable.getName());
                    fontDef.setFontName(faceNameTable.getName());
                    fontDef.setPostscriptName(postscriptNameTable.getName());

                }
            }

            fontDef.setType(0);
            // The definition keeps a reference to the stream and the font's start offset rather
            // than a copy of the bytes.
            fontDef.setFontFile(new FontFileRef(null, stream, startOffset));
            fontDef.setFileName(fileName);
        }
        finally {
            // The reader is disposed even when parsing throws, before the exception reaches
            // getFontDefinitions.
            if (reader != null) {
                reader.dispose();
            }
        }
        return fontDef;
    }

    /**
     * Collects the non-empty strings found for one name id, with their platform and preference
     * flag, and picks one of them on demand.
     */
    private static class NameTable {
        private List<NameTable.NameRecord> records;

        public NameTable() {
            records = new List<NameTable.NameRecord>();
        }

        /**
         * Null or empty strings are dropped here, so getName never returns an empty name.
         */
        public final void addRecord(String name, int platformId, boolean preferred) {
            if (StringFormatter.isNullOrEmpty(name))
                return;
            records.addItem(new NameTable.NameRecord(name, platformId, preferred));
        }

        /**
         * Picks the first preferred record, then the first whose platform equals FontSettings'
         * preferred platform, then the first record. For example, with records (platform 1, not
         * preferred) and (platform 3, preferred) it returns the second.
         */
        public final String getName() {
            if (records.size() == 0) {
                return null;
            }

            NameTable.NameRecord record;
            if ((record = records.find(new Predicate<NameTable.NameRecord>() {
                @Override
                public boolean invoke(NameTable.NameRecord obj) {
                    return obj.preferred;
                }
            })) == null) {
                record = records.stream()
                        .filter(new java.util.function.Predicate<NameTable.NameRecord>() {
                            @Override
                            public boolean test(NameTable.NameRecord nr) {
                                return nr.platformId == FontSettings.getInstance().getPreferredPlatformId();
                            }
                        }).findFirst().orElse(null);
            }

            if (record == null) {
                record = records.get_Item(0);
            }

            return record.name;
        }

        private static class NameRecord {
            public String name;
            public int platformId;
            public boolean preferred;

            public NameRecord(String name, int platformId, boolean preferred) {
                this.name = name;
                this.platformId = platformId;
                this.preferred = preferred;
            }
        }

    }
}
