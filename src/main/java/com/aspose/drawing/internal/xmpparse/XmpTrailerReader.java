/*
 * Checks that an XML document ends with an xpacket processing instruction that has an end
 * pseudo-attribute, and turns that into a trailer whose flag is true only for end="w". The
 * inherited attribute reader reads the end value. Each failed check throws an XmpFormatException
 * that quotes the whole document's outer XML.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlProcessingInstruction;
import com.aspose.drawing.internal.xmp.XmpTrailer;

/**
 * Reads the closing xpacket processing instruction of an XMP packet: end="w" marks a packet that
 * may be rewritten in place, end="r" a read-only one.
 */
public class XmpTrailerReader extends XmpParsingComponent implements XmpTrailerParser {
  @Override
  public XmpTrailer parseTrailer(XmlDocument xmlDocument) {
    if (xmlDocument == null)
      throw new ArgumentNullException("xmlDocument");
    // The document's last child must be the xpacket PI.
    if (xmlDocument.getLastChild() == null || xmlDocument.getLastChild().getNodeType() != 7) {
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp trailer. Xmp package should end with PI trailer. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));
    }
    // This cast relies on the node-type check above, so the last child is a processing instruction
    // here.
    XmlProcessingInstruction xpacketPi = (XmlProcessingInstruction) xmlDocument.getLastChild();
    if (!StringFormatter.areEqual(xpacketPi.getName(), "xpacket", (short) 5)) {
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp trailer. Xmp package should end with xpacket PI. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));
    }

    // This one-element array is the out parameter that tryGetAttribute fills when it finds the
    // attribute.
    String[] endVal = new String[1];
    if (!this.piAttributes.tryGetAttribute(xpacketPi, "end", endVal)) {
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp trailer. The end attribute is missing. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));
    }

    // Any end value other than exactly "w", including "r", an unknown value or a differently cased
    // "W", gives a read-only trailer.
    return new XmpTrailer("w".equals(endVal[0]));
  }
}
