/*
 * Models one table of a font file, identified by tag, offset, length and checksum, and moves its
 * contents between a FontDataReader, a field dictionary and a ByteWriter. The two createTable
 * factories lowercase the tag, look it up in knownTags and build the matching subclass: one for
 * parsing from a reader, one for rebuilding from a dictionary of fields. readFields reads the
 * fields named in fieldTypes one after another from the table offset, or keeps the whole table as
 * raw bytes when fieldTypes is null; writeFields and calculateSize then work from whichever of
 * fields or rawData was filled. fieldTypes and fieldSizes are not assigned in this file, so a
 * plain FontTable takes the raw-bytes path.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class FontTable {

    /**
     * A tag's position in this list is the case number in both factories, for example cff 0, os/2
     * 1, head 3, directory 19, glyf 20 and loca 21, so inserting or reordering entries changes
     * which class each tag builds. Lookups lowercase the tag first, so entries must stay
     * lowercase.
     */
    private static final com.aspose.drawing.internal.arrays4.StringIndexMap knownTags = new com.aspose.drawing.internal.arrays4.StringIndexMap("cff", "os/2", "cmap",
            "head", "hhea", "hmtx", "maxp", "name", "post",
            "posthead",
            "fftm", "gdef", "gsub", "cvt", "fpgm",
            "gasp",
            "gpos", "kern", "prep",
            "directory", //Tag for special directory block
            "glyf",
            "loca"
    );

    protected String tag;
    protected long offset;
    protected long length;
    /**
     * Only stored and returned here; nothing in this file derives it from length.
     */
    protected long alignedLength;
    protected long checksum;
    /**
     * Maps each field name to a type code; the same codes select the case branches in readFields,
     * writeFields and calculateSize and are passed on to readValue and writeTyped.
     */
    protected Dictionary<String, Integer> fieldTypes;
    /**
     * Byte counts for fields whose size isn't fixed by their type, required for string (11) and
     * byte-block (12) fields.
     */
    protected Dictionary<String, Long> fieldSizes;
    protected Dictionary<String, Object> fields;
    /**
     * Filled only by readFields when fieldTypes is null, and written back whole by writeFields.
     */
    private byte[] rawData;

    public FontTable(String aTag, long anOffset, long aLength, long aChecksum) {
        tag = aTag;
        offset = anOffset;
        length = aLength;
        checksum = aChecksum;
    }

    public FontTable(String aTag) {
        this(aTag, 0, 0, 0);
    }

    /**
     * Parsing factory. Tags match case-insensitively, so "OS/2" and "os/2" both reach case 1.
     * Cases 0 and 2 to 9 each build their own class; fftm through prep become a plain FontTable
     * that keeps the caller's tag; directory throws; and glyf and loca, though listed, fall to the
     * default branch here and throw "Unknown table."
     */
    public static FontTable createTable(FontDataReader dataReader, FontInfo fontInfo, String tag, long offset, long length, long checkSum) {
        FontTable result = null;

        int tagValue = knownTags.indexOf(StringFormatter.toLower(tag));
        switch (tagValue) {
            case 0:
                result = new CffFontParser(offset, length, checkSum);
                break;
            case 1:
                // The version is read as an unsigned 16-bit value at the table's own offset, which
                // moves the reader's cursor to offset + 2; readFields later repositions to the
                // offset itself. Versions 0 and 1 pick their own classes, and every other version,
                // such as 5, gets Os2Version2Table.
                int ver = dataReader.readUInt16(new Nullable<Long>(offset));
                if ((ver & 0xffff) == 0) {
                    result = new Os2Table(offset, length, checkSum);
                } else if ((ver & 0xffff) == 1) {
                    result = new Os2Version1Table(offset, length, checkSum);
                } else {
                    result = new Os2Version2Table(offset, length, checkSum);
                }
                break;
            case 2:
                result = new Os2Table2(offset, length, checkSum);
                break;
            case 3:
                result = new HeadTable(offset, length, checkSum);
                break;
            case 4:
                result = new HheaTable(offset, length, checkSum);
                break;
            case 5:
                result = new HmtxTable(offset, length, checkSum);
                break;
            case 6:
                result = new MaxpTable(offset, length, checkSum);
                break;
            case 7:
                result = new NameTable(offset, length, checkSum);
                break;
            case 8:
                result = new PostTable(offset, length, checkSum);
                break;
            case 9:
                result = new PostHeadTable(offset, length, checkSum);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                result = new FontTable(tag, offset, length, checkSum);
                break;
            case 19:
                // A directory block can't be built from a reader position; only the dictionary
                // factory creates DirectoryBlock.
                throw new com.aspose.drawing.internal.Exceptions.Exception("Can't recursively create directory table.");
            default:
                throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown table.");
        }
        return result;
    }

    /**
     * Rebuilding factory: os/2 is chosen from the "version" entry of fields in the same way as
     * above, directory builds a DirectoryBlock without using fields, glyf and loca are supported,
     * posthead through prep throw NotImplementedException, and cff, whose index 0 has no case
     * here, throws "Unknown table."
     */
    public static FontTable createTable(String tag, Dictionary<String, Object> fields) {
        FontTable result = null;

        int tagValue = knownTags.indexOf(StringFormatter.toLower(tag));
        switch (tagValue) {
            case 1:
                int ver = com.aspose.drawing.internal.arrays4.TypeHelper.unbox(fields.get_Item("version"), int.class);
                if ((ver & 0xffff) == 0) {
                    result = new Os2Table(fields);
                } else if ((ver & 0xffff) == 1) {
                    result = new Os2Version1Table(fields);
                } else {
                    result = new Os2Version2Table(fields);
                }
                break;
            case 2:
                result = new Os2Table2(fields);
                break;
            case 3:
                result = new HeadTable(fields);
                break;
            case 4:
                result = new HheaTable(fields);
                break;
            case 5:
                result = new HmtxTable(fields);
                break;
            case 6:
                result = new MaxpTable(fields);
                break;
            case 7:
                result = new NameTable(fields);
                break;
            case 8:
                result = new PostTable(fields);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                throw new NotImplementedException();
            case 19:
                result = new DirectoryBlock();
                break;
            case 20:
                result = new GlyfTable(fields);
                break;
            case 21:
                result = new LocaTable(fields);
                break;
            default:
                throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown table.");
        }
        return result;
    }

    public final String getTag() {
        return tag;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getChecksum() {
        return checksum;
    }

    public final void setChecksum(long value) {
        checksum = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    public final long getAlignedLength() {
        return alignedLength;
    }

    public final void setAlignedLength(long value) {
        alignedLength = value;
    }

    /**
     * Needs fields to be non-null, which in this file only readFields with a field layout ensures;
     * returns null for an absent name as well as for one stored with null.
     */
    public final Object getField(String fieldName) {
        if (fields.containsKey(fieldName)) {
            return fields.get_Item(fieldName);
        }
        return null;
    }

    /**
     * Adds a null placeholder for a new name and then overwrites it, so one call inserts or
     * replaces.
     */
    public final void setField(String fieldName, Object value) {
        if (!fields.containsKey(fieldName)) {
            fields.addItem(fieldName, null);
        }
        fields.set_Item(fieldName, value);
    }

    public Dictionary<String, Object> readFields(FontDataReader dataReader, FontInfo fontInfo) {
        // Validates the offset and puts the cursor at the table start; both branches below read
        // from there.
        dataReader.setPosition(offset);

        if (fieldTypes != null) {
            // Each field is read at the cursor and advances it by its size, so the order in which
            // fieldTypes iterates decides which bytes each field receives.
            fields = new Dictionary<String, Object>();
            Iterator iterator = fieldTypes.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, Integer> field = (KeyValuePair<String, Integer>) iterator.next();
                    String fieldName = field.getKey();
                    int type = field.getValue();

                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 13:
                            // Passing the cursor as an explicit offset makes readValue read in
                            // place, like the no-argument readers used for codes 6, 9 and 10.
                            fields.addItem(fieldName, dataReader.readValue(type, dataReader.getPosition()));
                            break;
                        case 6:
                            fields.addItem(fieldName, dataReader.readFixed());
                            break;
                        case 9:
                            fields.addItem(fieldName, dataReader.readDate());
                            break;
                        case 10:
                            fields.addItem(fieldName, dataReader.readChar());
                            break;
                        case 11:
                            long sizeString = 0;
                            // tryGetValue returns the size through this one-element array, which
                            // serves as an out parameter; a null fieldSizes, or a field missing
                            // from it, throws below.
                            Long[] boxSi = {sizeString};
                            boolean ifDataExists = fieldSizes != null && fieldSizes.tryGetValue(fieldName, boxSi);
                            sizeString = boxSi[0];
                            if (ifDataExists) {
                                fields.addItem(fieldName, dataReader.readString(dataReader.getPosition(), sizeString));
                            } else {
                                throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.concatAll(new String[]{"Unknown size for DataType.String structure: ", fieldName, "."}));
                            }
                            break;
                        case 12:
                            long sizeBytes = 0;
                            Long[] boxSiz = {sizeBytes};
                            ifDataExists = fieldSizes != null && fieldSizes.tryGetValue(fieldName, boxSiz);
                            sizeBytes = boxSiz[0];
                            if (ifDataExists) {
                                fields.addItem(fieldName, dataReader.readBytes(dataReader.getPosition(), sizeBytes));
                            } else {
                                throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.concatAll(new String[]{"Unknown size for DataType.Bytes structure: ", fieldName, "."}));
                            }
                            break;
                        default:
                            throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown data structure type.");
                    }
                }
            } finally {
                // Runs even when a field throws, so a disposable iterator is released on every
                // path.
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // The returned dictionary is constructed from fields, while fields itself stays on the
            // table for writeFields and calculateSize.
            return new Dictionary<String, Object>(fields);
        } else {
            // Without a field layout, length bytes from the table offset are stored as rawData and
            // returned as a one-entry dictionary.
            rawData = dataReader.readBytes(offset, length);
            Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
            dictionary.addItem("", rawData);
            return dictionary;
        }
    }

    /**
     * Writes each field at the writer's current position in the iteration order of fields, so that
     * order must match the layout readFields used. Each type comes from fieldTypes, which must
     * hold every name in fields; string and byte fields also need an entry in fieldSizes or they
     * throw.
     */
    public void writeFields(com.aspose.drawing.internal.cff.ByteWriter dataWriter, FontInfo fontInfo) {
        if (fields != null) {
            Iterator iterator = fields.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, Object> field = (KeyValuePair<String, Object>) iterator.next();
                    String fieldName = field.getKey();
                    Object value = field.getValue();
                    int type = fieldTypes.get_Item(fieldName);

                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 13:
                            dataWriter.writeTyped(type, value, dataWriter.getPosition());
                            break;
                        case 6:
                            dataWriter.writeFixed(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(value, double.class));
                            break;
                        case 9:
                            dataWriter.writeMacDate(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(value, com.aspose.drawing.internal.uri.DateTimeValue.class));
                            break;
                        case 10:
                            dataWriter.writeChar(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(value, char.class));
                            break;
                        case 11:
                            long sizeString = 0;
                            Long[] boxStr = {sizeString};
                            boolean ifDataiExists = fieldSizes != null && fieldSizes.tryGetValue(fieldName, boxStr);
                            sizeString = boxStr[0];
                            if (ifDataiExists) {
                                // The declared size from fieldSizes is passed along with the
                                // string.
                                dataWriter.writeString((String) value, new Nullable<Long>(dataWriter.getPosition()), sizeString);
                            } else {
                                throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.concatAll(new String[]{"Unknown size for DataType.String structure: ", fieldName, "."}));
                            }
                            break;
                        case 12:
                            long sizeBytes = 0;
                            Long[] boxSize = {sizeBytes};
                            ifDataiExists = fieldSizes != null && fieldSizes.tryGetValue(fieldName, boxSize);
                            sizeBytes = boxSize[0];
                            if (ifDataiExists) {
                                dataWriter.writeBytes(com.aspose.drawing.internal.arrays4.TypeHelper.cast(value, byte[].class), new Nullable<Long>(dataWriter.getPosition()));
                            } else {
                                throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.concatAll(new String[]{"Unknown size for DataType.Bytes structure: ", fieldName, "."}));
                            }
                            break;
                        default:
                            throw new com.aspose.drawing.internal.Exceptions.Exception("Unknown data structure type.");
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } else {
            // Raw tables are written at the writer's current position.
            dataWriter.writeBytes(rawData, new Nullable<Long>(dataWriter.getPosition()));
        }
    }

    /**
     * Adds up the byte size of each field: fixed types use DataTypeSizes.getSize, and string and
     * byte fields use their fieldSizes entry. For a uint16 field (code 3) plus a 10-byte string
     * the result is DataTypeSizes.getSize(3) + 10. The sum is masked to 32 bits, so it wraps past
     * 0xFFFFFFFF. Without fields it returns the raw data length, or 0 when neither is set.
     */
    public long calculateSize(FontInfo fontInfo) {
        if (fields != null) {
            long size = 0;

            Iterator iterator = fields.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, Object> field = (KeyValuePair<String, Object>) iterator.next();
                    String fieldName = field.getKey();
                    int type = fieldTypes.get_Item(field.getKey());

                    // Stays 0 when fieldSizes is null, so a string or byte field then reaches the
                    // zero check and throws "Data size is undefined."
                    long maybeWrongDataSize = 0L;
                    if (fieldSizes != null) {
                        Long[] boxsize = {maybeWrongDataSize};
                        fieldSizes.tryGetValue(fieldName, boxsize);
                        maybeWrongDataSize = boxsize[0];
                    }

                    switch (type) {
                        case 11:
                        case 12:
                            if ((maybeWrongDataSize & 0xffffffffL) == 0) {
                                throw new com.aspose.drawing.internal.Exceptions.Exception("Data size is undefined.");
                            }
                            size = ((size & 0xffffffffL) + (maybeWrongDataSize & 0xffffffffL)) & 0xffffffffL;
                            break;
                        default:
                            size = ((size & 0xffffffffL) + (((DataTypeSizes.getSize(type)) & 0xffffffffL))) & 0xffffffffL;
                            break;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            return size;
        } else if (rawData != null) return rawData.length & 0xffffffffL;
        return 0;
    }
}
