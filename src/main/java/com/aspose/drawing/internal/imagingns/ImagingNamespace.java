package com.aspose.drawing.internal.imagingns;

import com.aspose.drawing.internal.xmp2.XmpPackage;
import com.aspose.drawing.internal.basictypes.StringValue;

/**
 * Represents Imaging Schema for Extensible Metadata Platform.
 */
public final class ImagingNamespace extends XmpPackage {

	/**
	 * Constructor. Initializes new namespace with pre-set prefix and namespace uri.
	 */
	public ImagingNamespace() {
		// The default prefix is the product name, so it matches the prefix of imageQualityKey,
		// "ExampleGraphics:ImageQuality".
		super(ImagingProductConstants.productName, "https://products.vendor.example/graphics/");
	}

	/**
	 * Constructor.
	 * 
	 * @param prefix    Namespace prefix.
	 * @param namespace Namespace Uri.
	 */
	public ImagingNamespace(String prefix, String namespace) {
		super(prefix, namespace);
	}

	/**
	 * Sets the image quality value.
	 * 
	 * @param xml Image quality value.
	 */
	public void parseXmlFragment(String xml) {
		// The whole fragment is stored as the image quality value without being parsed.
		this.setAttributeObject(ImageQualityConstants.imageQualityKey, new StringValue(xml));
	}

}
