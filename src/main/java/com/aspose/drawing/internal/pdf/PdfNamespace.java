package com.aspose.drawing.internal.pdf;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.xmp2.XmpPackage;
import com.aspose.drawing.internal.xmptypes.InstanceIdentifier;
import com.aspose.drawing.internal.pdfkeys.PdfElements;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.basictypes.BooleanValue;
import com.aspose.drawing.internal.basictypes.StringValue;

/**
 * PDF metadata namespace.
 */
public final class PdfNamespace extends XmpPackage {

	/**
	 * Constructor. Initializes new namespace with pre-set prefix and namespace uri.
	 */
	public PdfNamespace() {
		super("pdf", "http://ns.adobe.com/pdf/1.3/");
	}

	/**
	 * Adds or updates property or metadata.
	 * 
	 * @param key  Property or metadata key.
	 * @param value Property or metadata value.
	 */
	@Override
	public void setAttribute(String key, String value) {
		if (StringFormatter.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "Pdf property could not be null");

		// The key is normalized before it is compared, so spellings that normalize to the Trapped
		// key take the format path.
		if (PdfElements.TRAPPED.equals(StringFormatter.normalizeKey(key)))
			this.addFormatAttribute(key, value);
		else
			super.setAttribute(key, value);
	}

	/**
	 * Sets the string value of the corresponding PDF element.
	 * 
	 * @param xml Value.
	 */
	public void parseXmlFragment(String xml) {
		this.setAttributeObject(PdfElements.XML_FRAGMENT, new StringValue(xml));
	}

	/**
	 * Stores the value as a plain string under the producer key.
	 */
	public void setProducer(String value) {
		this.setAttributeObject(PdfElements.PRODUCER, new StringValue(value));
	}

	public void setCreatorTool(String softwareAgent) {
		// The creator tool is kept as an InstanceIdentifier rather than a plain string.
		this.setAttributeObject(PdfElements.CREATOR_TOOL, new InstanceIdentifier(softwareAgent));
	}

	public void setTrapped(boolean value) {
		// Stores a typed boolean directly, without going through the Trapped string handling in
		// setAttribute.
		this.setAttributeObject(PdfElements.TRAPPED, new BooleanValue(value));
	}
}
