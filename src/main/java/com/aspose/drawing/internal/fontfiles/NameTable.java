/*
 * Parses a name table's bytes into name records and picks display names from them. FontFileReader
 * creates a NameTable for the name entry, sets its data and calls load, which runs
 * NameTableParser. readRecords decodes every record into a NameRecord, then applyFallbacks takes
 * the first acceptable value for each known name id and fills gaps between related names. Getters
 * return null for names that no record supplied and no fallback filled, and only the parser writes
 * these fields.
 */
package com.aspose.drawing.internal.fontfiles;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.regex.Regex;

public final class NameTable extends TableEntry {
    /**
     * Taken from name id 6; name ids 20 and 25 fill the two prefix fields below.
     */
    private String postScriptName;
    private String variationPostScriptPrefix;
    private String variationsPostScriptNamePrefix;
    /**
     * family, subfamily and fullName come from name ids 1, 2 and 4, and can also be filled by the
     * last steps of applyFallbacks.
     */
    private String family;
    private String subfamily;
    private String fullName;
    /**
     * Taken from name ids 21 and 22 only, with no fallback.
     */
    private String wwsFamily;
    private String wwsSubfamily;
    /**
     * Preferred family.
     */
    private String typographicFamily;
    /**
     * Preferred subfamily.
     */
    private String typographicSubfamily;
    /**
     * Every parsed record in table order, including those with an empty value; an empty array when
     * the data is null or shorter than six bytes.
     */
    private NameRecord[] records;

    public NameTable(byte[] tag, long offset, long length) {
        super(tag, offset, length);
    }

    public String getPostScriptName() {
        return postScriptName;
    }

    private void setPostScriptName(String postScriptName) {
        this.postScriptName = postScriptName;
    }

    public String getVariationPostScriptPrefix() {
        return variationPostScriptPrefix;
    }

    private void setVariationPostScriptPrefix(String variationPostScriptPrefix) {
        this.variationPostScriptPrefix = variationPostScriptPrefix;
    }

    public String getVariationsPostScriptNamePrefix() {
        return variationsPostScriptNamePrefix;
    }

    private void setVariationsPostScriptNamePrefix(String value) {
        variationsPostScriptNamePrefix = value;
    }

    /**
     * Font Family name.
     *
     * @return Font Family name.
     */
    public String getFamily() {
        return family;
    }

    /**
     * Set Font Family name.
     *
     * @param family Font Family name.
     */
    private void setFamily(String family) {
        this.family = family;
    }

    public String getSubfamily() {
        return subfamily;
    }

    private void setSubfamily(String subfamily) {
        this.subfamily = subfamily;
    }

    public String getFullName() {
        return fullName;
    }

    private void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getWwsFamily() {
        return wwsFamily;
    }

    private void setWwsFamily(String wwsFamily) {
        this.wwsFamily = wwsFamily;
    }

    public String getWwsSubfamily() {
        return wwsSubfamily;
    }

    private void setWwsSubfamily(String wwsSubfamily) {
        this.wwsSubfamily = wwsSubfamily;
    }

    /**
     * Preferred family.
     *
     * <value>The typographic family.</value>
     */
    public String getTypographicFamily() {
        return typographicFamily;
    }

    private void setTypographicFamily(String typographicFamily) {
        this.typographicFamily = typographicFamily;
    }

    /**
     * Preferred subfamily.
     *
     * <value>The typographic subfamily.</value>
     */
    public String getTypographicSubfamily() {
        return typographicSubfamily;
    }

    private void setTypographicSubfamily(String typographicSubfamily) {
        this.typographicSubfamily = typographicSubfamily;
    }

    public NameRecord[] getRecords() {
        return records;
    }

    private void setRecords(NameRecord[] records) {
        this.records = records;
    }

    /**
     * Needs setData to have been called first; with null data it still sets records to an empty
     * array and leaves every name null.
     */
    @Override
    public void load() {
        NameTable.NameTableParser.parse(this);
    }

    private static final class NameTableParser {
        /**
         * Layout offsets: the record count is at byte 2, the string storage offset at byte 4, and
         * 12-byte records start at byte 6.
         */
        public static final int COUNT_OFFSET = 2;
        public static final int STRING_OFFSET_FIELD = 4;
        public static final int RECORDS_START = 6;
        public static final int RECORD_SIZE = 12;
        /**
         * A value must match this pattern in full to be used for any name field; a value that
         * fails stays in records only. Because of the star, an empty value also matches.
         */
        public static final Regex NAME_PATTERN = new Regex("^[a-zA-Z0-9\\s-_]*$", 0);

        /**
         * readRecords must run first, because applyFallbacks iterates the records array it sets.
         */
        static void parse(NameTable table) {
            readRecords(table);
            applyFallbacks(table);
        }

        private static void readRecords(NameTable table) {
            final byte[] dataBytes = table.getData();
            // Fewer than six bytes cannot hold the count and the string offset.
            if (dataBytes == null || dataBytes.length < RECORDS_START) {
                table.setRecords(new NameRecord[0]);
                return;
            }
            int count = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, COUNT_OFFSET);
            // Clamps the count to the records that fit, e.g. 30 bytes of data allow (30 - 6) / 12
            // = 2 records even if the count field says 5.
            int maxCount = (dataBytes.length - RECORDS_START) / RECORD_SIZE;
            if ((count & 0xffff) > maxCount) {
                count = maxCount;
            }
            NameRecord[] records = new NameRecord[count & 0xffff];
            // String offsets in each record are relative to this base, read from byte 4.
            int stringOffsetBase = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, STRING_OFFSET_FIELD);
            int i = 0;
            for (; (i & 0xffff) < (count & 0xffff); i++) {
                long platformId = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;
                long encodeId = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + 2 + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;
                long languageId = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + 4 + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;
                long nameId = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + 6 + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;
                long valueLength = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + 8 + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;
                long valueOffset = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(dataBytes, RECORDS_START + 10 + (i & 0xffff) * RECORD_SIZE) &
                        0xffff;

                ByteEncoder encoder;
                // Platform ids 0 and 3 are decoded as big-endian Unicode, and any other platform
                // as ASCII.
                if (platformId == 0L || platformId == 3L) {
                    encoder = com.aspose.drawing.internal.encoding3.ByteEncoder.getBigEndianUnicode();
                } else {
                    encoder = com.aspose.drawing.internal.encoding3.ByteEncoder.getAscii();
                }
                String value;
                // Absolute start of the text, e.g. base 54 and offset 10 give byte 64, and a
                // 20-byte value then needs at least 84 bytes of data.
                long valueStart = (stringOffsetBase & 0xffff) + (valueOffset & 0xffffffffL);
                // A zero length or text past the end gives an empty string instead of a partial
                // read.
                if (valueLength > 0 && valueStart + valueLength <= dataBytes.length) {
                    value = encoder.getString(dataBytes, (int) (((stringOffsetBase & 0xffff) + (valueOffset & 0xffffffffL)) &
                            0xffffffffL), (int) (valueLength & 0xffffffffL));
                } else {
                    value = com.aspose.drawing.internal.uri.StringFormatter.EMPTY;
                }
                records[i & 0xffff] = new NameRecord(platformId, encodeId, languageId, nameId, valueLength, valueOffset, value);
            }
            table.setRecords(records);
        }

        private static void applyFallbacks(NameTable table) {
            // first matching record for each name id wins
            for (NameRecord record : table.getRecords()) {
                String value = record.getValue();
                // The name id selects the field to fill; ids not listed in the switch are ignored.
                switch ((int) record.getNameId()) {
                    case 1:
                        // A field counts as unset while null or empty, so an empty value that
                        // matches the pattern can still be replaced by a later record with the
                        // same id.
                        if (StringFormatter.isNullOrEmpty(table.getFamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setFamily(value);
                        }
                        break;
                    case 2:
                        if (StringFormatter.isNullOrEmpty(table.getSubfamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setSubfamily(value);
                        }
                        break;
                    case 4:
                        if (StringFormatter.isNullOrEmpty(table.getFullName()) && NAME_PATTERN.isMatch(value)) {
                            table.setFullName(value);
                        }
                        break;
                    case 6:
                        if (StringFormatter.isNullOrEmpty(table.getPostScriptName()) && NAME_PATTERN.isMatch(value)) {
                            table.setPostScriptName(value);
                        }
                        break;
                    case 16:
                        if (StringFormatter.isNullOrEmpty(table.getTypographicFamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setTypographicFamily(value);
                        }
                        break;
                    case 17:
                        if (StringFormatter.isNullOrEmpty(table.getTypographicSubfamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setTypographicSubfamily(value);
                        }
                        break;
                    case 21:
                        if (StringFormatter.isNullOrEmpty(table.getWwsFamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setWwsFamily(value);
                        }
                        break;
                    case 22:
                        if (StringFormatter.isNullOrEmpty(table.getWwsSubfamily()) && NAME_PATTERN.isMatch(value)) {
                            table.setWwsSubfamily(value);
                        }
                        break;
                    case 25:
                        if (StringFormatter.isNullOrEmpty(table.getVariationsPostScriptNamePrefix())
                                && NAME_PATTERN.isMatch(value)) {
                            table.setVariationsPostScriptNamePrefix(value);
                        }
                        break;
                    case 20:
                        if (StringFormatter.isNullOrEmpty(table.getVariationPostScriptPrefix())
                                && NAME_PATTERN.isMatch(value)) {
                            table.setVariationPostScriptPrefix(value);
                        }
                        break;
                }
            }

            // fill missing family names from their counterparts
            if (StringFormatter.isNullOrEmpty(table.getTypographicFamily()) &&
                    !StringFormatter.isNullOrEmpty(table.getFamily())) {
                table.setTypographicFamily(table.getFamily());
            } else if (!StringFormatter.isNullOrEmpty(table.getTypographicFamily()) &&
                    StringFormatter.isNullOrEmpty(table.getFamily())) {
                table.setFamily(table.getTypographicFamily());
            }
            // Subfamilies follow the same rule as families: when exactly one of the pair is set,
            // it is copied to the other, and when both are set or both are empty nothing changes.
            if (StringFormatter.isNullOrEmpty(table.getTypographicSubfamily()) &&
                    !StringFormatter.isNullOrEmpty(table.getSubfamily())) {
                table.setTypographicSubfamily(table.getSubfamily());
            } else if (!StringFormatter.isNullOrEmpty(table.getTypographicSubfamily()) &&
                    StringFormatter.isNullOrEmpty(table.getSubfamily())) {
                table.setSubfamily(table.getTypographicSubfamily());
            }

            // The full name is built only when it is still empty, from the typographic family
            // after the copies above. A font with only id 1 "Sans" and id 2 "Bold" therefore gets
            // the full name "Sans Bold".
            if (StringFormatter.isNullOrEmpty(table.getFullName()) &&
                    !StringFormatter.isNullOrEmpty(table.getTypographicFamily())) {
                table.setFullName(table.getTypographicFamily());
                if (!StringFormatter.isNullOrEmpty(table.getTypographicSubfamily())) {
                    table.setFullName(table.getFullName() + StringFormatter.concat(new String[] {" ", table.getTypographicSubfamily()}));
                }
            }
        }
    }
}
