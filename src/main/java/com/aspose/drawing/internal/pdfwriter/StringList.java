/*
 * Extends the string list with writeTo, which writes "[", then each item followed by a space, then
 * "]"; items a and b give "[a b ]".
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.collections.Generic.List;

class StringList extends List<String> {
    void writeTo(PdfWriter writer) {
        writer.write("[");
        for (int i = 0; i < super.size(); i++) {
            writer.write(get_Item(i));
            writer.write(" ");
        }

        writer.write("]");
    }
}
