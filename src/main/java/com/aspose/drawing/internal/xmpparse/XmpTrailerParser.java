package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xmp.XmpTrailer;

/**
 * Parser for closing xpacket PI
 */
public interface XmpTrailerParser {
    /**
     * Parse 'end' attribute of PI, return header
     *
     * @param xmlDocument Xml document
     * @return XmpTrailer object
     */
    XmpTrailer parseTrailer(XmlDocument xmlDocument);
}
