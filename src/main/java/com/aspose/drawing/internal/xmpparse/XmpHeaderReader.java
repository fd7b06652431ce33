/*
 * Checks that a loaded XMP document opens with the xpacket processing instruction and builds an
 * XmpHeader from its id attribute. It reads the begin and id attributes through the inherited
 * piAttributes source. A begin value other than the U+FEFF byte order mark is rejected only when
 * bomOptional is false.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlProcessingInstruction;
import com.aspose.drawing.internal.xmp.XmpHeader;

/**
 * Reads xpacket
 */
public class XmpHeaderReader extends XmpParsingComponent implements XmpHeaderParser {
  /**
   * Parse 'begin' and 'id' attributes of PI, return header
   * @param xmlDocument Xml document
   * @param bomOptional Is bom is Optional
   * @return XmpHeader
   */
  @Override
  public XmpHeader parseHeader(XmlDocument xmlDocument, boolean bomOptional) {
    if (xmlDocument == null)
      throw new ArgumentNullException("xmlDocument");
    // Node type 7 is the kind the next line casts to XmlProcessingInstruction; any other first
    // child, such as an element or comment, fails here.
    if (xmlDocument.getFirstChild().getNodeType() != 7) {
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp header. Xmp package should start from PI header. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));
    }
    XmlProcessingInstruction xpacketPi = (XmlProcessingInstruction) xmlDocument.getFirstChild();
    if (!StringFormatter.areEqual((xpacketPi).getName(), "xpacket",
            (short) 5)) {
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp header. Xmp package should start from xpacket PI. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));
    }

    boolean isUtfBomPreesnt = false;

    String[] beginVal = new String[1];
    beginVal[0] = null;
    // The boolean results are ignored, so a missing attribute simply leaves the value null.
    this.piAttributes.tryGetAttribute(xpacketPi, "begin", beginVal);
    String begin = beginVal[0];

    String[] idVal = new String[1];
    idVal[0] = null;
    this.piAttributes.tryGetAttribute(xpacketPi, "id", idVal);
    String id = idVal[0];

    // Only an exact single U+FEFF character counts; a missing, empty or different begin value
    // leaves the flag false.
    if (!StringFormatter.isNullOrEmpty(begin)) {
      if ("\uFEFF".equals(begin))
        isUtfBomPreesnt = true;
    }

    // With bomOptional true this check never throws, so a header is returned even when begin is
    // absent.
    if (!isUtfBomPreesnt && !bomOptional)
      throw new XmpFormatException(
              StringFormatter.format("Invalid xmp header. Byte order marker not found. XMP: {0}",
                      new Object[] { xmlDocument.getOuterXml() }));

    // id may be null here when the PI has no id attribute.
    return new XmpHeader(id);
  }
}
