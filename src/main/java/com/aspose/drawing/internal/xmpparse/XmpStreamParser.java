/*
 * Parses an XMP packet in one forward pass of an XmlReader over the stored text, without building
 * a document tree. The xpacket processing instruction found as the very first node becomes the
 * header, and a later one becomes the trailer. An x:xmpmeta element supplies the meta properties,
 * and the single required rdf:RDF element supplies the RDF root. Structural problems raise
 * XmpFormatException, which getXmpMeta in the base class rethrows or turns into null according to
 * throwOnError.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.filesystem.StringTextReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlReader;
import com.aspose.drawing.internal.xml.XmlReaderSettings;
import com.aspose.drawing.internal.xmp.RdfRootNode;
import com.aspose.drawing.internal.xmp.XmpHeader;
import com.aspose.drawing.internal.xmp.XmpMeta;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmp.XmpTrailer;

/**
 * XMP Stream parser
 */
public final class XmpStreamParser extends XmpParserBase {



  /**
   * Initializes a new instance of the XmpParser class
   * @param packet The array with xpacket
   */
  public XmpStreamParser(byte[] packet) {
    super(packet);
  }

  /**
   * Initializes a new instance of the XmpParser class
   * @param xmlContent The content of the xpacket
   */
  public XmpStreamParser(String xmlContent) {
    super(xmlContent);
  }


  //region Parse all(Header, rdf, trailer)

  /**
   * The reader
   */
  private XmlReader reader;


  /**
   * Maps the trimmed end attribute of the trailer to an index: "r" gives 0 and "w" gives 1. Any
   * other value gives an index that parseXmpTrailer rejects.
   */
  private static final StringIndexMap rightsMap = new StringIndexMap("r", "w"); // {{"r", 0}, {"w", 1}};

  /**
   * Reads the attributes of the current element by index while the reader sits on it. This moves
   * the reader onto the attributes, so it must run before anything that expects the element
   * position. x:xmptk becomes the toolkit as read, even when empty, and every other attribute
   * becomes a property under its qualified name.
   */
  private static XmpMeta parseProperties(XmlReader reader) {
    final XmpMeta result = new XmpMeta();

    if (reader.hasAttributes()) {
      final int attributesCount = reader.getAttributeCount();
      for (int i = 0; i < attributesCount; i++) {
        reader.moveToAttribute(i);

        String name = reader.getName();
        String value = reader.getValue();

        if ("x:xmptk".equals(name)) {
          result.setToolkit(value);
        } else {
          result.setProperty(name, value);
        }
      }
    }

    return result;
  }

  @Override
  protected XmpMetadata parseXmpMeta() {
    // Comments and whitespace nodes are skipped, so they do not count toward counter. Processing
    // instructions are kept because the header and trailer are xpacket PIs.
    XmlReaderSettings settings = new XmlReaderSettings();
    settings.setCheckCharacters(false);
    settings.setIgnoreComments(true);
    settings.setIgnoreWhitespace(true);
    settings.setIgnoreProcessingInstructions(false);

    // The reader field is replaced on every call, and the helper methods below receive it as a
    // parameter.
    reader = XmlReader.create(new StringTextReader(xmlContent), settings);

    XmpHeader header = null;
    XmpTrailer trailer = null;
    XmpMeta meta = null;
    RdfRootNode rdf = null;

    boolean needContent = false;
    // Counts every node returned by the reader. A value of 1 therefore marks the first significant
    // node, the only place an xpacket PI is taken as the header.
    int counter = 0;
    while (reader.read()) {
      counter++;

      String nodeName = reader.getName();
      switch (reader.getNodeType()) {
        case 1:
          // If several x:xmpmeta elements occur, the last one read wins.
          if (StringFormatter.areEqual(reader.getName(), "x:xmpmeta", (short) 5)) {
            meta = parseProperties(reader);
          }

          // A second rdf:RDF element is an error, whereas a second x:xmpmeta is not.
          if (StringFormatter.areEqual(reader.getName(), "rdf:RDF", (short) 5)) {
            if (rdf != null) {
              throw new XmpFormatException(StringFormatter.format(
                      "Only one rdf:RDF element should be presented. XMP: {0}",
                      new Object[] { xmlContent }));
            }
            rdf = parseRdf(reader);
          }

          if (!needContent) {
            needContent = true;
          }
          if (reader.hasAttributes()) {
            int attributesCount = reader.getAttributeCount();
            for (int i = 0; i < attributesCount; i++) {
              reader.moveToAttribute(i);
            }
          }
          break;
        case 7:
          // Example: a packet whose first node is an xpacket PI with begin and id gives the
          // header. The closing xpacket PI then gives the trailer. If the first node is not an
          // xpacket PI, header stays null with no error. Any first xpacket met later is then taken
          // as a trailer candidate.
          if (StringFormatter.areEqual(nodeName, "xpacket", (short) 5)) {
            if (counter == 1) {
              header = parseXmpHeader(reader);
              // parseXmpHeader returns null when the begin attribute is missing, and that is
              // reported here as a missing header.
              if (header == null) {
                throw new XmpFormatException(StringFormatter.concatAll(new String[] {
                        "XMP header not found. Xmp: ", xmlContent }));
              }
            } else if (trailer == null) {
              trailer = parseXmpTrailer(reader);
            } else {
              // Reached only after a trailer has been set. An xpacket PI without an end attribute
              // returns a null trailer and so does not lead here.
              throw new XmpFormatException(
                      StringFormatter.concatAll(new String[] {
                              "Invalid XMP structure. The second trailer found. Xmp: ",
                              xmlContent }));
            }
          }
          break;
        // Node type 15 only resets needContent; no other state changes.
        case 15:
          needContent = false;
          break;
        // Meeting node type 17 anywhere in the packet aborts the parse.
        case 17:
          throw new XmpFormatException(StringFormatter.concatAll(new String[] {
                  "Invalid XMP structure. Invalid header. Xmp: ",
                  xmlContent }));
        default:
          break;
      }
    }

    // The header and trailer are optional, but the RDF root is not; without it no metadata object
    // is built.
    if (rdf == null) {
      throw new XmpFormatException(StringFormatter.format(
              "Invalid XMP structure. Rdf root not found. XMP: {0}",
              new Object[] { xmlContent }));
    }

    XmpMetadata metadata = new XmpMetadata();
    metadata.setHeader(header);
    metadata.setMeta(meta);
    metadata.setTrailer(trailer);
    metadata.setRdfRoot(rdf);
    return metadata;
  }

  //endregion


  //region Parse xpacket PI

  /**
   * Parses the PI value.
   * @param reader Reader for the xpacket
   * @return Header of xpacket
   */
  private XmpHeader parseXmpHeader(XmlReader reader) {
    // With bomOptional true, any begin value is accepted as long as the attribute exists. With it
    // false, begin must be exactly U+FEFF. In both cases an id attribute is required; its value
    // may still be empty.
    String[] beginVal = new String[1];
    beginVal[0] = null;
    boolean hasAttrBegin = this.piAttributes.tryGetAttribute(reader.getCurrentPi(), "begin", beginVal);
    String begin = beginVal[0];

    if (hasAttrBegin) {
      if (!bomOptional && !"\uFEFF".equals(begin)) {
        throw new XmpFormatException(
                StringFormatter.format("Invalid XMP header. Byte order marker is not correct. XMP: {0}",
                        new Object[] { xmlContent }));
      }

      String[] xpId = new String[1];
      xpId[0] = null;
      if (this.piAttributes.tryGetAttribute(reader.getCurrentPi(), "id", xpId))
        return new XmpHeader(xpId[0]);
      else
        throw new XmpFormatException(StringFormatter.format("Invalid XMP header. Guid not found. XMP: {0}",
                new Object[] { xmlContent }));
    }
    return null;
  }

  //endregion


  //region Parse xpacket PI attributes

  /**
   * Parses the PI attribute value.
   * @param reader Xpacket reader
   * @return Trailer object. If endAttribute does not exists returns null
   */
  private XmpTrailer parseXmpTrailer(XmlReader reader) {
    // Leading and trailing spaces around end are ignored. For example, end=" w " trims to "w",
    // maps to index 1 and gives a read-only trailer.
    String[] endval = new String[1];
    endval[0] = null;
    boolean hasAttrEnd = this.piAttributes.tryGetAttribute(reader.getCurrentPi(), "end", endval);
    String end = endval[0];

    // A PI without end returns null, so the caller keeps its trailer unset and will accept a later
    // xpacket PI as the trailer.
    if (hasAttrEnd) {
      boolean isReadOnly = false;
      switch (rightsMap.indexOf(StringFormatter.trim(end))) {
        case 0:
          isReadOnly = false;
          break;
        case 1:
          isReadOnly = true;
          break;
        default:
          throw new XmpFormatException(
                  StringFormatter.format("Invalid XMP trailer. Rights not found. Xmp: {0}",
                          new Object[] { this.xmlContent }));
      }

      return new XmpTrailer(isReadOnly);
    }
    return null;
  }

  //endregion


  //region Parse &lt;rdf:RDF&gt; section

  /**
   * Parses the rdf section.
   * @param reader Xpacket reader
   * @return Rdf representation
   */
  private RdfRootNode parseRdf(XmlReader reader) {
    // Called while the reader is on the rdf:RDF element. The qualified name alone is not enough,
    // because the prefix must resolve to the RDF syntax namespace.
    if (!"http://www.w3.org/1999/02/22-rdf-syntax-ns#"
            .equals(reader.getNamespaceUri())) {
      throw new XmpFormatException(
              StringFormatter.concatAll(new String[] { "Invalid XMP rdf:RDF. Xmp: ", xmlContent }));
    }
    final RdfRootNode result = new RdfRootNode();

    // Every attribute on rdf:RDF is copied as a property under its qualified name. Moving the
    // reader through them leaves it on the last attribute.
    if (reader.hasAttributes()) {
      final int attributesCount = reader.getAttributeCount();
      for (int i = 0; i < attributesCount; i++) {
        reader.moveToAttribute(i);

        String name = reader.getName();
        String value = reader.getValue();

        result.setProperty(name, value);
      }
    }

    return result;
  }

  //endregion
}
