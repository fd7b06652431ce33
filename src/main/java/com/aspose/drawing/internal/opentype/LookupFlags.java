/*
 * Wraps a lookup's 16-bit flag word and answers questions about it. The low five bits are separate
 * switches tested by mask, and the high byte is returned as the mark attachment type.
 * LookupTable.load builds one from the flag field and reads an extra mark filtering set index only
 * when useMarkFilteringSet is true.
 */
package com.aspose.drawing.internal.opentype;

public class LookupFlags
{
    /**
     * Bit constants registered with the flag-enum support under display names whose values match
     * the byte constants below.
     */
    @com.aspose.drawing.internal.uri.FlagsAttribute
    public static final class LookupFlagValues extends com.aspose.drawing.system.Enum
    {
        static
        {
            com.aspose.drawing.system.Enum.register(new LookupFlagValuesInfo());
        }

        public static final byte RIGHT_TO_LEFT = 0x01;
        public static final byte IGNORE_BASE_GLYPHS = 0x02;
        public static final byte IGNORE_LIGATURES = 0x04;
        public static final byte IGNORE_MARKS = 0x08;
        public static final byte USE_MARK_FILTERING_SET = 0x10;
        private LookupFlagValues()
        {

        }

        private static final class LookupFlagValuesInfo extends com.aspose.drawing.system.Enum.FlaggedEnum
        {
            LookupFlagValuesInfo()
            {
                super(LookupFlagValues.class, Byte.class);
                addConstant("RightToLeft", 1L);
                addConstant("IgnoreBaseGlyphs", 2L);
                addConstant("IgnoreLigatures", 4L);
                addConstant("IgnoreMarks", 8L);
                addConstant("UseMarkFilteringSet", 16L);
            }
        }
    }

    /**
     * Only the low 16 bits are examined; every query ignores higher bits.
     */
    private final int value;

    public LookupFlags(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }

    public final boolean isRightToLeft()
    {
        // Example: a value of 0x0009 makes both isRightToLeft and isIgnoreMarks true and the other
        // three bit queries false.
        return ((value & 0xFFFF) & LookupFlagValues.RIGHT_TO_LEFT) != 0;
    }

    public final boolean isIgnoreBaseGlyphs()
    {
        return ((value & 0xFFFF) & LookupFlagValues.IGNORE_BASE_GLYPHS) != 0;
    }

    public final boolean isIgnoreLigatures()
    {
        return ((value & 0xFFFF) & LookupFlagValues.IGNORE_LIGATURES) != 0;
    }

    public final boolean isIgnoreMarks()
    {
        return ((value & 0xFFFF) & LookupFlagValues.IGNORE_MARKS) != 0;
    }

    public final boolean useMarkFilteringSet()
    {
        return ((value & 0xFFFF) & LookupFlagValues.USE_MARK_FILTERING_SET) != 0;
    }

    /**
     * Shifts the high byte down and casts it to byte. 0x0308 gives 3, while 0xFF08 gives -1
     * because Java bytes are signed, so mask with 0xFF when an unsigned value is needed.
     */
    public final byte getMarkAttachmentType()
    {
        return (byte)((value & 0xFFFF) >> 8);
    }
}
