package com.aspose.drawing.internal.fonttable;

/**
 * The offset table at the start of an sfnt font: its version and the count of the table records
 * that follow, with the binary-search fields derived from that count.
 */
public class HdmxTable {
    private final long version;
    private final int numTables;
    private final int searchRange;
    private final int entrySelector;
    private final int rangeShift;

    private HdmxTable(long version, int numTables, int searchRange, int entrySelector, int rangeShift) {
        this.version = version;
        this.numTables = numTables;
        this.searchRange = searchRange;
        this.entrySelector = entrySelector;
        this.rangeShift = rangeShift;
    }

    /**
     * Creates the table from the values read in the file's order.
     *
     * @param version       The sfnt version, 0x00010000 for TrueType outlines or 'OTTO' for CFF.
     * @param numTables     The number of table records.
     * @param searchRange   The search range.
     * @param entrySelector The entry selector.
     * @param rangeShift    The range shift.
     * @return The table.
     */
    public static HdmxTable create(long version, int numTables, int searchRange, int entrySelector, int rangeShift) {
        return new HdmxTable(version, numTables, searchRange, entrySelector, rangeShift);
    }

    /**
     * Gets the sfnt version.
     *
     * @return The version.
     */
    public final long getVersion() {
        return version;
    }

    /**
     * Gets the number of table records.
     *
     * @return The count, unsigned 16-bit.
     */
    public final int getNumTables() {
        return numTables;
    }
}
