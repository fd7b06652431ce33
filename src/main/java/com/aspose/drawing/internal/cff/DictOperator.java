package com.aspose.drawing.internal.cff;

/**
 * An operator of a CFF Top DICT or Private DICT: its code (an escaped operator 12 x is coded
 * 1200 + x, as the raw dict reader keys them), the name the resolved dict keys it by, its operand
 * type ("SID" operands are resolved to strings) and its default value.
 */
public final class DictOperator
{
    private static final DictOperator[] TOP_DICT = {
        new DictOperator(0, "version", "SID", null),
        new DictOperator(1, "notice", "SID", null),
        new DictOperator(1200, "copyright", "SID", null),
        new DictOperator(2, "fullName", "SID", null),
        new DictOperator(3, "familyName", "SID", null),
        new DictOperator(4, "weight", "SID", null),
        new DictOperator(1201, "isFixedPitch", "number", 0),
        new DictOperator(1202, "italicAngle", "number", 0),
        new DictOperator(1203, "underlinePosition", "number", -100),
        new DictOperator(1204, "underlineThickness", "number", 50),
        new DictOperator(1205, "paintType", "number", 0),
        new DictOperator(1206, "charstringType", "number", 2),
        new DictOperator(1207, "fontMatrix", "array", null),
        new DictOperator(13, "uniqueId", "number", null),
        new DictOperator(5, "fontBBox", "array", null),
        new DictOperator(1208, "strokeWidth", "number", 0),
        new DictOperator(14, "xuid", "array", null),
        new DictOperator(15, "charset", "offset", 0),
        new DictOperator(16, "encoding", "offset", 0),
        new DictOperator(17, "charStrings", "offset", 0),
        new DictOperator(18, "private", "sizeAndOffset", 0),
        new DictOperator(1220, "syntheticBase", "number", null),
        new DictOperator(1221, "postScript", "SID", null),
        new DictOperator(1222, "baseFontName", "SID", null),
        new DictOperator(1223, "baseFontBlend", "delta", null),
        new DictOperator(1230, "ros", "array", null),
        new DictOperator(1231, "cidFontVersion", "number", 0),
        new DictOperator(1232, "cidFontRevision", "number", 0),
        new DictOperator(1233, "cidFontType", "number", 0),
        new DictOperator(1234, "cidCount", "number", 8720),
        new DictOperator(1235, "uidBase", "number", null),
        new DictOperator(1236, "fdArray", "offset", null),
        new DictOperator(1237, "fdSelect", "offset", null),
        new DictOperator(1238, "fontName", "SID", null),
    };

    private static final DictOperator[] PRIVATE_DICT = {
        new DictOperator(6, "blueValues", "delta", null),
        new DictOperator(7, "otherBlues", "delta", null),
        new DictOperator(8, "familyBlues", "delta", null),
        new DictOperator(9, "familyOtherBlues", "delta", null),
        new DictOperator(1209, "blueScale", "number", 0.039625),
        new DictOperator(1210, "blueShift", "number", 7),
        new DictOperator(1211, "blueFuzz", "number", 1),
        new DictOperator(10, "stdHW", "number", null),
        new DictOperator(11, "stdVW", "number", null),
        new DictOperator(1212, "stemSnapH", "delta", null),
        new DictOperator(1213, "stemSnapV", "delta", null),
        new DictOperator(1214, "forceBold", "number", 0),
        new DictOperator(1217, "languageGroup", "number", 0),
        new DictOperator(1218, "expansionFactor", "number", 0.06),
        new DictOperator(1219, "initialRandomSeed", "number", 0),
        new DictOperator(19, "subrs", "offset", 0),
        new DictOperator(20, "defaultWidthX", "number", 0),
        new DictOperator(21, "nominalWidthX", "number", 0),
    };

    private final int operator;
    private final String name;
    private final String type;
    private final Object defaultValue;

    private DictOperator(int operator, String name, String type, Object defaultValue)
    {
        this.operator = operator;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    /** Gets the operators of a Top DICT. */
    public static DictOperator[] getTopDictOperators()
    {
        return TOP_DICT.clone();
    }

    /** Gets the operators of a Private DICT. */
    public static DictOperator[] getPrivateDictOperators()
    {
        return PRIVATE_DICT.clone();
    }

    /** Gets the operator's code: the byte, or 1200 plus the byte after the escape 12. */
    public int getOperator()
    {
        return operator;
    }

    /** Gets the name that the resolved dict keys the operands by. */
    public String getName()
    {
        return name;
    }

    /** Gets the operand type; "SID" operands are string ids. */
    public String getType()
    {
        return type;
    }

    /** Gets the value used when the dict leaves the operator out, or null. */
    public Object getDefaultValue()
    {
        return defaultValue;
    }
}
