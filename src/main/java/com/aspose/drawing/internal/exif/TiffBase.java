package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffAsciiValue;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;
import com.aspose.drawing.internal.tiffvalue.TiffRationalValue;
import com.aspose.drawing.internal.tiffvalue.TiffSRationalValue;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.tiffvalue.TiffUndefinedValue;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Tag storage of a TIFF or EXIF directory. Entries are kept in slots: -1 for a plain entry list,
 * 0 for the main directory, 1 for the EXIF directory and 2 for the GPS directory. Typed accessors
 * read and write one tag by id; a getter gives null or the default when the tag is absent or has
 * another type.
 */
public abstract class TiffBase
{
    private static final int[] SLOTS = { -1, 0, 1, 2 };

    private final Map<Integer, ArrayList<TiffTagEntry>> slots = new TreeMap<Integer, ArrayList<TiffTagEntry>>();

    /**
     * @return the entries of the slot; none when the slot was never set
     */
    protected TiffTagEntry[] getIfdEntries(int slot)
    {
        ArrayList<TiffTagEntry> list = this.slots.get(slot);
        return list == null ? new TiffTagEntry[0] : list.toArray(new TiffTagEntry[0]);
    }

    /**
     * Replaces the entries of the slot; null clears it.
     */
    protected void setIfdEntries(int slot, TiffTagEntry[] entries)
    {
        if (entries == null)
        {
            this.slots.remove(slot);
            return;
        }

        ArrayList<TiffTagEntry> list = new ArrayList<TiffTagEntry>();
        for (TiffTagEntry entry : entries)
        {
            list.add(entry);
        }

        this.slots.put(slot, list);
    }

    /**
     * @return the first entry with the tag id, searching the slots -1, 0, 1 and 2 in order; null
     * if there is none
     */
    public TiffTagEntry getEntry(int id)
    {
        for (int slot : SLOTS)
        {
            ArrayList<TiffTagEntry> list = this.slots.get(slot);
            if (list == null)
            {
                continue;
            }

            for (TiffTagEntry entry : list)
            {
                if (entry != null && entry.getTagId() == id)
                {
                    return entry;
                }
            }
        }

        return null;
    }

    public boolean hasTag(int id)
    {
        return getEntry(id) != null;
    }

    /**
     * Stores the entry in the slot, replacing an entry with the same id there. With slot -1 the
     * entry replaces the one with its id in whichever slot holds it; a new tag then goes to slot
     * -1 when that slot is in use, else to the main directory.
     */
    protected void setEntry(TiffTagEntry entry, int slot)
    {
        if (slot == -1)
        {
            for (int s : SLOTS)
            {
                if (replace(this.slots.get(s), entry))
                {
                    return;
                }
            }

            slot = this.slots.containsKey(-1) ? -1 : 0;
        }

        ArrayList<TiffTagEntry> list = this.slots.get(slot);
        if (list == null)
        {
            list = new ArrayList<TiffTagEntry>();
            this.slots.put(slot, list);
        }

        if (!replace(list, entry))
        {
            list.add(entry);
        }
    }

    private static boolean replace(ArrayList<TiffTagEntry> list, TiffTagEntry entry)
    {
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i) != null && list.get(i).getTagId() == entry.getTagId())
                {
                    list.set(i, entry);
                    return true;
                }
            }
        }

        return false;
    }

    protected String getStringValue(int id)
    {
        TiffTagEntry entry = getEntry(id);
        return entry instanceof TiffAsciiValue ? ((TiffAsciiValue) entry).getText() : null;
    }

    /**
     * The first value of a byte, short or long tag, or defaultValue.
     */
    protected long getLongValue(int id, long defaultValue)
    {
        TiffTagEntry entry = getEntry(id);
        if (entry instanceof TiffShortValue && ((TiffShortValue) entry).getValues() != null && ((TiffShortValue) entry).getValues().length > 0)
        {
            return ((TiffShortValue) entry).getValues()[0] & 0xFFFFL;
        }

        if (entry instanceof TiffLongValue && ((TiffLongValue) entry).getLongs() != null && ((TiffLongValue) entry).getLongs().length > 0)
        {
            return ((TiffLongValue) entry).getLongs()[0];
        }

        if (entry instanceof TiffByteValue && ((TiffByteValue) entry).getBytes() != null && ((TiffByteValue) entry).getBytes().length > 0)
        {
            return ((TiffByteValue) entry).getBytes()[0] & 0xFFL;
        }

        return defaultValue;
    }

    protected int getIntValue(int id, int defaultValue)
    {
        return (int) getLongValue(id, defaultValue);
    }

    /**
     * The values of a short tag, or of a long tag cut to int; null otherwise.
     */
    protected int[] getIntArray(int id)
    {
        TiffTagEntry entry = getEntry(id);
        if (entry instanceof TiffShortValue)
        {
            return ((TiffShortValue) entry).getValues();
        }

        if (entry instanceof TiffLongValue && ((TiffLongValue) entry).getLongs() != null)
        {
            long[] longs = ((TiffLongValue) entry).getLongs();
            int[] result = new int[longs.length];
            for (int i = 0; i < longs.length; i++)
            {
                result[i] = (int) longs[i];
            }

            return result;
        }

        return null;
    }

    protected byte[] getByteValues(int id)
    {
        TiffTagEntry entry = getEntry(id);
        return entry instanceof TiffByteValue ? ((TiffByteValue) entry).getBytes() : null;
    }

    protected byte[] getUndefinedValue(int id)
    {
        TiffTagEntry entry = getEntry(id);
        return entry instanceof TiffUndefinedValue ? ((TiffUndefinedValue) entry).getValues() : null;
    }

    protected Rational64[] getRational64Array(int id)
    {
        TiffTagEntry entry = getEntry(id);
        return entry instanceof TiffRationalValue ? ((TiffRationalValue) entry).getRationals() : null;
    }

    protected Rational64 getRational64Value(int id)
    {
        Rational64[] values = getRational64Array(id);
        return values == null || values.length == 0 ? null : values[0];
    }

    /**
     * The first value of a signed rational tag, or null.
     */
    protected Rational getRationalValue(int id)
    {
        TiffTagEntry entry = getEntry(id);
        if (entry instanceof TiffSRationalValue)
        {
            Rational[] values = ((TiffSRationalValue) entry).getValues();
            return values == null || values.length == 0 ? null : values[0];
        }

        return null;
    }

    protected void setValue(int id, String value, int slot)
    {
        TiffAsciiValue entry = new TiffAsciiValue(id);
        entry.setText(value);
        setEntry(entry, slot);
    }

    /**
     * Stores the value as a short tag when it fits 16 bits, else as a long tag.
     */
    protected void setValue(int id, int value, int slot)
    {
        if ((value & 0xFFFFFFFFL) <= 0xFFFF)
        {
            setValue(id, new int[] { value }, slot);
        }
        else
        {
            setLongValue(id, value & 0xFFFFFFFFL, slot);
        }
    }

    protected void setValue(int id, int[] values, int slot)
    {
        TiffShortValue entry = new TiffShortValue(id);
        entry.setValues(values);
        setEntry(entry, slot);
    }

    protected void setValue(int id, byte[] values, int slot)
    {
        TiffByteValue entry = new TiffByteValue(id);
        entry.setBytes(values);
        setEntry(entry, slot);
    }

    protected void setValue(int id, Rational64 value, int slot)
    {
        setValue(id, new Rational64[] { value }, slot);
    }

    protected void setValue(int id, Rational64[] values, int slot)
    {
        TiffRationalValue entry = new TiffRationalValue(id);
        entry.setRationals(values);
        setEntry(entry, slot);
    }

    protected void setValue(int id, Rational value, int slot)
    {
        TiffSRationalValue entry = new TiffSRationalValue(id);
        entry.setValues(new Rational[] { value });
        setEntry(entry, slot);
    }

    protected void setLongValue(int id, long value, int slot)
    {
        TiffLongValue entry = new TiffLongValue(id);
        entry.setLongs(new long[] { value });
        setEntry(entry, slot);
    }

    protected void setUndefinedValue(int id, byte[] values, int slot)
    {
        TiffUndefinedValue entry = new TiffUndefinedValue(id);
        entry.setValues(values);
        setEntry(entry, slot);
    }
}
