/*
 * Describes a segment by a kind byte, a flag byte and a count, with its own RenderOptions
 * instance. Factories build a default segment, a labelled text segment, or one read from a packed
 * int array. toString pairs the kind's SegmentKind name with the count.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.enums.SegmentKind;
import com.aspose.drawing.internal.geometry2.RenderOptions;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class Segment
{
    private final RenderOptions settings = new RenderOptions();
    private byte kind;
    private byte flag;
    private int count;

    private Segment(byte kind, byte flag, int length, RenderOptions renderSettings)
    {
        this.kind = kind;
        this.flag = flag;
        this.count = length;

        // copyTo is called with the segment's own instance as target, and later reads of the
        // settings go through that instance.
        renderSettings.copyTo(settings);
    }

    public static Segment createDefault()
    {
        RenderOptions settings = new RenderOptions();
        settings.enabled = true;
        settings.label = null;

        // The default is kind 12, flag 0 and count 0, with options enabled and a null label.
        return new Segment((byte)12, (byte)0, 0, settings);
    }

    public static Segment fromText(String text)
    {
        RenderOptions settings = new RenderOptions();
        settings.label = text;
        settings.enabled = false;

        return new Segment((byte)0, (byte)0, 0, settings);
    }

    public static Segment fromArray(int[] arr, int srcIndex)
    {
        // Each segment occupies three ints: srcIndex 2 reads arr[6] as kind, arr[7] as flag and
        // arr[8] as count. The byte casts keep only the low 8 bits.
        int idx = srcIndex * 3;
        byte kind = (byte)arr[idx];
        byte flag = (byte)arr[idx + 1];
        int val = arr[idx + 2];

        RenderOptions settings = new RenderOptions();
        settings.enabled = true;

        return new Segment(kind, flag, val, settings);
    }

    public RenderOptions getSettings()
    {
        return settings;
    }

    public byte getKind()
    {
        return kind;
    }

    public void setKind(byte value)
    {
        kind = value;
    }

    public byte getFlag()
    {
        return flag;
    }

    public void setFlag(byte value)
    {
        flag = value;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int value)
    {
        count = value;
    }

    @Override
    public String toString()
    {
        return StringFormatter.concat(new String[] {
            EnumExtensions.toString(SegmentKind.class, kind),
            NumberFormatter.format(count)
        });
    }
}
