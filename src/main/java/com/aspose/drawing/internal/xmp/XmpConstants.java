/*
 * Holds the fixed strings used to write an XMP packet. These are the xpacket
 * processing-instruction header and trailers, the meta and RDF element and attribute names, and
 * the RDF namespace. The class only carries constants and cannot be instantiated.
 */
package com.aspose.drawing.internal.xmp;

public final class XmpConstants {

	public static final char NEWLINE = 10;
	public static final String PACKET_NAME = "xpacket";
	/**
	 * The header ends with NEWLINE, the line-feed character. Its begin attribute holds the same
	 * byte-order-mark character as BOM.
	 */
	public static final String PACKET_HEADER = ("<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>" + 
			NEWLINE);
	public static final String PACKET_END_WRITABLE = "<?xpacket end=\"w\"?>";
	/**
	 * BEGIN, ID and END name the attributes used in the xpacket instructions, and READ_ONLY and
	 * WRITE_ONLY are the values that end takes.
	 */
	public static final String BEGIN = "begin";
	public static final String BOM = "\ufeff";
	public static final String ID = "id";
	public static final String END = "end";
	public static final String READ_ONLY = "r";
	public static final String WRITE_ONLY = "w";
	/**
	 * Same text as PACKET_END_WRITABLE.
	 */
	public static final String PACKET_END_WRITE = "<?xpacket end=\"w\"?>";
	public static final String PACKET_END_READ = "<?xpacket end=\"r\"?>";
	public static final String XMPMETA_TAG = "x:xmpmeta";
	public static final String ADOBE_META_NS = "adobe:ns:meta/";
	public static final String XMPTK_TAG = "x:xmptk";
	public static final String RDF_RDF = "rdf:RDF";
	public static final String XMLNS_RDF = "xmlns:rdf";
	public static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	public static final String RDF_DESCRIPTION = "rdf:Description";
	public static final String RDF_BAG = "rdf:Bag";
	public static final String RDF_SEQ = "rdf:Seq";
	public static final String RDF_ALT = "rdf:Alt";
	public static final String RDF_LI = "rdf:li";
	public static final String RDF_RESOURCE = "rdf:resource";
	public static final String RDF_PARSE_TYPE = "rdf:parseType";
	public static final String XMLNS = "xmlns";
	public static final String RDF_PREFIX = "rdf";

	private XmpConstants() {
	}
}
