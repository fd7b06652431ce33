/*
 * Holds one table directory entry. recordSize is its encoded size: four 4-byte fields, 16 bytes in
 * all.
 */
package com.aspose.drawing.internal.truetype;

public class TableRecord {
    public static final int recordSize = 4 * 4;
    public String tag;
    public long checksum;
    public long offset;
    public long length;
}
