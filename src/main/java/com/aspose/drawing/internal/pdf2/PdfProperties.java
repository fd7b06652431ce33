/*
 * Builds four PDF metadata names from the pdf prefix plus a colon-led local name, computed once at
 * class initialization.
 */
package com.aspose.drawing.internal.pdf2;

import com.aspose.drawing.internal.system.StringExtensions;

public final class PdfProperties {
    public static final String keywords = StringExtensions.concat(new String[]{PdfNamespace.prefix, ":keywords"});
    /**
     * The local name keeps its mixed case, ":PDFVersion", and that text is passed exactly as
     * written, so its case is part of the name.
     */
    public static final String pdfVersion = StringExtensions.concat(new String[]{PdfNamespace.prefix, ":PDFVersion"});
    public static final String producer = StringExtensions.concat(new String[]{PdfNamespace.prefix, ":producer"});
    public static final String trapped = StringExtensions.concat(new String[]{PdfNamespace.prefix, ":trapped"});

    private PdfProperties() {
        //not called
    }
}
