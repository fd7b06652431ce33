package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.Xml.XmlException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.filesystem.StringTextReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlElement;
import com.aspose.drawing.internal.xml.XmlProcessingInstruction;
import com.aspose.drawing.internal.xml.XmlReader;
import com.aspose.drawing.internal.xml.XmlResolver;

/**
 * Processing instruction reader
 */
public class PiAttributeReader implements PiAttributeSource
{

  /**
   * Tries get attribute value from PI.
   * @param pi PI element
   * @param attributeName Name of the attribute
   * @param attributeValue Value of the attribute
   * @return True if the piValue contains the attribute, false otherwise
   */
  @Override
  public boolean tryGetAttribute(XmlProcessingInstruction pi, String attributeName, String[] attributeValue) {
    if (pi == null) {
      throw new ArgumentNullException("processingInstruction");
    }
    if (pi.getOwnerDocument() == null) {
      throw new ArgumentException("OwnerDocument is null");
    }
    if (StringFormatter.isNullOrEmpty(attributeName)) {
      throw new ArgumentNullException("attributeName");
    }

    // initialize & exit case
    attributeValue[0] = null;

    XmlReader reader = null;
    try {
      // The PI data is wrapped as an empty element named pi, so pseudo-attributes such as
      // begin="..." parse as ordinary attributes. Data not in name="value" form raises
      // XmlException and yields false.
      reader = XmlReader.create(new StringTextReader(StringFormatter.concatAll(new String[] { "<pi ", pi.getData(), "/>" })));
      // The element is read through the PI's owner document, which is why a null owner is rejected
      // above.
      XmlElement tempelement = (XmlElement) pi.getOwnerDocument().readNode(reader);
      if (tempelement == null) {
        return false;
      }
      // The value is stored even when the attribute is absent; only the return value reports
      // presence.
      attributeValue[0] = tempelement.getAttribute(attributeName);
      return tempelement.hasAttribute(attributeName);
    } catch(XmlException ex) {
      return false;
    }
  }

  /**
   * Tries get attribute value from PI.
   * @param piValue PI element
   * @param attributeName Name of the attribute
   * @param attributeValue Value of the attribute
   * @return True if the piValue contains the attribute, false otherwise
   */
  @Override
  public boolean tryGetAttribute(String piValue, String attributeName, String[] attributeValue) {
    if (StringFormatter.isNullOrEmpty(piValue)) {
      throw new ArgumentNullException("piValue");
    }
    if (StringFormatter.isNullOrEmpty(attributeName)) {
      throw new ArgumentNullException("attributeName");
    }

    // The value is placed inside an xpacket PI in a throwaway document, so the PI is the first
    // child that is passed on below.
    String fakeXml = StringFormatter.format("<?xpacket {0} ?>\n" + "<fakeNode>test</fakeNode>\n"
      + "<?xpacket?>", new Object[] { piValue });

    XmlDocument fakeDoc = new XmlDocument();
    fakeDoc.setXmlResolver((XmlResolver) null);
    try {
      fakeDoc.loadXml(fakeXml);
    } catch (XmlException ex) {
      throw new XmpFormatException("Invalid xml", ex);
    }

    return tryGetAttribute(
            TypeHelper.as(fakeDoc.getFirstChild(), XmlProcessingInstruction.class),
            attributeName, attributeValue);
  }

  /**
   * Does the PI has attribute
   * @param pi PI element
   * @param attributeName Name of attribute
   * @return True if the piValue contains the attribute, false otherwise
   */
  @Override
  public boolean hasAttribute(XmlProcessingInstruction pi, String attributeName) {
    // attributeValue must be a non-null array of at least one slot, because index 0 is written;
    // this wrapper supplies one and discards the value.
    String[] out = new String[1];
    out[0] = null;
    return tryGetAttribute(pi, attributeName, out);
  }
}
