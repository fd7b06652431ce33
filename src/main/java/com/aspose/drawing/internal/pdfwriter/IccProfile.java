package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.geometry2.IccProfiles;

/**
 * The sRGB ICC profile stream that a PDF/A output intent names as /DestOutputProfile.
 */
class IccProfile extends ContentStream
{
    IccProfile(PdfContext context)
    {
        super(context);
        byte[] data = IccProfiles.getRgbProfile().getData();
        writeBytes(data, 0, data.length);
    }

    @Override
    void writeExtraEntries(PdfWriter2 writer)
    {
        // Three colour components: RGB.
        writer.writeIntEntry("/N", 3);
        super.writeExtraEntries(writer);
    }
}
