/*
 * Builds the sorted list of tag entries for one image directory and writes it out as a count, one
 * record per entry, a next-directory offset, and then the out-of-line value data. The constructors
 * gather entries from arrays or from a RenderContext's metadata. They strip reserved tags, then
 * add EXIF and GPS entries back as nested SubIfdEntry directories and XMP as a byte entry. Writing
 * makes two passes over the same filtered entries in the same order. First write(writer, offset)
 * receives the offset each entry's data will occupy, then writeValueLength emits that data. The
 * two passes must keep one order and one hasStorableValue filter, or the recorded offsets stop
 * matching where the data lands.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.geometry2.RenderContext;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;
import com.aspose.drawing.internal.tiff5.TiffTypeSizes;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;

public class TiffEntryCollection {
    private static final int EXIF_IFD_POINTER = 0x8769;
    private static final int GPS_IFD_POINTER = 0x8825;
    private static final int XMP_TAG = 0x2BC;
    private static final int ICC_PROFILE_TAG = 0x8773;

    /**
     * Sorted once by addEntries. replaceEntries swaps items by tag id without reordering them, and
     * writeEntries writes them in this order.
     */
    private final List<TiffTagEntry> entries = new List<TiffTagEntry>();

    public TiffEntryCollection(TiffTagEntry[] entries, RenderContext context) {
        this(entries, context, false, false);
    }

    public TiffEntryCollection(TiffTagEntry[] entries, RenderContext context, boolean needExif) {
        this(entries, context, needExif, false);
    }

    /**
     * Only a TiffDirectory held by the context supplies entries: getRawEntries0 is merged into the
     * given entries, getRawEntries1 becomes the EXIF sub-directory and getRawEntries2 the GPS one.
     * Context XMP metadata, when present, is serialized into one XMP_TAG byte entry. needExif is
     * passed on as addEntries' first flag, which governs removal of ICC_PROFILE_TAG, and
     * transformations as its second, which governs tags 512 through 521. A null context leaves all
     * three extra arrays null.
     */
    public TiffEntryCollection(TiffTagEntry[] entries, RenderContext context, boolean needExif,
                               boolean transformations) {
        TiffTagEntry[] exifEntries = null;
        TiffTagEntry[] gpsEntries = null;
        TiffTagEntry[] xmpEntries = null;

        if (context != null) {
            if (TypeHelper.isInstanceOf(context.getMetadata3(), TiffDirectory.class)) {
                TiffDirectory dir = (TiffDirectory) context.getMetadata3();
                exifEntries = dir.getRawEntries1();
                gpsEntries = dir.getRawEntries2();
                TiffTagEntry[] raw = dir.getRawEntries0();
                if (raw != null && raw.length > 0) {
                    // Seeding with the caller's entries makes appendRawEntries skip any raw entry
                    // whose tag id is already present, so the caller's values win over the
                    // directory's.
                    List<TiffTagEntry> toKeep = new List<TiffTagEntry>(entries);
                    appendRawEntries(toKeep, raw);
                    // Use the merged entries, which may outnumber the original ones
                    Object[] newEntriesObj = toKeep.toArray();
                    entries = new TiffTagEntry[newEntriesObj.length];
                    for (int i = 0; i < newEntriesObj.length; i++) {
                        entries[i] = (TiffTagEntry) newEntriesObj[i];
                    }
                }
            }
            XmpMetadata metaData = context.getMetadata();
            if (metaData != null) {
                // Any XMP_TAG already among the entries is removed by addEntries, so this entry
                // replaces it instead of duplicating it.
                TiffByteValue v = new TiffByteValue(XMP_TAG);
                v.setBytes(metaData.toBytes());
                xmpEntries = new TiffTagEntry[]{v};
            }
        }
        addEntries(entries, exifEntries, gpsEntries, xmpEntries, needExif, transformations);
    }

    public TiffEntryCollection(TiffTagEntry[] entries) {
        this(entries, null, null, null, false, false);
    }

    public TiffEntryCollection(TiffTagEntry[] entries, TiffTagEntry[] exifEntries) {
        this(entries, exifEntries, null, null, false, false);
    }

    public TiffEntryCollection(TiffTagEntry[] entries,
                               TiffTagEntry[] exifEntries,
                               TiffTagEntry[] gpsEntries) {
        this(entries, exifEntries, gpsEntries, null, false, false);
    }

    public TiffEntryCollection(TiffTagEntry[] entries,
                               TiffTagEntry[] exifEntries,
                               TiffTagEntry[] gpsEntries,
                               TiffTagEntry[] xmpEntries) {
        this(entries, exifEntries, gpsEntries, xmpEntries, false, false);
    }

    public TiffEntryCollection(TiffTagEntry[] entries,
                               TiffTagEntry[] exifEntries,
                               TiffTagEntry[] gpsEntries,
                               TiffTagEntry[] xmpEntries,
                               boolean containsICCProfile) {
        this(entries, exifEntries, gpsEntries, xmpEntries, containsICCProfile, false);
    }

    /**
     * entries must not be null because addEntries iterates it directly; the other arrays may be
     * null or empty.
     */
    public TiffEntryCollection(TiffTagEntry[] entries,
                               TiffTagEntry[] exifEntries,
                               TiffTagEntry[] gpsEntries,
                               TiffTagEntry[] xmpEntries,
                               boolean containsICCProfile,
                               boolean containsPagerParameters) {
        addEntries(entries, exifEntries, gpsEntries, xmpEntries, containsICCProfile, containsPagerParameters);
    }

    /**
     * The flag names do not match their effect: needExif decides whether ICC_PROFILE_TAG entries
     * are dropped, and needPager whether tags 512 through 521 are. EXIF and GPS pointers and XMP
     * are always dropped from entries and re-added only from the dedicated arrays. Example:
     * entries with tags 256 and 0x8769 plus one EXIF entry give 256 and a fresh SubIfdEntry tagged
     * 0x8769.
     */
    private void addEntries(TiffTagEntry[] entries,
                            TiffTagEntry[] exifEntries,
                            TiffTagEntry[] gpsEntries,
                            TiffTagEntry[] xmpEntries,
                            boolean needExif,
                            boolean needPager) {
        List<TiffTagEntry> res = this.entries;

        // Removal iterates the source array, not the list being modified, so removing items never
        // disturbs the loop.
        res.addRange(entries);
        for (TiffTagEntry entry : entries) {
            if (isReservedTag(entry.getTagId(), needExif, needPager)) {
                res.removeItem(entry);
            }
        }
        // Pointers are added after the removal pass, so their reserved ids survive. An empty array
        // adds no pointer at all.
        if (exifEntries != null && exifEntries.length > 0) {
            res.add(new SubIfdEntry(exifEntries, EXIF_IFD_POINTER));
        }
        if (gpsEntries != null && gpsEntries.length > 0) {
            res.add(new SubIfdEntry(gpsEntries, GPS_IFD_POINTER));
        }
        if (xmpEntries != null && xmpEntries.length > 0) {
            for (TiffTagEntry e : xmpEntries) {
                res.addItem(e);
            }
        }
        // Sorting last places the appended pointer and XMP entries among the others.
        res.sort();
    }

    /**
     * Each storable entry gets the running offset of its data, and the offset then grows by that
     * entry's padded size for the writer's long size. Entries without a storable value get neither
     * a record nor an offset. Example: starting at 126 with padded sizes 8 and 4 gives offsets 126
     * and 134 and returns 138.
     */
    private static long writeValues(StreamWriter2 writer, TiffTagEntry[] entries, long initialPosition) {
        long position = initialPosition;
        for (TiffTagEntry entry : entries) {
            if (TiffTagEntry.hasStorableValue(entry)) {
                entry.write(writer, position);
                position += entry.getPaddedSize(new TiffTypeSizeWrapper(writer).getLongSize());
            }
        }
        return position;
    }

    /**
     * Second pass matching writeValues, with the same filter and order, so the data lands at the
     * offsets already recorded. Padding follows only entries whose writeValueLength reports a
     * positive length.
     */
    private static void writePaddings(StreamWriter2 writer, TiffTagEntry[] entries) {
        for (TiffTagEntry entry : entries) {
            if (TiffTagEntry.hasStorableValue(entry)) {
                if (entry.writeValueLength(writer) > 0) {
                    TiffTagEntry.writePadding(writer, entry.getByteSize());
                }
            }
        }
    }

    /**
     * Wraps an EXIF or GPS entry array as a single entry whose value is a whole nested directory.
     * Its record holds only an offset (see writeData), and writeValueLength writes the nested
     * count, records, terminator and data.
     */
    private static class SubIfdEntry extends TiffTagEntry {
        private final TiffTagEntry[] entries;
        /**
         * Computed once in the constructor from the array's contents at that time.
         */
        private final long size;
        /**
         * Number of storable entries, counted in the constructor and written as the nested
         * directory's count.
         */
        private long count;

        public SubIfdEntry(TiffTagEntry[] entries, int id) {
            super(id);
            this.entries = entries;

            // Size is the sum of padded data sizes (with 4-byte elements) plus 12 bytes per
            // record, plus 4 more when non-zero. Example: two storable entries padding to 8 and 0
            // give 8 + 24 + 4 = 36, and no storable entries give 0. Every sum is masked to 32
            // bits, so it wraps like an unsigned 32-bit value.
            long entrySize = 0;
            for (TiffTagEntry entry : this.entries) {
                if (TiffTagEntry.hasStorableValue(entry)) {
                    entrySize = (entrySize + (entry.getPaddedSize((byte) 4) & 0xffffffffL)) & 0xffffffffL;
                    count++;
                }
            }
            long totalSize = (entrySize + ((12L * (count & 0xffffffffL)) & 0xffffffffL)) & 0xffffffffL;
            if ((totalSize & 0xffffffffL) > 0) {
                totalSize = ((totalSize & 0xffffffffL) + 4) & 0xffffffffL;
            }
            size = totalSize;
        }

        /**
         * The record carries a single offset, so its count is 1 however many nested entries there
         * are.
         */
        @Override
        public long getCount() {
            return 1;
        }

        @Override
        public long getByteSize() {
            return size;
        }

        @Override
        public int getDataType() {
            return 4;
        }

        @Override
        public long getSizeExceeding(byte sizePerElement) {
            return size;
        }

        /**
         * Value access and reading are unsupported; this entry is used only for writing.
         */
        @Override
        public Object getValue() {
            throw new NotImplementedException();
        }

        @Override
        public void setValue(Object value) {
            throw new NotImplementedException();
        }

        /**
         * Writes the nested directory at the writer's current position: the count, then the
         * records through writeValues, a 16-bit zero, and finally the data through writePaddings.
         */
        @Override
        public long writeValueLength(StreamWriter2 writer) {
            writer.writeUInt16(count);
            TiffTypeSizeWrapper typeSizeWrapper = new TiffTypeSizeWrapper(writer);
            // Value data starts after the records and one short field. Example: position 100,
            // directory entry size 8, 3 entries and short size 2 give 126.
            long initialPosition = writer.getPosition() +
                    ((((typeSizeWrapper.getDirectoryEntrySize() & 0xff) * (count & 0xffffffffL)) & 0xffffffffL) + (typeSizeWrapper.getShortSize() & 0xff));
            TiffEntryCollection.writeValues(writer, entries, initialPosition);
            // Written after the records, so it fills the short-size slot that initialPosition
            // already skipped.
            writer.writeUInt16(0);
            TiffEntryCollection.writePaddings(writer, entries);

            // The method returns the padded size rather than the bytes written, and it moves the
            // position past any gap instead of writing it. This keeps the enclosing pass, which
            // advances by getPaddedSize with the same long size, in step with the writer. For
            // instance, a padded size of 40 for a size of 36 would skip 4 bytes.
            long paddedSize = getPaddedSize(typeSizeWrapper.getLongSize());
            long wastedBytes = paddedSize - (size & 0xffffffffL);
            if (wastedBytes > 0) {
                writer.setPosition(writer.getPosition() + wastedBytes);
            }

            return paddedSize;
        }

        @Override
        protected void readValue(TiffDataReader reader, long position, long length) {
            throw new NotImplementedException();
        }

        @Override
        protected void writeData(StreamWriter2 writer, long counter) {
            writer.writeUInt32(counter & 0xffffffffL);
        }

        @Override
        protected TiffTagEntry newInstance() {
            throw new NotImplementedException();
        }
    }

    /**
     * Delegates to TiffTagEntry.countValues instead of entries.size(); writeEntries and
     * computeByteSize both depend on this count.
     */
    public int getCount() {
        return TiffTagEntry.countValues(entries);
    }

    /**
     * Adds each raw entry unless its tag id is already in res, is reserved with both flags on, or
     * is listed in savedTags. Because res grows as the loop runs, a later raw entry with an id
     * already added is skipped. Example: res {256} and raw {256, 259, 0x8769, 259} add only the
     * first 259. A null rawEntries adds nothing.
     */
    public static void appendRawEntries(List<TiffTagEntry> res, TiffTagEntry[] rawEntries) {
        if (rawEntries != null) {
            int[] savedTags = new int[]{256, 257, 322, 323};

            for (TiffTagEntry entry : rawEntries) {
                int tagId = entry.getTagId();
                if (res.stream().anyMatch((TiffTagEntry x) -> x.getTagId() == tagId)) {
                    continue;
                }
                if (isReservedTag(tagId, true, true)) {
                    continue;
                }
                if (Arrays.stream(savedTags).anyMatch(t -> t == tagId)) {
                    continue;
                }
                res.add(entry);
            }
        }
    }

    public static boolean isReservedTag(int tagId) {
        return isReservedTag(tagId, false, false);
    }

    public static boolean isReservedTag(int tagId, boolean containsICCProfile) {
        return isReservedTag(tagId, containsICCProfile, false);
    }

    /**
     * The EXIF and GPS pointers and XMP_TAG are always reserved; ICC_PROFILE_TAG is reserved only
     * with the first flag, and ids 512 through 521 inclusive only with the second. Example:
     * isReservedTag(515, false, true) is true, while isReservedTag(515) is false.
     */
    public static boolean isReservedTag(int tagId, boolean containsICCProfile, boolean containsPagerParameters) {
        return (tagId == EXIF_IFD_POINTER) ||
                (tagId == GPS_IFD_POINTER) ||
                (tagId == XMP_TAG) ||
                (containsICCProfile && tagId == ICC_PROFILE_TAG) ||
                (containsPagerParameters && (tagId >= 512 && tagId <= 521));
    }

    /**
     * For each new entry, replaces in place the first existing entry with the same tag id, keeping
     * the list order. New ids that are absent are ignored, not added. size is read once, which
     * holds because the loop only sets items.
     */
    public void replaceEntries(List<TiffTagEntry> newEntries) {
        int size = entries.size();
        for (TiffTagEntry entry : newEntries) {
            int id = entry.getTagId();
            for (int i = 0; i < size; i++) {
                if (entries.get_Item(i).getTagId() == id) {
                    entries.set_Item(i, entry);
                    break;
                }
            }
        }
    }

    /**
     * Example: 5 entries with directory entry, short and long sizes 12, 2 and 4 give
     * 5·12 + 2 + 4 = 66.
     */
    public final long computeByteSize(TiffTypeSizes typeSizes) {
        int count = getCount();
        TiffTypeSizeWrapper typeSizeWrapper = new TiffTypeSizeWrapper(typeSizes);
        // Counts only the count field, the records and the trailing long; value data is not
        // included.
        return count * ((typeSizeWrapper.getDirectoryEntrySize() & 0xffL)) +
                ((typeSizeWrapper.getShortSize() & 0xffL)) +
                ((typeSizeWrapper.getLongSize() & 0xffL));
    }

    /**
     * Records are written at the writer's current position, and value data goes to position after
     * alignment. So position must lie past the count, records and trailing field that
     * computeByteSize sizes. The trailing field gets the offset just after the data, or 0 with
     * omitLastEntry. padToLength runs only for a non-empty directory.
     */
    public void writeEntries(StreamWriter2 writer, long position, boolean omitLastEntry) {
        // Align the value data position to the long size
        byte sizePerElement = new TiffTypeSizeWrapper(writer).getLongSize();
        // Example with long size 4: position 10 gives a difference of 2 and becomes 12, while
        // position 12 gives 4, which equals the size, so it stays.
        long difference = (sizePerElement & 0xff) - (position % (sizePerElement & 0xff));
        if (difference != (sizePerElement & 0xff)) {
            position += difference;
        }

        writer.writeUInt16(getCount() & 0xffffffffL);

        long nextPosition = writeEntryValues(writer, entries, position);
        writer.writeUInt32(omitLastEntry ? 0 : nextPosition);

        // Jump to the aligned data area; the second pass then writes each value at the offset its
        // record already holds.
        writer.setPosition(position);

        writeEntryPaddings(writer, entries);
        if (getCount() == 0) {
            return;
        }

        writer.padToLength();
    }

    /**
     * Same as writeValues but takes the long size from the writer directly. The returned offset,
     * just past the last storable entry's data, becomes the trailing field.
     */
    private static long writeEntryValues(StreamWriter2 writer, Iterable<TiffTagEntry> entries, long position) {
        long counter = position;
        for (TiffTagEntry entry : entries) {
            if (!TiffTagEntry.hasStorableValue(entry)) {
                continue;
            }
            entry.write(writer, counter);
            counter += entry.getPaddedSize(writer.getLongSize());
        }
        return counter;
    }

    /**
     * Must visit entries in the same order and with the same filter as writeEntryValues.
     */
    private static void writeEntryPaddings(StreamWriter2 writer, Iterable<TiffTagEntry> entries) {
        for (TiffTagEntry entry : entries) {
            if (!TiffTagEntry.hasStorableValue(entry)) {
                continue;
            }
            if (entry.writeValueLength(writer) > 0) {
                TiffTagEntry.writePadding(writer, entry.getByteSize());
            }
        }
    }
}
