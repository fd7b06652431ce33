/*
 * A content stream that holds an embedded font program; each subclass supplies the key the
 * descriptor uses for it.
 */
package com.aspose.drawing.internal.pdfwriter;

abstract class FontFileObject extends ContentStream
{
    protected FontFileObject(PdfContext context)
    {
        super(context);
    }

    abstract String getFileKey();
}
