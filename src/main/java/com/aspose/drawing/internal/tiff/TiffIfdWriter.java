package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Writes a main image file directory with its EXIF, interoperability and GPS sub-directories, as
 * an EXIF block keeps them: the main directory and its value data first, then the EXIF, the
 * interoperability and the GPS directory, each followed by its own value data. The main directory
 * gets the pointer tags 34665 (EXIF) and 34853 (GPS), the EXIF directory the pointer tag 40965
 * (interoperability), for each sub-directory that has entries.
 */
public class TiffIfdWriter
{
    private static final int EXIF_POINTER = 34665;
    private static final int GPS_POINTER = 34853;
    private static final int INTEROP_POINTER = 40965;
    private static final int ENTRY_SIZE = 12;
    private static final byte WORD = 4;

    private final TiffTagEntry[] main;
    private final TiffTagEntry[] exif;
    private final TiffTagEntry[] gps;
    private final TiffTagEntry[] interop;

    /**
     * Null or empty sub-directories are left out.
     */
    public TiffIfdWriter(TiffTagEntry[] main, TiffTagEntry[] exif, TiffTagEntry[] gps, TiffTagEntry[] interop)
    {
        this.main = main == null ? new TiffTagEntry[0] : main;
        this.exif = exif;
        this.gps = gps;
        this.interop = interop;
    }

    /**
     * @return the bytes that {@link #writeAt} writes: every directory with its value data
     */
    public long calculateSize(StreamWriter2 writer)
    {
        return layout(0)[4];
    }

    /**
     * Writes the directories at the writer's position.
     *
     * @param nextIfdOffset the offset of the next image directory, stored in the main directory
     * @param last          true to store 0 instead: no directory follows
     */
    public void writeAt(StreamWriter2 writer, long nextIfdOffset, boolean last)
    {
        long start = writer.getPosition();
        long[] offsets = layout(start);
        writeIfd(writer, mainEntries(offsets[1], offsets[3]), last ? 0 : nextIfdOffset);
        if (hasEntries(this.exif))
        {
            writeIfd(writer, exifEntries(offsets[2]), 0);
        }

        if (hasEntries(this.interop))
        {
            writeIfd(writer, this.interop, 0);
        }

        if (hasEntries(this.gps))
        {
            writeIfd(writer, this.gps, 0);
        }
    }

    /**
     * @return the offsets of the main, EXIF, interoperability and GPS directories when the block
     * starts at start, and the total size of the block
     */
    private long[] layout(long start)
    {
        long[] result = new long[5];
        long position = start;
        result[0] = position;
        position += ifdSize(mainEntries(0, 0));
        result[1] = position;
        if (hasEntries(this.exif))
        {
            position += ifdSize(exifEntries(0));
        }

        result[2] = position;
        if (hasEntries(this.interop))
        {
            position += ifdSize(this.interop);
        }

        result[3] = position;
        if (hasEntries(this.gps))
        {
            position += ifdSize(this.gps);
        }

        result[4] = position - start;
        return result;
    }

    private TiffTagEntry[] mainEntries(long exifOffset, long gpsOffset)
    {
        return withPointer(withPointer(this.main, EXIF_POINTER, hasEntries(this.exif), exifOffset),
                GPS_POINTER, hasEntries(this.gps), gpsOffset);
    }

    private TiffTagEntry[] exifEntries(long interopOffset)
    {
        return withPointer(this.exif, INTEROP_POINTER, hasEntries(this.interop), interopOffset);
    }

    /**
     * The size of a directory and its value data.
     */
    private static long ifdSize(TiffTagEntry[] entries)
    {
        long size = 2 + (long) entries.length * ENTRY_SIZE + 4;
        for (TiffTagEntry entry : entries)
        {
            size += entry.getPaddedSize(WORD);
        }

        return size;
    }

    private static void writeIfd(StreamWriter2 writer, TiffTagEntry[] entries, long nextIfdOffset)
    {
        TiffTagEntry[] sorted = entries.clone();
        Arrays.sort(sorted, Comparator.comparingInt(TiffTagEntry::getTagId));
        long dataOffset = writer.getPosition() + 2 + (long) sorted.length * ENTRY_SIZE + 4;
        writer.writeInt16(sorted.length);
        for (TiffTagEntry entry : sorted)
        {
            entry.write(writer, dataOffset);
            dataOffset += entry.getPaddedSize(WORD);
        }

        writer.writeUInt32(nextIfdOffset);
        for (TiffTagEntry entry : sorted)
        {
            long padded = entry.getPaddedSize(WORD);
            if (padded > 0)
            {
                long written = entry.writeValueLength(writer);
                for (long i = written; i < padded; i++)
                {
                    writer.writeByte((byte) 0);
                }
            }
        }
    }

    private static TiffTagEntry[] withPointer(TiffTagEntry[] entries, int pointerTag, boolean needed, long offset)
    {
        if (entries == null)
        {
            return null;
        }

        ArrayList<TiffTagEntry> result = new ArrayList<TiffTagEntry>();
        for (TiffTagEntry entry : entries)
        {
            if (entry.getTagId() != pointerTag)
            {
                result.add(entry);
            }
        }

        if (needed)
        {
            TiffLongValue pointer = new TiffLongValue(pointerTag);
            pointer.setLongs(new long[] { offset });
            result.add(pointer);
        }

        return result.toArray(new TiffTagEntry[0]);
    }

    private static boolean hasEntries(TiffTagEntry[] entries)
    {
        return entries != null && entries.length > 0;
    }
}
