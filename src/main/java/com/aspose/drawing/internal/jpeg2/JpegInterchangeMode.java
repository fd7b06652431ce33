/*
 * Enumerates the three JPEG interchange modes as int constants 0 to 2 and registers their names
 * with the shared Enum machinery when the class loads.
 */
package com.aspose.drawing.internal.jpeg2;

public final class JpegInterchangeMode extends com.aspose.drawing.system.Enum {
public static final int Interchange = 0;
public static final int AbbreviatedImage = 1;
public static final int AbbreviatedTables = 2;

static {
    com.aspose.drawing.system.Enum.register(new JpegInterchangeModeValues());
}

private JpegInterchangeMode() {}

private static final class JpegInterchangeModeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
    JpegInterchangeModeValues() {
        super(JpegInterchangeMode.class, Integer.class);
        // Each name and value must match its constant above.
        addConstant("Interchange", 0L);
        addConstant("AbbreviatedImage", 1L);
        addConstant("AbbreviatedTables", 2L);
    }
}
}
