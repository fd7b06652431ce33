/*
 * Finds the single x:xmpmeta element in the Adobe meta namespace and copies its attributes into an
 * XmpMeta. The toolkit attribute is kept apart and every other attribute becomes a property. Both
 * public methods go through findMetaElement. hasMetaElement is therefore a cheap guard that
 * callers such as XmpPacketParser use before parsing.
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
import com.aspose.drawing.internal.xmp.XmpMeta;

/**
 * Parses Xmp meta attributes
 */
public class XmpMetaAttributesReader extends XmpParsingComponent implements XmpMetaAttributesParser {
   /**
   * Does the Xml documents has the meta data or not
   * @param xmlDocument Xml document
   * @return True if section exists. Otherwise it returns false.
   */
  @Override
  public boolean hasMetaElement(XmlDocument xmlDocument) {
    // Any of the reasons findMetaElement returns null, such as no match, several matches or a
    // wrong namespace, makes this false.
    XmlElement xmpMeta = this.findMetaElement(xmlDocument);
    return xmpMeta != null;
  }


  @Override
  public XmpMeta parseMetaAttributes(XmlDocument xmlDocument) {
     // Returns null rather than throwing when there is no usable element.
     XmlElement xmpMeta = this.findMetaElement(xmlDocument);
    if (xmpMeta == null) {
      return null;
    }

    if (!"adobe:ns:meta/".equals(xmpMeta.getNamespaceUri()))
      throw new XmpFormatException(StringFormatter.format(
              "XmpMeta does not contain correct URI. XMP: {0}",
              new Object[] { xmlDocument.getOuterXml() }));

    final XmpMeta result = new XmpMeta();

    if (xmpMeta.hasAttributes()) {
      for (final XmlAttribute xate : (Iterable<XmlAttribute>) xmpMeta.getAttributes()) {
        // An empty x:xmptk value is stored as a null toolkit, and the attribute is not also added
        // as a property.
        if ("x:xmptk".equals(xate.getName())) {
          result.setToolkit(StringFormatter.isNullOrEmpty(xate.getValue())
                  ? null : xate.getValue());
        } else {
          result.setProperty(xate.getName(), xate.getValue());
        }
      }
    }

    return result;
  }



  /**
   * Returns null for zero or more than one x:xmpmeta element, for a non-element match, or for a
   * namespace other than adobe:ns:meta/. A null document throws ArgumentNullException.
   */
  private XmlElement findMetaElement(XmlDocument xmlDocument) {
    if (xmlDocument == null) {
      throw new ArgumentNullException("xmlDocument");
    }

    final XmlNodeList nodes = xmlDocument.getElementsByTagName("x:xmpmeta");
    if (nodes.getCount() != 1) {
      return null;
    }

    final XmlElement xmpMeta = TypeHelper.as(nodes.item(0), XmlElement.class);
    if (xmpMeta == null) {
      return null;
    }

    if (!"adobe:ns:meta/".equals(xmpMeta.getNamespaceUri()))
      return null;

    return xmpMeta;
  }
}
