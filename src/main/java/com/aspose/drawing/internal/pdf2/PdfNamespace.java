/*
 * Holds the pdf prefix used to build the PdfProperties names.
 */
package com.aspose.drawing.internal.pdf2;

public final class PdfNamespace {
    public static final String prefix = "pdf";

    private PdfNamespace() {
        //not called
    }
}
