/*
 * Turns the rdf:RDF element of a loaded XML document into an RdfRootNode. A missing or ambiguous
 * element yields null, which XmpPacketParser reports as a format error. An element with the wrong
 * namespace throws at once. The element's attributes become the node's properties.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlAttribute;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlElement;
import com.aspose.drawing.internal.xml.XmlNodeList;
import com.aspose.drawing.internal.xmp.RdfRootNode;

/**
 * Parser for &lt;rdf:RDF&gt; section.
 */
public class RdfXmpParser extends XmpParsingComponent implements RdfParser
{


  /**
   * Parses the rdf section. Throws XmpFormatException if something goes wrong
   * @param xmlDocument Xml document
   * @return RdfRootNode object
   */
  @Override
  public RdfRootNode parseRdf(XmlDocument xmlDocument) {
    if (xmlDocument == null) {
      throw new ArgumentNullException("xmlDocument");
    }

    XmlNodeList rdfNodes = xmlDocument.getElementsByTagName("rdf:RDF");
    // Zero matches and two or more matches both give null rather than an error.
    if (rdfNodes.getCount() != 1) {
      return null;
    }

    XmlElement rdfDescription = TypeHelper.as(rdfNodes.item(0), XmlElement.class);
    if (rdfDescription == null) {
      return null;
    }

    // The prefix rdf alone is not enough; the element must also resolve to the RDF syntax
    // namespace, otherwise the whole document is put into the exception message.
    if (!"http://www.w3.org/1999/02/22-rdf-syntax-ns#"
      .equals(rdfDescription.getNamespaceUri())) {
      throw new XmpFormatException(StringFormatter.format("XmpMeta does not contain correct uri. XMP: {0}",
        new Object[] { xmlDocument.getOuterXml() }));
    }
    RdfRootNode rdfRoot = new RdfRootNode();

    // Each attribute is stored under its qualified name, for example rdf:about.
    if (rdfDescription.hasAttributes()) {
      for (final XmlAttribute xate : (Iterable<XmlAttribute>) rdfDescription.getAttributes()) {
        rdfRoot.setProperty(xate.getName(), xate.getValue());
      }
    }
    return rdfRoot;
  }
}
