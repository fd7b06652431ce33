/*
 * One name-table entry: the four identifying IDs, the length and offset from the record header,
 * and the string bytes attached later through setData, the only value that can change after
 * construction. Records order by platform, then encoding, then language, then name ID, each taken
 * as an unsigned 16-bit value; NameTable.calculateSize sorts by this order before writeFields
 * emits them.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.uri.UInt16Helper;

public class NameRecord implements Comparable {
    private int platformId;
    private int encodingId;
    private int languageId;
    private int nameId;
    /**
     * Length and offset describe the source header; writeFields recomputes both from data and does
     * not use these.
     */
    private int length;
    private int offset;
    private byte[] data;

    public NameRecord(int platformId, int encodingId, int languageId, int nameId, int length, int offset) {
        setPlatformId(platformId);
        setEncodingId(encodingId);
        setLanguageId(languageId);
        setNameId(nameId);
        setLength(length);
        setOffset(offset);
    }

    public final int getPlatformId() {
        return platformId;
    }

    private void setPlatformId(int value) {
        platformId = value;
    }

    public final int getEncodingId() {
        return encodingId;
    }

    private void setEncodingId(int value) {
        encodingId = value;
    }

    public final int getLanguageId() {
        return languageId;
    }

    private void setLanguageId(int value) {
        languageId = value;
    }

    public final int getNameId() {
        return nameId;
    }

    private void setNameId(int value) {
        nameId = value;
    }

    public final int getLength() {
        return length;
    }

    private void setLength(int value) {
        length = value;
    }

    public final int getOffset() {
        return offset;
    }

    private void setOffset(int value) {
        offset = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * The first differing key decides through UInt16Helper.compare; length, offset and data are
     * never compared, so two records with equal IDs but different strings compare as 0.
     */
    public final int compareWith(NameRecord other) {
        if ((getPlatformId() & 0xFFFF) != (other.getPlatformId() & 0xFFFF)) {
            return UInt16Helper.compare(getPlatformId(), other.getPlatformId());
        }
        if ((getEncodingId() & 0xFFFF) != (other.getEncodingId() & 0xFFFF)) {
            return UInt16Helper.compare(getEncodingId(), other.getEncodingId());
        }
        if ((getLanguageId() & 0xFFFF) != (other.getLanguageId() & 0xFFFF)) {
            return UInt16Helper.compare(getLanguageId(), other.getLanguageId());
        }
        if ((getNameId() & 0xFFFF) != (other.getNameId() & 0xFFFF)) {
            return UInt16Helper.compare(getNameId(), other.getNameId());
        }
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        // The cast means comparing with anything other than a NameRecord throws
        // ClassCastException.
        return compareWith((NameRecord) other);
    }
}
