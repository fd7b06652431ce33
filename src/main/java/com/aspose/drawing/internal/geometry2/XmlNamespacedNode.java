/*
 * Keeps a set of named XMP attributes under one namespace prefix and URI and turns them into XML
 * text. Values enter a case-insensitive dictionary through the setters or addAttributeValue, which
 * merges repeats into an XmpValueList; the add*Attribute helpers try a typed value first and fall
 * back to StringValue. serialize writes one element per key through toXmlElement, and getAttribute
 * unwraps values into plain Java objects. copyFrom and cloneNode duplicate the attributes and the
 * extra namespace declarations.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.xmp.XmpArray;
import com.aspose.drawing.internal.xmp.XmpSerializable;
import com.aspose.drawing.internal.xmpvalue.XmpValue;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.internal.basictypes.BooleanValue;
import com.aspose.drawing.internal.basictypes.DateValue;
import com.aspose.drawing.internal.basictypes.LongValue;
import com.aspose.drawing.internal.basictypes.StringValue;
import com.aspose.drawing.internal.xmptypes.Guid;
import com.aspose.drawing.internal.xmplists.XmpValueList;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xml.XmlElement;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.InstanceFactory;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class XmlNamespacedNode
		implements
		XmpSerializable,
		IGenericEnumerable<KeyValuePair<String, Object>> {

	protected final String prefix;
	protected final String namespaceUri;
	/**
	 * Extra prefix-to-URI declarations, keyed case-insensitively; copyFrom carries them over and
	 * getNamespaceDeclarations writes them out.
	 */
	private final Dictionary<String, String> namespaceDeclarations;
	protected Dictionary<String, Object> attributes;
	/**
	 * Created for the first string value that starts with an XML declaration and reused for every
	 * later one.
	 */
	private XmlDocument xmlWriter;

	public XmlNamespacedNode(String prefix,
			String namespaceUri) {
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
		// Keys compare by ordinal ignoring case, so "Title" and "title" address the same entry.
		this.attributes = new Dictionary<String, Object>(
				StringComparer
						.getOrdinalIgnoreCase());
		this.namespaceDeclarations = new Dictionary<String, String>(
				StringComparer
						.getOrdinalIgnoreCase());
	}

	/**
	 * Gives getAttribute plain values. String, long, date, boolean and GUID wrappers are unwrapped
	 * only inside the XmpValueBase check, an XmpArray becomes a string array, and anything else is
	 * returned unchanged.
	 */
	private static Object unwrapValue(
			Object value) {
		if (TypeHelper
				.isOfType(
						value,
						XmpValueBase.class)) {
			if (TypeHelper.isOfType(
					value,
					StringValue.class))
				return ((StringValue) value)
						.getValue();
			else if (TypeHelper.isOfType(
					value,
					LongValue.class))
				return ((LongValue) value)
						.getValue();
			else if (TypeHelper.isOfType(
					value,
					DateValue.class))
				return ((DateValue) value)
						.getDateTime();
			else if (TypeHelper.isOfType(
					value,
					BooleanValue.class))
				return ((BooleanValue) value)
						.getValue();
			else if (TypeHelper.isOfType(
					value,
					Guid.class))
				return ((Guid) value)
						.getGuidValue();
		}
		if (TypeHelper.isOfType(
				value,
				XmpArray.class))
			return ((XmpArray) value)
					.toStringArray();
		return value;
	}

	public String getNamespaceDeclaration() {
		// For prefix "dc" and URI "ns" this gives xmlns:dc="ns".
		return StringFormatter
				.format(
						"xmlns:{0}=\"{1}\"",
						new Object[] { prefix,
								namespaceUri });
	}

	public String getPrefix() {
		return prefix;
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	/**
	 * A key that is absent or holds null still yields an empty element such as <a></a>. Otherwise
	 * XmpSerializable is tried first, then XmpValue, then plain text through parseXmlFragment, so
	 * a string "x" under "a" becomes <a>x</a>.
	 */
	protected String toXmlElement(String key) {

		Object value;
		String finalValue = StringFormatter.EMPTY;
		Object[] outvalue;
		outvalue = new Object[] { null };
		attributes.tryGetValue(key,
				outvalue);
		value = outvalue[0];

		if (value != null) {
			if (TypeHelper
					.isOfType(
							value,
							XmpSerializable.class))
				finalValue = ((XmpSerializable) value)
						.serialize();
			else if (TypeHelper
					.isOfType(
							value,
							XmpValue.class))
				finalValue = ((XmpValue) value)
						.toXmpString();
			else {
				finalValue = parseXmlFragment(
						value.toString());
			}
		}
		return StringFormatter
				.format(
						"<{0}>{1}</{0}>",
						new Object[] { key,
								finalValue });
	}

	public Dictionary.KeyCollection<String, Object> getAttributeNames() {
		return attributes
				.getKeys();
	}

	public boolean containsAttribute(String key) {
		return attributes
				.containsKey(
						key);
	}

	public Object getAttribute(String key) {
		java.lang.Object[] value;

		value = new Object[] { null };
		attributes
				.tryGetValue(
						key,
						value);
		// The holder starts as null, and whatever it holds is unwrapped before it is returned.
		return unwrapValue(
				value[0]);
	}

	public void setAttributeObject(String key, Object value) {
		attributes
				.set_Item(
						key,
						value);
	}

	public final int getAttributeCount() {
		return attributes
				.size();
	}

	/**
	 * The string is stored as a plain object, so a repeated key replaces the earlier value.
	 */
	public void setAttribute(String key, String value) {
		setAttributeObject(key,
				(Object) TypeHelper.castTo(value, Object.class));
	}

	/**
	 * Null or empty keys throw. A new key stores the value as is, and an existing XmpValueList
	 * gains the value. Any other stored value is merged with the new one into a fresh
	 * XmpValueList, old value first. Both are cast to XmpValue in that merge, so a value of
	 * another type there makes the cast fail.
	 */
	public void addAttributeValue(
			String key, Object value) {
		Object storedValue;
		if (StringFormatter
				.isNullOrEmpty(
						key))
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(
					"key");
		Object[] outvalue;

		outvalue = new Object[] { null };
		boolean tryGetAttribute = tryGetAttribute(key, outvalue);
		storedValue = outvalue[0];

		if (tryGetAttribute) {
			if (TypeHelper
					.isOfType(
							storedValue,
							XmpValueList.class))
				((XmpValueList) storedValue)
						.add(
								value);
			else {
				XmpValueList mergedData = new XmpValueList();
				mergedData
						.add(
								(XmpValue) storedValue);
				mergedData
						.add(
								(XmpValue) value);
				setAttributeObject(key,
						mergedData);
			}
		} else
			setAttributeObject(key,
					value);
	}

	/**
	 * The found value is written into value[0], and the result tells whether the key exists.
	 */
	public final boolean tryGetAttribute(String key, Object[] value) {
		return attributes
				.tryGetValue(
						key,
						value);
	}

	public boolean removeAttribute(String key) {
		return attributes
				.removeItemByKey(
						key);
	}

	public void clear() {
		attributes
				.clear();
	}

	public void setAttribute(String key, XmpValue value) {
		setAttributeObject(key,
				(Object)value);
	}

	public void setAttribute(String key, XmpSerializable value) {
		setAttributeObject(key,
				(Object)value);
	}

	public void setAttribute(String key, XmpValueBase value) {
		setAttributeObject(key,
				(Object)value);
	}

	/**
	 * Each attribute is preceded by a newline and written in the dictionary's key order, so a node
	 * with no attributes gives an empty string. The finally block disposes the iterator when it is
	 * Disposable.
	 */
	@Override
	public String serialize() {
		TextBuilder buffer = new TextBuilder();
		{
			Iterator<String> nameIterator = getAttributeNames()
					.iterator();
			try {
				while (nameIterator
						.hasNext()) {
					String s = nameIterator
							.next();
					{
						buffer
								.append(
										'\n');
						buffer
								.append(
										toXmlElement(
												s));
					}
				}
			} finally {
				if (TypeHelper
						.canCast(nameIterator,
								Disposable.class)) {
					((Disposable) nameIterator)
							.dispose();
				}
			}
		}
		return buffer.toString();
	}

	@Override
	public IGenericEnumerator<KeyValuePair<String, Object>> iterator() {
		return attributes
				.iterator();
	}

	/**
	 * Replaces this node's attributes and declarations with the source's. DeepCloneable values are
	 * deep-cloned, others are added as the same object, and prefix and namespaceUri stay those of
	 * this node.
	 */
	public void copyFrom(
			XmlNamespacedNode source) {
		this.attributes
				.clear();
		{
			Iterator<KeyValuePair<String, Object>> attributeIterator = source.attributes
					.iterator();
			try {
				while (attributeIterator
						.hasNext()) {
					KeyValuePair<String, Object> value = attributeIterator
							.next();
					{
						this.attributes
								.addItem(
										value.getKey(),
										TypeHelper
												.isOfType(
														value.getValue(),
														DeepCloneable.class)
																? ((DeepCloneable) value
																		.getValue())
																				.deepClone()
																: value.getValue());
					}
				}
			} finally {
				if (TypeHelper
						.canCast(attributeIterator,
								Disposable.class)) {
					((Disposable) attributeIterator)
							.dispose();
				}
			}
		}
		this.namespaceDeclarations
				.clear();
		{
			Iterator<KeyValuePair<String, String>> declarationIterator = source.namespaceDeclarations
					.iterator();
			try {
				while (declarationIterator
						.hasNext()) {
					KeyValuePair<String, String> declaration = declarationIterator
							.next();
					{
						this.namespaceDeclarations
								.addItem(
										declaration
												.getKey(),
										declaration
												.getValue());
					}
				}
			} finally {
				if (TypeHelper
						.canCast(declarationIterator,
								Disposable.class)) {
					((Disposable) declarationIterator)
							.dispose();
				}
			}
		}
	}

	/**
	 * The exact class is rebuilt with this node's prefix and URI. A subclass is created through
	 * InstanceFactory with no arguments, so it must set its own prefix and URI, and copyFrom then
	 * fills either kind.
	 */
	public final XmlNamespacedNode cloneNode() {
		XmlNamespacedNode node;
		if (ObjectUtils
				.getType(
						this) == TypeHelper
								.typeOf(
										XmlNamespacedNode.class))
			node = new XmlNamespacedNode(
					prefix,
					namespaceUri);
		else
			node = (XmlNamespacedNode) InstanceFactory
					.invokeWithArgs(
							ObjectUtils
									.getType(
											this),
							new Object[] {});
		node
				.copyFrom(
						this);
		return node;
	}

	/**
	 * Stores a Guid when the text parses as one, and a StringValue when the Guid constructor
	 * throws ArgumentException. The three methods below follow the same pattern with DateValue,
	 * LongValue and BooleanValue; the last one catches FormatException instead.
	 */
	protected void addStringAttribute(String key, String value) {
		try {
			setAttribute(key, new Guid(value));
		} catch (ArgumentException ex) {
			setAttribute(key, new StringValue(value));
		}
	}

	protected void addTypedAttribute(String key, String value) {
		try {
			setAttribute(key, new DateValue(value));
		} catch (ArgumentException ex) {
			setAttribute(key, new StringValue(value));
		}
	}

	protected void addUriAttribute(String key, String value) {
		try {
			setAttribute(key, new LongValue(value));
		} catch (ArgumentException ex) {
			setAttribute(key, new StringValue(value));
		}
	}

	protected void addFormatAttribute(String key, String value) {
		try {
			setAttribute(key, new BooleanValue(value));
		} catch (FormatException ex) {
			setAttribute(key, new StringValue(value));
		}
	}

	/**
	 * Both parts must be non-empty, otherwise ArgumentNullException names the missing one.
	 */
	public void setNamespaceDeclaration(String typePrefix, String typeNamespaceUri) {
		if (StringFormatter
				.isNullOrEmpty(
						typePrefix))
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(
					"typePrefix");
		if (StringFormatter
				.isNullOrEmpty(
						typeNamespaceUri))
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(
					"typeNamespaceUri");
		this.namespaceDeclarations
				.set_Item(
						typePrefix,
						typeNamespaceUri);
	}

	/**
	 * Returns an empty string when there are no declarations. Otherwise each entry becomes an
	 * xmlns:key="value" pair with a leading space, skipping the node's own prefix. That skip uses
	 * case-sensitive equals, so a declaration "DC" is still written for prefix "dc".
	 */
	String getNamespaceDeclarations() {
		if (this.namespaceDeclarations
				.size() == 0)
			return StringFormatter.EMPTY;
		TextBuilder builder = new TextBuilder();
		{
			Iterator<KeyValuePair<String, String>> declarationIterator = this.namespaceDeclarations
					.iterator();
			while (declarationIterator
					.hasNext()) {
				KeyValuePair<String, String> ns = declarationIterator
						.next();
				{
					if (!((String) ns
							.getKey())
							.equals(
									this.prefix))
						builder
								.appendFormat(
										" xmlns:{0}=\"{1}\"",
										new Object[] { ns
												.getKey(),
												ns
														.getValue() });
				}
			}
		}
		return builder.toString();
	}

	private String parseXmlFragment(String xmlFragment) {
		// Only text starting with an XML declaration is parsed
		if (!StringFormatter.startsWith(xmlFragment, "<?xml",
				(short) 3)) {
			return xmlFragment;
		}

		// Created on first use and reused afterwards
		if (xmlWriter == null) {
			xmlWriter = new XmlDocument();
		}

		// Load the fragment into a temporary element
		XmlElement doc = xmlWriter
				.createElement("temp");
		doc.loadXml(xmlFragment);

		// Return the resulting XML text
		return doc.toXmlString();
	}

	/**
	 * Public entry to the package-private getNamespaceDeclarations.
	 */
	public String getNamespaceDeclarationsText() {
		return getNamespaceDeclarations();
	}

}
