/*
 * A font program stream keyed /FontFile2. Its dictionary also carries /Length1, a reference to a
 * separate length object that holds the size of the content buffer.
 */
package com.aspose.drawing.internal.pdfwriter;

class FontFile2Object extends FontFileObject
{
    private StreamLength length;

    FontFile2Object(PdfContext context)
    {
        super(context);
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        // The length object is created before super.write because writeExtraEntries reads its
        // reference. It is written afterwards, as its own object.
        this.length = new StreamLength(this.getContext());
        this.length.setLength((int) this.getContentBuffer().getLength());
        super.write(writer);
        this.length.write(writer);
    }

    @Override
    void writeExtraEntries(PdfWriter2 writer)
    {
        writer.writeRawEntry("/Length1", this.length.getReference());
    }

    @Override
    String getFileKey()
    {
        return "/FontFile2";
    }
}
