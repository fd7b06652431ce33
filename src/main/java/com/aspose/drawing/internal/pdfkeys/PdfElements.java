package com.aspose.drawing.internal.pdfkeys;

/**
 * Qualified names of the PDF XMP schema properties (prefix "pdf").
 */
public final class PdfElements
{
    /** The creator tool, held as an instance identifier: the PDF version property. */
    public static final String CREATOR_TOOL = "pdf:PDFVersion";

    public static final String PRODUCER = "pdf:Producer";

    public static final String TRAPPED = "pdf:Trapped";

    /** The free-text fragment: the keywords property. */
    public static final String XML_FRAGMENT = "pdf:Keywords";

    private PdfElements()
    {
    }
}
