/*
 * Namespace URI constants for the RDF, XML and XMP schemas used when building XMP packages; the
 * class holds no instance state.
 */
package com.aspose.drawing.internal.xmp;

public final class XmpNamespaces {
	/**
	 * Private so the class cannot be instantiated.
	 */
	private XmpNamespaces() {
	}

	/**
	 * Namespace bound to the xml prefix by the XML Namespaces standard, as in the xml:lang
	 * attribute that LangAlternative writes.
	 */
	public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
	/**
	 * RDF syntax namespace of the rdf:Alt, rdf:Bag, rdf:Seq, rdf:li and rdf:Description elements
	 * written in this package.
	 */
	public static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	/**
	 * Dublin Core element namespace.
	 */
	public static final String DC_NAMESPACE = "http://purl.org/dc/elements/1.1/";
	public static final String XAP_NAMESPACE = "http://ns.adobe.com/xap/1.0/";
	public static final String XAP_RIGHTS_NAMESPACE = "http://ns.adobe.com/xap/1.0/rights/";
	public static final String XAP_MM_NAMESPACE = "http://ns.adobe.com/xap/1.0/mm/";
	public static final String DYNAMIC_MEDIA_NAMESPACE = "http://ns.adobe.com/xmp/1.0/DynamicMedia/";
	public static final String PDF_NAMESPACE = "http://ns.adobe.com/pdf/1.3/";
	public static final String PHOTOSHOP_NAMESPACE = "http://ns.adobe.com/photoshop/1.0/";
	public static final String XAP_G_NAMESPACE = "http://ns.adobe.com/xap/1.0/g/";
	public static final String XAP_G_IMG_NAMESPACE = "http://ns.adobe.com/xap/1.0/g/img/";
	public static final String FONT_TYPE_NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Font#";
	public static final String DIMENSIONS_NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Dimensions#";
	public static final String VENDOR_NAMESPACE = "https://vendor.example/imaging/";
	public static final String RESOURCE_REF_NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/ResourceRef#";
	public static final String RESOURCE_EVENT_NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#";
	public static final String VERSION_NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Version#";
}
