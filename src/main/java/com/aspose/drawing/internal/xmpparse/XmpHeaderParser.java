package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xmp.XmpHeader;

/**
 * Parser for xpacket PI
 */
public interface XmpHeaderParser {
    /**
     * Parse 'begin' and 'id' attributes of PI, return header
     *
     * @param xmlDocument Xml document
     * @param bomOptional Is bom is Optional
     * @return XmpHeader
     */
    XmpHeader parseHeader(XmlDocument xmlDocument, boolean bomOptional);
}
