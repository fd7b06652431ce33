/*
 * Builds the node object for an XML namespace from a prefix and a URI. create rejects a null or
 * empty value for either one and may check the URI with Uri.isWellFormedUriString. It then looks
 * up the URI's position in KNOWN_NAMESPACES. The first six positions return dedicated schema
 * objects built without the prefix, and the seventh passes the prefix and URI to XmpPackage. Any
 * other URI gets a plain XmlNamespacedNode.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.photoshop.PhotoshopNamespace;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Uri;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.dublincore.DublinCoreNamespace;
import com.aspose.drawing.internal.pdf.PdfNamespace;
import com.aspose.drawing.internal.dynamicmedia.DynamicMediaMetadata;
import com.aspose.drawing.internal.xmpmm.XmpMmSchema;
import com.aspose.drawing.internal.xmprights.XmpRightsSchema;
import com.aspose.drawing.internal.xmp2.XmpPackage;

public final class XmpNamespaceFactory {
	/**
	 * The switch in create depends on this order, so reordering or inserting entries must be
	 * matched in its case labels.
	 */
	private static final StringIndexMap KNOWN_NAMESPACES = new StringIndexMap(
			"http://purl.org/dc/elements/1.1/",
			"http://ns.adobe.com/pdf/1.3/",
			"http://ns.adobe.com/photoshop/1.0/",
			"http://ns.adobe.com/xmp/1.0/DynamicMedia/",
			"http://ns.adobe.com/xap/1.0/mm/",
			"http://ns.adobe.com/xap/1.0/rights/",
			"http://ns.adobe.com/xap/1.0/");

	private XmpNamespaceFactory() {
	}

	public static XmlNamespacedNode create(String prefix, String namespaceUri, boolean xmpNamespace) {
		if (StringFormatter.isNullOrEmpty(prefix))
			throw new ArgumentNullException("prefix", "Prefix could not be null or empty");
		if (StringFormatter.isNullOrEmpty(namespaceUri))
			throw new ArgumentNullException("namespaceUri", "NamespaceURI could not be null or empty");

		// The well-formedness check runs only when xmpNamespace is true. The empty checks above
		// always run, even for known namespaces whose objects ignore the prefix.
		if (xmpNamespace && !Uri.isWellFormedUriString(namespaceUri, 1))
			throw new ArgumentException("NamespaceURI is not valid", "namespaceUri");

		// A position with no matching case falls through to the generic node below.
		switch (KNOWN_NAMESPACES.indexOf(namespaceUri)) {
		case 0:
			return new DublinCoreNamespace();
		case 1:
			return new PdfNamespace();
		case 2:
			return new PhotoshopNamespace();
		case 3:
			return new DynamicMediaMetadata();
		case 4:
			return new XmpMmSchema();
		case 5:
			return new XmpRightsSchema();
		case 6:
			return new XmpPackage(prefix, namespaceUri);
		}

		return new XmlNamespacedNode(prefix, namespaceUri);
	}
}
