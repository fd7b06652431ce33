package com.aspose.drawing.internal.imaging2;

/**
 * Constants for XMP packets.
 */
public final class XmpConstants
{
    /** Newline character. */
    public static final char NEWLINE = '\n';
    /** xpacket element name. */
    public static final String XPACKET_NAME = "xpacket";
    /** Default xpacket header with byte order mark. */
    public static final String XPACKET_HEADER = "<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n";
    /** Writable xpacket footer string. */
    public static final String XPACKET_END_WRITABLE = "<?xpacket end=\"w\"?>";
    /** xpacket begin attribute name. */
    public static final String ATTR_BEGIN = "begin";
    /** Byte order mark used in xpacket headers. */
    public static final String BYTE_ORDER_MARK = "\ufeff";
    /** xpacket id attribute name. */
    public static final String ATTR_ID = "id";
    /** xpacket end attribute name. */
    public static final String ATTR_END = "end";
    /** Read flag value for xpacket end attribute. */
    public static final String READ_FLAG = "r";
    /** Write flag value for xpacket end attribute. */
    public static final String WRITE_FLAG = "w";
    /** Writable xpacket footer string. */
    public static final String XPACKET_END_WRITABLE_SHORT = "<?xpacket end=\"w\"?>";
    /** Read-only xpacket footer string. */
    public static final String XPACKET_END_READONLY = "<?xpacket end=\"r\"?>";
    /** XMP meta tag name. */
    public static final String XMP_META_TAG = "x:xmpmeta";
    /** Adobe metadata namespace. */
    public static final String ADOBE_META_NS = "adobe:ns:meta/";
    /** x:xmptk attribute name. */
    public static final String XMPTK_ATTR = "x:xmptk";
    /** RDF root element name. */
    public static final String RDF_ROOT = "rdf:RDF";
    /** RDF namespace declaration attribute. */
    public static final String RDF_NS_ATTR = "xmlns:rdf";
    /** RDF namespace URI. */
    public static final String RDF_NS_URI = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    /** RDF description element name. */
    public static final String RDF_DESCRIPTION = "rdf:Description";
    /** RDF bag element name. */
    public static final String RDF_BAG = "rdf:Bag";
    /** RDF sequence element name. */
    public static final String RDF_SEQ = "rdf:Seq";
    /** RDF alternative element name. */
    public static final String RDF_ALT = "rdf:Alt";
    /** RDF list item element name. */
    public static final String RDF_LI = "rdf:li";
    /** RDF resource attribute name. */
    public static final String RDF_RESOURCE = "rdf:resource";
    /** RDF parse type attribute name. */
    public static final String RDF_PARSE_TYPE = "rdf:parseType";
    /** xmlns base attribute name. */
    public static final String XMLNS = "xmlns";
    /** RDF namespace prefix. */
    public static final String RDF_PREFIX = "rdf";

    /**
     * The class holds only constants, and the private constructor prevents instances.
     * XPACKET_END_WRITABLE and XPACKET_END_WRITABLE_SHORT hold the same text. The begin attribute
     * in XPACKET_HEADER carries the same U+FEFF character as BYTE_ORDER_MARK.
     */
    private XmpConstants()
    {
    }

}
