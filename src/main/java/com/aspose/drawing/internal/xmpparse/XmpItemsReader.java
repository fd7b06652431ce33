/*
 * Work starts in parseItems, which first asks the RDF parser to check the document. It then walks
 * each rdf:Description, first its attributes and then its child elements. Each one with a prefix
 * and a namespace other than RDF or xmlns goes to add, which finds or makes the package for that
 * namespace and sets the value on it.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.xml.XmlAttribute;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlElement;
import com.aspose.drawing.internal.xml.XmlNodeList;
import com.aspose.drawing.internal.xmp.XmpNamespaceFactory;
import com.aspose.drawing.internal.xmp.XmpPackageList;

/**
 * Reads the properties of every rdf:Description of an XMP packet into one package per schema
 * namespace. A property written as an attribute keeps its text; one written as an element keeps
 * its inner XML, so that structures and arrays are written back as they were read.
 */
public class XmpItemsReader extends XmpParsingComponent implements XmpItemsParser {
  private static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
  private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

  private final RdfParser rdfParser;

  public XmpItemsReader(RdfParser rdfParser) {
    if (rdfParser == null)
      throw new ArgumentNullException("rdfParser");
    this.rdfParser = rdfParser;
  }

  @Override
  public XmpPackageList parseItems(XmlDocument xmlDocument) {
    if (xmlDocument == null)
      throw new ArgumentNullException("xmlDocument");
    XmpPackageList packages = new XmpPackageList();
    // Without a single rdf:RDF element there are no items.
    if (this.rdfParser.parseRdf(xmlDocument) == null)
      return packages;

    // Descriptions are matched by their literal tag name, so only elements written with the rdf
    // prefix are read, nested ones included.
    XmlNodeList descriptions = xmlDocument.getElementsByTagName("rdf:Description");
    for (int i = 0; i < descriptions.getCount(); i++) {
      XmlElement description = TypeHelper.as(descriptions.item(i), XmlElement.class);
      if (description == null)
        continue;

      // Attributes such as rdf:about and namespace declarations are skipped by isProperty.
      if (description.hasAttributes()) {
        for (final XmlAttribute attribute : (Iterable<XmlAttribute>) description.getAttributes()) {
          String uri = attribute.getNamespaceUri();
          if (isProperty(attribute.getPrefix(), uri))
            add(packages, attribute.getPrefix(), uri, attribute.getName(), attribute.getValue());
        }
      }

      XmlNodeList children = description.getChildNodes();
      // Child nodes that are not elements are passed over.
      for (int j = 0; j < children.getCount(); j++) {
        XmlElement property = TypeHelper.as(children.item(j), XmlElement.class);
        if (property != null && isProperty(property.getPrefix(), property.getNamespaceUri()))
          add(packages, property.getPrefix(), property.getNamespaceUri(), property.getName(), property.getInnerXml());
      }
    }

    return packages;
  }

  private static boolean isProperty(String prefix, String uri) {
    // Refuses a name without a prefix even when it carries a namespace, and any name in the RDF or
    // xmlns namespace.
    return prefix != null && prefix.length() > 0 && uri != null && uri.length() > 0
            && !RDF_NAMESPACE.equals(uri) && !XMLNS_NAMESPACE.equals(uri);
  }

  private static void add(XmpPackageList packages, String prefix, String uri, String name, String value) {
    // Packages are looked up by URI, so the prefix given only matters when the first property of a
    // namespace creates its package.
    XmlNamespacedNode node = packages.findPackage(uri);
    if (node == null) {
      node = XmpNamespaceFactory.create(prefix, uri, false);
      packages.mergePackage(node);
    }

    // The node's own setAttribute decides how the value is stored, so a schema-specific package
    // may store it in a typed form.
    node.setAttribute(name, value);
  }
}
