/*
 * Holds one parsed name record: its platform, encoding, language and name ids, the raw length and
 * offset fields, and the decoded string. NameTableParser.readRecords builds each one, and
 * applyFallbacks reads its name id and value. The setters are private, so callers see only the
 * values given to the constructor.
 */
package com.aspose.drawing.internal.fontfiles;

public class NameRecord {

    private long platformId;
    private long encodingId;
    private long languageId;
    private long nameId;
    /**
     * length and offset are the raw record fields and are kept even when they pointed outside the
     * data.
     */
    private long length;
    private long offset;
    /**
     * Decoded text, or an empty string when the length was zero or the text ran past the table
     * data.
     */
    private String value;

    public NameRecord(long platformId, long encodingId, long languageId, long nameId, long length, long offset,
                      String value) {
        this.platformId = platformId;
        this.encodingId = encodingId;
        this.languageId = languageId;
        this.nameId = nameId;
        this.length = length;
        this.offset = offset;
        this.value = value;
    }

    public long getPlatformId() {
        return platformId;
    }

    private void setPlatformId(long platformId) {
        this.platformId = platformId;
    }

    public long getEncodingId() {
        return encodingId;
    }

    private void setEncodingId(long encodingId) {
        this.encodingId = encodingId;
    }

    public long getLanguageId() {
        return languageId;
    }

    private void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public long getNameId() {
        return nameId;
    }

    private void setNameId(long nameId) {
        this.nameId = nameId;
    }

    public long getLength() {
        return length;
    }

    private void setLength(long length) {
        this.length = length;
    }

    public long getOffset() {
        return offset;
    }

    private void setOffset(long offset) {
        this.offset = offset;
    }

    public String getValue() {
        return value;
    }

    private void setValue(String value) {
        this.value = value;
    }
}
