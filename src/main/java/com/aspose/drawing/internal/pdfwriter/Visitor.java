/*
 * Declares a callback that receives a writer and two dictionaries on each visit.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.enums2.IDictionary;

interface Visitor {
    void visit(PdfWriter2 writer, IDictionary dictionary, IDictionary leaf);
}
