/*
 * Declares export format codes as int constants and, when the class is loaded, registers a name
 * and value for each with the enum base, so names map to these codes.
 */
package com.aspose.drawing.internal.rendering;

public final class ExportFormat extends com.aspose.drawing.system.Enum
{
    public static final int PDF = 1;
    public static final int GDI = 2;
    public static final int DXF = 6;

    static
    {
        register(new ExportFormatRegistrar());
    }

    private ExportFormat()
    {
    }

    private static final class ExportFormatRegistrar extends SimpleEnum
    {
        ExportFormatRegistrar()
        {
            super(ExportFormat.class, Integer.class);
            // Each value registered here must equal the matching int constant above.
            addConstant("Pdf", 1L);
            addConstant("Gdi", 2L);
            addConstant("Dxf", 6L);
        }
    }
}
