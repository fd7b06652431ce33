package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlResolver;
import com.aspose.drawing.internal.xmp.RdfRootNode;
import com.aspose.drawing.internal.xmp.XmpHeader;
import com.aspose.drawing.internal.xmp.XmpMeta;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmp.XmpPackageList;
import com.aspose.drawing.internal.xmp.XmpTrailer;

import java.util.Iterator;

/**
 * Parser for Xmp packet
 */
public final class XmpPacketParser extends XmpParserBase {
    private XmpMetaAttributesParser attributesParser;
    private XmpHeaderParser headerParser;
    private XmpTrailerParser trailerParser;
    private RdfParser rdfParser;
    private XmpItemsParser itemsParser;

    /**
     * Initializes a new instance of the XmpPacketParser class.
     *
     * @param packet The array with xpacket
     */
    public XmpPacketParser(final byte[] packet) {
        super(packet);
        this.initParsers();
    }

    /**
     * Initializes a new instance of the XmpPacketParser class.
     *
     * @param xmlContent The content of the xpacket
     */
    public XmpPacketParser(final String xmlContent) {
        this(xmlContent, true);
    }




    /**
     * Initializes a new instance of the XmpPacketParser class.
     *
     * @param xmlContent The content of the xpacket
     * @param throwOnError Throws an exception is an error occurs
     */
    public XmpPacketParser(final String xmlContent, final boolean throwOnError) {
        super(xmlContent, throwOnError);
        this.initParsers();
    }


    /**
     * Called after the base constructor, so content that fails validation with throwOnError set
     * throws before any parser exists.
     */
    private void initParsers() {
        this.attributesParser = new XmpMetaAttributesReader();
        this.headerParser = new XmpHeaderReader();
        this.trailerParser = new XmpTrailerReader();
        this.rdfParser = new RdfXmpParser();
        // The items parser shares the same RDF parser instance.
        this.itemsParser = new XmpItemsReader(this.rdfParser);
    }


    /**
     * Parses xmp structure
     *
     * @return The XMP object
     */
    @Override
    protected XmpMetadata parseXmpMeta() {
        final XmlDocument xmlDocument = new XmlDocument();
        xmlDocument.setPreserveWhitespace(true);
        // A null resolver keeps external resources from being fetched while the packet is loaded.
        xmlDocument.setXmlResolver((XmlResolver) null);

        // Load errors are not caught here; getXmpMeta decides whether they propagate.
        xmlDocument.loadXml(this.xmlContent);

        XmpHeader header = null;
        // The header is optional; any runtime failure, such as a missing xpacket PI, leaves it
        // null instead of aborting the parse.
        try {
            header = this.headerParser.parseHeader(xmlDocument, this.bomOptional);
        } catch (final RuntimeException ignored) {
        }

        XmpTrailer trailer = null;
        // The trailer is optional in the same way as the header.
        try {
            trailer = this.trailerParser.parseTrailer(xmlDocument);
        } catch (final RuntimeException ignored) {
        }

        XmpMeta xmpMeta = null;
        // The meta section is optional; it is parsed only when exactly one matching x:xmpmeta
        // element exists.
        if (this.attributesParser.hasMetaElement(xmlDocument))
            xmpMeta = this.attributesParser.parseMetaAttributes(xmlDocument);

        // The RDF root is mandatory. Its absence throws, which getXmpMeta turns into null when
        // throwOnError is false.
        RdfRootNode rdfRoot = this.rdfParser.parseRdf(xmlDocument);
        if (rdfRoot == null)
            throw new XmpFormatException(StringFormatter.format("Invalid XMP structure. Rdf root not found. XMP: {0}",
                new Object[]{this.xmlContent}));

        XmpPackageList xmpPackages = this.itemsParser.parseItems(xmlDocument);

        final XmpMetadata xmpMetadata = new XmpMetadata();
        xmpMetadata.setHeader(header);
        xmpMetadata.setMeta(xmpMeta);
        xmpMetadata.setTrailer(trailer);
        xmpMetadata.setRdfRoot(rdfRoot);
        Iterator iterator = xmpPackages.iterator();
        // Every item is an XmlNamespacedNode. The iterator is disposed even if adding an item throws.
        try {
            while (iterator.hasNext()) {
                xmpMetadata.addPackage((XmlNamespacedNode) iterator.next());
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return xmpMetadata;
    }
}
