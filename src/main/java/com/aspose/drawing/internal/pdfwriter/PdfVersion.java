/*
 * Output format choices: plain PDF 1.5 and the two PDF/A-1 conformance levels, registered under
 * the names Pdf15, PdfA1a and PdfA1b.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.Enum;

/// <summary>
/// Specifies PDF format and version.
/// </summary>
public final class PdfVersion extends Enum
{
    /**
     * PDF version 1.5
     */
    public static final int PDF_1_5 = 0;

    /**
     * PDF/A level A
     */
    public static final int PDF_A1A = 1;

    /**
     * PDF/A level B
     */
    public static final int PDF_A1B = 2;

    /**
     * Registration happens in the static initialiser, that is, when the class is first
     * initialised.
     */
    static
    {
        Enum.register(new PdfVersionConstants());
    }

    private PdfVersion()
    {
    }

    private static final class PdfVersionConstants extends SimpleEnum
    {
        PdfVersionConstants()
        {
            super(PdfVersion.class, Integer.class);
            addConstant("Pdf15", 0L);
            addConstant("PdfA1a", 1L);
            addConstant("PdfA1b", 2L);
        }
    }
}
