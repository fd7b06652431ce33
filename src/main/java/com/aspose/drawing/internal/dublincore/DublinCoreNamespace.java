package com.aspose.drawing.internal.dublincore;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.dublincorekeys.DublinCoreElements;
import com.aspose.drawing.internal.xmp2.XmpPackage;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.LangAlternative;
import com.aspose.drawing.internal.xmp.XmpArray;

/**
 * Defines Dublin Core XMP namespace
 */
public final class DublinCoreNamespace extends XmpPackage {

	/**
	 * Index 0 is "dc:contributor" and index 1 is "dc:date". Any other key falls to the default
	 * branch.
	 */
	private static final StringIndexMap propertyKinds
			= new StringIndexMap("dc:contributor", "dc:date");

	/**
	 * Constructor. Initializes new namespace with pre-set prefix and namespace uri.
	 */
	public DublinCoreNamespace() {
		super("dc", "http://purl.org/dc/elements/1.1/");
	}

	/**
	 * Adds or updates property or metadata.
	 * 
	 * @param key  Property or metadata key.
	 * @param value Property or metadata value.
	 */
	@Override
	public void setAttribute(String key, String value) {
		// Rejects null or empty keys before the lookup.
		if (StringFormatter.isNullOrEmpty(key)) throw new ArgumentNullException("key", "DublinCore property could not be null");
		
		// The key is looked up exactly as given. Unlike the Pdf and Photoshop namespaces, it is
		// not passed through normalizeKey first.
		int code = propertyKinds.indexOf(key);
		switch (code) {
			case 0:
				// Wraps the single contributor value in a one-element array.
				this.setAttributeObject(key, new XmpArray(0, new String[] {value}));
				break;
			case 1:
				this.addTypedAttribute(key, value);
				break;
			default:
				// Keys that are not listed are stored as ordinary attributes.
				super.setAttribute(key, value);
				break;
		}
	}

	/**
	 * Adds creator.
	 * 
	 * @param xml Creator.
	 */
	public void parseXmlFragment(String xml) {
		// Each call builds a fresh one-element array, so creators from earlier calls are not
		// merged into it.
		XmpArray array = new XmpArray(2);
		array.addItem(xml);

		this.setAttributeObject(DublinCoreElements.CREATOR, array);
	}

	/**
	 * Adds creator
	 * 
	 * @param creator Creator node
	 */
	public void addCreatorNode(LangAlternative creator) {
		this.setAttributeObject(DublinCoreElements.CREATOR, creator);
	}

	/**
	 * Add contributor.
	 * 
	 * @param contributor Contributor.
	 */
	public void addContributor(String contributor) {
		// Each call builds a fresh one-element array, so contributors from earlier calls are not
		// merged into it.
		XmpArray array = new XmpArray(2);
		array.addItem(contributor);

		this.setAttributeObject(DublinCoreElements.CONTRIBUTOR, array);
	}

	/**
	 * Adds contributor
	 * 
	 * @param contributor Contributor node
	 */
	public void addContributorNode(LangAlternative contributor) {
		this.setAttributeObject(DublinCoreElements.CONTRIBUTOR, contributor);
	}

	/**
	 * Sets a single title value.
	 * 
	 * @param title Value.
	 */
	public void setTitle(String title) {
		XmpArray array = new XmpArray(0);
		array.addItem(title);

		this.setAttributeObject(DublinCoreElements.TITLE, array);
	}

	/**
	 * Sets Subject attribute.
	 * 
	 * @param subject Subjects
	 */
	public void setSubjects(String[] subject) {
		// Null is rejected. An empty array is accepted and stored as an empty array.
		if (subject == null) throw new ArgumentNullException("subject");
		
		XmpArray array = new XmpArray(0, subject);
		this.setAttributeObject(DublinCoreElements.SUBJECT, array);
	}

	/**
	 * Add description.
	 * 
	 * @param description Description.
	 */
	public void addDescription(String description) {
		XmpArray array = new XmpArray(1);
		array.addItem(description);

		this.setAttributeObject(DublinCoreElements.DESCRIPTION, array);
	}

	/**
	 * Sets description.
	 * 
	 * @param description Description.
	 */
	public void setDescriptions(String[] description) {
		XmpArray array = new XmpArray(1, description);
		this.setAttributeObject(DublinCoreElements.DESCRIPTION, array);
	}

	/**
	 * Adds publisher information.
	 * 
	 * @param publisher Publisher information.
	 */
	public void addPublisher(String publisher) {
		// Each call builds a fresh one-element array, so publishers from earlier calls are not
		// merged into it.
		XmpArray array = new XmpArray(1);
		array.addItem(publisher);

		this.setAttributeObject(DublinCoreElements.PUBLISHER, array);
	}

	/**
	 * Sets publisher information.
	 * 
	 * @param publisher Publisher information.
	 */
	public void setPublishers(String[] publisher) {
		// Null is rejected. An empty array stores an empty publisher array.
		if (publisher == null) throw new ArgumentNullException("publisher");
		
		XmpArray array = new XmpArray(1);
		// Elements are added in the given order, and duplicates are kept.
		for (String s : publisher) {
			array.addItem(s);
		}

		this.setAttributeObject(DublinCoreElements.PUBLISHER, array);
	}
}
