/*
 * Holds a string and writes it unchanged as the whole body of its own indirect PDF object.
 */
package com.aspose.drawing.internal.pdfwriter;

class StringContentItem extends PdfObject {
    private final String text;

    StringContentItem(PdfContext context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public void write(PdfWriter2 writer) {
        writer.beginObject(this);
        writer.writeRaw(text);
        writer.endObject();
    }
}
