package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.pathmodel.VisitException;

/**
 * Receives paint errors met while a page is written (PdfOptions.getErrorHandler).
 */
public interface PaintErrorHandler
{
    /**
     * @param error the paint error
     * @return true to drop the error and go on, false to rethrow it
     */
    boolean handle(VisitException error);
}
