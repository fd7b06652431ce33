/*
 * A font program stream keyed /FontFile3. It adds the /Subtype name given at construction, such as
 * /CIDFontType0C, to its dictionary.
 */
package com.aspose.drawing.internal.pdfwriter;

class FontFile3Object extends FontFileObject
{
    private final String subtype;

    FontFile3Object(PdfContext context, String subtype)
    {
        super(context);
        this.subtype = subtype;
    }
    
    @Override
    void writeExtraEntries(PdfWriter2 writer)
    {
        writer.writeRawEntry( "/Subtype", this.subtype );
    }

    @Override
    String getFileKey()
    {
        return "/FontFile3";
    }
}
