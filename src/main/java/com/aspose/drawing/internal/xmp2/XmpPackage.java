/*
 * Keeps XMP basic metadata as attributes of a namespaced node, with the "xmp" prefix and its
 * namespace unless others are given. setAttribute looks the normalized key up in a fixed list and
 * sends dates, the identifier and the rating to typed storage, and every other key to the base
 * node. The typed setters write the same keys directly, turning a Date into a DateTimeValue and
 * then a DateValue.
 */
package com.aspose.drawing.internal.xmp2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.xmpkeys.XmpBasicKeys;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpArray;
import com.aspose.drawing.internal.xmptypes.InstanceIdentifier;
import com.aspose.drawing.internal.basictypes.DateValue;
import com.aspose.drawing.internal.basictypes.LongValue;
import com.aspose.drawing.internal.basictypes.StringValue;

import java.util.Date;

public class XmpPackage extends XmlNamespacedNode
{
	public static final int NO_RATING = -1;
	/**
	 * setRating accepts 0 to 5 inclusive, so NO_RATING (-1) lies outside the range that setter
	 * takes.
	 */
	public static final int MIN_RATING = 0;
	public static final int MAX_RATING = 5;

	public XmpPackage()
	{
		super("xmp", "http://ns.adobe.com/xap/1.0/");
	}

	public XmpPackage(String prefix, String namespaceUri)
	{
		super(prefix, namespaceUri);
	}

	String getDescription()
	{
		return (String) this.getAttribute(XmpBasicKeys.DESCRIPTION);
	}

	/**
	 * Stores the whole text, wrapped in a StringValue, under the description key.
	 */
	public void parseXmlFragment(String value)
	{
		setAttributeObject(XmpBasicKeys.DESCRIPTION, new StringValue(value));
	}

	/**
	 * The position of a key in this list picks the case in setAttribute: 0 to 2 are dates, 3 the
	 * identifier and 4 the rating.
	 */
	private static final StringIndexMap propertyKeys =
			new StringIndexMap("xmp:createdate", "xmp:metadatadate", "xmp:modifyDate", "xmp:identifier", "xmp:rating");

	@Override
	public void setAttribute(String key, String value)
	{
		// A null or empty key is refused before any lookup.
		if (StringFormatter.isNullOrEmpty(key))
		{
			throw new ArgumentNullException("key", "Metadata key is not provided");
		}

		// Only the lookup uses the normalized key; the key as given is the one stored.
		switch (propertyKeys.indexOf(StringFormatter.normalize(key)))
		{
			case 0:
			case 1:
			case 2:
				addTypedAttribute(key, value);
				break;
			case 3:
			{
				// The identifier value becomes the only item of a new XmpArray.
				XmpArray array = new XmpArray(0);
				array.addItem(value);
				setAttributeObject(key, array);
			}
			break;
			case 4:
				addUriAttribute(key, value);
				break;
			// Keys not in the list give -1 and fall to the base node's own handling.
			case -1:
			default:
				super.setAttribute(key, value);
				break;
		}
	}

	/**
	 * Sets CreateDate property from a date.
	 */
	public void setCreateDate(Date date)
	{
		setCreateDate(DateTimeValue.fromDate(date));
	}

	/**
	 * Sets CreateDate property from a date-time value.
	 */
	public void setCreateDate(DateTimeValue dateTimeValue)
	{
		setAttributeObject(XmpBasicKeys.CREATE_DATE, DateValue.fromDateTime(dateTimeValue));
	}

	/**
	 * Sets CreateDate property from a string.
	 */
	public void setCreateDate(String createdDate)
	{
		// The string overloads refuse null or empty text; the Date overloads hand their value
		// straight to DateTimeValue.fromDate.
		if (StringFormatter.isNullOrEmpty(createdDate))
		{
			throw new ArgumentNullException("createdDate");
		}

		addTypedAttribute(XmpBasicKeys.CREATE_DATE, createdDate);
	}

	/**
	 * setIdentifier stores an InstanceIdentifier under the same key where setAttribute stores an
	 * XmpArray, so the stored type depends on which path set it.
	 */
	private void setIdentifierValue(InstanceIdentifier identifier)
	{
		setAttributeObject(XmpBasicKeys.IDENTIFIER, identifier);
	}

	/**
	 * Sets Identifier property
	 */
	public void setIdentifier(String identifier)
	{
		setIdentifierValue(new InstanceIdentifier(identifier));
	}

	/**
	 * Sets Keywords property
	 */
	public void setKeywords(String[] keywords)
	{
		// The keywords go into an XmpArray built with the same first argument, 0, as the
		// identifier array.
		XmpArray array = new XmpArray(0, keywords);
		setAttributeObject(XmpBasicKeys.KEYWORDS, array);
	}

	/**
	 * Sets MetadataDate property from a date.
	 */
	public void setMetadataDate(Date date)
	{
		setMetadataDate(DateTimeValue.fromDate(date));
	}

	/**
	 * Sets MetadataDate property from a date-time value.
	 */
	public void setMetadataDate(DateTimeValue dateTimeValue)
	{
		setAttributeObject(XmpBasicKeys.METADATA_DATE, DateValue.fromDateTime(dateTimeValue));
	}

	/**
	 * Sets MetadataDate property from a string.
	 */
	public void setMetadataDate(String metadataDate)
	{
		if (StringFormatter.isNullOrEmpty(metadataDate))
		{
			throw new ArgumentNullException("metadataDate");
		}

		addTypedAttribute(XmpBasicKeys.METADATA_DATE, metadataDate);
	}

	/**
	 * Sets ModifyDate property from a date.
	 */
	public void setModifyDate(Date date)
	{
		setModifyDate(DateTimeValue.fromDate(date));
	}

	/**
	 * Sets ModifyDate property from a date-time value.
	 */
	public void setModifyDate(DateTimeValue dateTimeValue)
	{
		setAttributeObject(XmpBasicKeys.MODIFY_DATE, DateValue.fromDateTime(dateTimeValue));
	}

	/**
	 * Sets ModifyDate property from a string.
	 */
	public void setModifyDate(String modifiedDate)
	{
		if (StringFormatter.isNullOrEmpty(modifiedDate))
		{
			throw new ArgumentNullException("modifiedDate");
		}

		addTypedAttribute(XmpBasicKeys.MODIFY_DATE, modifiedDate);
	}

	/**
	 * Sets Rating property, correct values are in [0, 5] range.
	 */
	public void setRating(int rating)
	{
		// For example, 5 passes and is stored as LongValue(5), while 6 or -1 throws
		// ArgumentOutOfRangeException naming the bounds 0 and 5.
		if (rating < XmpPackage.MIN_RATING || rating > XmpPackage.MAX_RATING)
		{
			throw new ArgumentOutOfRangeException(
					StringFormatter.format("Choise should be from {0} to {1}",
							new Object[]{XmpPackage.MIN_RATING, XmpPackage.MAX_RATING}));
		}

		setAttributeObject(XmpBasicKeys.RATING, new LongValue(rating));
	}
}
