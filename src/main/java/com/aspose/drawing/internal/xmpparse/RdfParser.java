package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xmp.RdfRootNode;

/**
 * Parser for &lt;rdf:RDF&gt; section.
 */
public interface RdfParser {
    /**
     * Parses the rdf section. Throws XmpFormatException if something goes wrong
     *
     * @param xmlDocument Xml document
     * @return RdfRootNode object
     */
    RdfRootNode parseRdf(XmlDocument xmlDocument);
}
