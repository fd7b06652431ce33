package com.aspose.drawing.internal.font2;

public final class NameIdTable extends com.aspose.drawing.system.Enum {
    public static final int CopyrightNotice = 0;
    public static final int FamilyName = 1;
    public static final int SubFamilyName = 2; // Font Subfamily name
    public static final int FontId = 3; // Unique font identifier
    public static final int FullFontName = 4; // Full font name that reflects all family and relevant subfamily descriptors
    public static final int Version = 5; // Version string
    public static final int PostScriptName = 6; // PostScript name
    public static final int Trademark = 7; // Trademark; this is used to save any trademark notice/information for this font
    public static final int Manufacturer = 8; // Manufacturer name
    public static final int Designed = 9; // Designer; name of the designer of the typeface
    public static final int Description = 10; // Description

    private NameIdTable() {
    }

    private static final class NameIdRegistry extends com.aspose.drawing.system.Enum.SimpleEnum {
        NameIdRegistry() {
            super(NameIdTable.class, Integer.class);
            addConstant("CopyrightNotice", 0L);
            addConstant("FamilyName", 1L);
            addConstant("SubFamilyName", 2L);
            addConstant("FontId", 3L);
            addConstant("FullFontName", 4L);
            addConstant("Version", 5L);
            addConstant("PostScriptName", 6L);
            addConstant("Trademark", 7L);
            addConstant("Manufacturer", 8L);
            addConstant("Designed", 9L);
            addConstant("Description", 10L);
        }
    }

    static {
        com.aspose.drawing.system.Enum.register(new NameIdRegistry());
    }
}
