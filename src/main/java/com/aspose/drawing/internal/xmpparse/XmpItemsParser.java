package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xmp.XmpPackageList;

/**
 * Parser for rdf:\x:xmpmeta section beside rdf:RDF
 */
public interface XmpItemsParser {
    /**
     * Parses the items. Throws XmpFormatException if something goes wrong
     *
     * @param xmlDocument Xml document
     * @return XmpPackageList object
     */
    XmpPackageList parseItems(XmlDocument xmlDocument);
}
