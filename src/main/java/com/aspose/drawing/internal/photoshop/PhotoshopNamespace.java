package com.aspose.drawing.internal.photoshop;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.xmp2.XmpPackage;
import com.aspose.drawing.internal.photoshopkeys.PhotoshopElements;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpArray;
import com.aspose.drawing.internal.xmperrors.XmpException;
import com.aspose.drawing.internal.basictypes.DateValue;
import com.aspose.drawing.internal.basictypes.LongValue;
import com.aspose.drawing.internal.basictypes.StringValue;

import java.util.Date;

/**
 * Provides Photoshop XMP attributes.
 */
public final class PhotoshopNamespace extends XmpPackage {

	/**
	 * Maximum urgency.
	 */
	public static final int MAX_URGENCY = 8;
	/**
	 * Minimum urgency.
	 */
	public static final int MIN_URGENCY = 1;

	/**
	 * Index 0 is "photoshop:urgency" and index 1 is "photoshop:colorMode". Keys are normalized
	 * before they are looked up.
	 */
	private static final StringIndexMap PROPERTY_KINDS
			= new StringIndexMap("photoshop:urgency", "photoshop:colorMode");

	/**
	 * Constructor. Initializes new namespace with pre-set prefix and namespace uri.
	 */
	public PhotoshopNamespace() {
		super("photoshop", "http://ns.adobe.com/photoshop/1.0/");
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
			throw new ArgumentNullException("key", "Photoshop property could not be null");

		int code = PROPERTY_KINDS.indexOf(StringFormatter.normalizeKey(key));
		switch (code) {
			case 0:
				// Urgency given as a string is stored through addUriAttribute, without the 1 to 8
				// range check done by setUrgency.
				this.addUriAttribute(key, value);
				break;
			case 1:
				// Color mode cannot be set from a string. Use setColorMode with a ColorMode
				// constant instead.
				throw new XmpException("Color mode should be recognized before");
			default:
				super.setAttribute(key, value);
				break;
		}
	}

	/**
	 * Sets the string value of the corresponding Photoshop element.
	 * 
	 * @param xml Value.
	 */
	public void parseXmlFragment(String xml) {
		this.setAttributeObject(PhotoshopElements.XML_FRAGMENT, new StringValue(xml));
	}

	/**
	 * Sets Photoshop caption writer attribute.
	 * 
	 * @param value Image caption writer.
	 */
	public void setCaptionWriter(String value) {
		this.setAttributeObject(PhotoshopElements.CAPTION_WRITER, new StringValue(value));
	}

	/**
	 * Sets Photoshop Category attribute of the imaging. Category is limited to 3
	 * characters.
	 * 
	 * @param value Category which should be no more than 3 characters long
	 */
	public void setCategory(String value) {
		// Null or empty is allowed. "ABC" is accepted, and "ABCD" throws
		// ArgumentOutOfRangeException.
		if (!StringFormatter.isNullOrEmpty(value) && value.length() > 3)
			throw new ArgumentOutOfRangeException("category", "Category is limited to 3 characters");
		
		this.setAttributeObject(PhotoshopElements.CATEGORY, new StringValue(value));
	}

	/**
	 * Sets Photoshop City attribute.
	 * 
	 * @param value City of imaging
	 */
	public void setCity(String value) {
		this.setAttributeObject(PhotoshopElements.CITY, new StringValue(value));
	}

	/**
	 * Sets Photoshop Color mode attribute of the imaging.
	 * 
	 * @param value Color model of the image
	 */
	public void setColorMode(byte value) {
		// Expects a ColorMode byte such as ColorMode.RGB (3), stored widened to a long value.
		this.setAttributeObject(PhotoshopElements.COLOR_MODE, new LongValue(value));
	}

	/**
	 * Sets Photoshop Country attribute.
	 * 
	 * @param value Country of imaging
	 */
	public void setCountry(String value) {
		this.setAttributeObject(PhotoshopElements.COUNTRY, new StringValue(value));
	}

	/**
	 * Sets Photoshop Credit attribute of the imaging.
	 * 
	 * @param value Credit.
	 */
	public void setCredit(String value) {
		this.setAttributeObject(PhotoshopElements.CREDIT, new StringValue(value));
	}

	public void setDateCreated(Date dateTime) {
		// Converts the Date and then follows the same path as setDateCreatedValue.
		this.setDateCreatedValue(DateTimeValue.fromDate(dateTime));
	}

	public void setDateCreatedValue(DateTimeValue dateTime) {
		this.setAttributeObject(PhotoshopElements.DATE_CREATED, DateValue.fromDateTime(dateTime));
	}

	public void setAncestors(String[] ancestors) {
		XmpArray array = new XmpArray(0, ancestors);
		this.setAttributeObject(PhotoshopElements.ANCESTORS, array);
	}

	/**
	 * Sets Photoshop Headline attribute of the image.
	 * 
	 * @param value Headline of photograph.
	 */
	public void setHeadline(String value) {
		this.setAttributeObject(PhotoshopElements.HEADLINE, new StringValue(value));
	}

	/**
	 * Sets Photoshop History attribute.
	 * 
	 * @param value History of the image.
	 */
	public void setHistory(String value) {
		this.setAttributeObject(PhotoshopElements.HISTORY, new StringValue(value));
	}

	/**
	 * Sets Photoshop Icc profile attribute of the imaging.
	 * 
	 * @param value ICC profile
	 */
	public void setIccProfile(String value) {
		this.setAttributeObject(PhotoshopElements.ICC_PROFILE, new StringValue(value));
	}

	/**
	 * Sets Photoshop Instructions attribute.
	 * 
	 * @param value Instructions
	 */
	public void setInstructions(String value) {
		this.setAttributeObject(PhotoshopElements.INSTRUCTIONS, new StringValue(value));
	}

	/**
	 * Sets Photoshop Source attribute of the image.
	 * 
	 * @param value Source of the image
	 */
	public void setSource(String value) {
		this.setAttributeObject(PhotoshopElements.SOURCE, new StringValue(value));
	}

	/**
	 * Sets Photoshop State attribute
	 * 
	 * @param value State of image
	 */
	public void setState(String value) {
		this.setAttributeObject(PhotoshopElements.STATE, new StringValue(value));
	}

	/**
	 * Sets Photoshop Supplemental Categories attribute.
	 * 
	 * @param value Supplemental Categories.
	 */
	public void setSupplementalCategories(String[] value) {
		XmpArray array = new XmpArray(0, value);
		this.setAttributeObject(PhotoshopElements.SUPPLEMENTAL_CATEGORIES, array);
	}

	void setLocalizedTexts(LocalizedText[] robjects) {
		throw new NotImplementedException();
	}

	/**
	 * Sets Photoshop Transmission Reference attribute.
	 * 
	 * @param value Transmission reference.
	 */
	public void setTransmissionReference(String value) {
		this.setAttributeObject(PhotoshopElements.TRANSMISSION_REFERENCE, new StringValue(value));
	}

	/**
	 * Sets the urgency of photograph.
	 * 
	 * @param value the urgency, from 1 to 8.
	 */
	public void setUrgency(int value) {
		// The range is inclusive, so 1 and 8 are accepted and 0 or 9 throws.
		if (value < PhotoshopNamespace.MIN_URGENCY || value > PhotoshopNamespace.MAX_URGENCY) {
			throw new ArgumentOutOfRangeException("urgency",
					StringFormatter.format("Valid range is from {0} to {1}", new Object[] {PhotoshopNamespace.MIN_URGENCY, PhotoshopNamespace.MAX_URGENCY}));
		}

		// Only values within the checked range reach storage.
		this.setAttributeObject(PhotoshopElements.URGENCY, new LongValue(value));
	}

}
