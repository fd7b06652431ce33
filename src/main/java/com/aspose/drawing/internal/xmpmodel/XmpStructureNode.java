/*
 * Groups named XmpSimpleNode fields under kind 1, along with a namespace string and an order
 * number that are stored without checks. Fields are kept in a dictionary keyed by each field's
 * name with an ordinal case-insensitive comparer, so "Title" and "title" count as one name.
 * addField rejects null fields, empty names and such duplicates. removeField rejects empty names
 * and returns false when the name is absent. getFieldValues copies the current fields into a new
 * array.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class XmpStructureNode extends XmpNode {
	/**
	 * The key is the name at insertion time, so renaming a node later through setName does not
	 * move its entry.
	 */
	private final Dictionary<String, XmpSimpleNode> fields = new Dictionary<String, XmpSimpleNode>(
			StringComparer.getOrdinalIgnoreCase());
	private String namespace;
	private int order;

	public XmpStructureNode() {
		super(1);
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String value) {
		namespace = value;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int value) {
		order = value;
	}

	public XmpSimpleNode[] getFieldValues() {
		List<XmpSimpleNode> elements = new List<XmpSimpleNode>(getFieldCount());
		Iterator iterator = fields.getValues().iterator();
		try {
			while (iterator.hasNext()) {
				elements.addItem((XmpSimpleNode) iterator.next());
			}
		} finally {
			// The iterator is disposed in finally when it is Disposable, even if a cast fails
			// partway through.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		return elements.toArray(new XmpSimpleNode[0]);
	}

	public int getFieldCount() {
		return fields.getKeys().size();
	}

	public void addField(XmpSimpleNode element) {
		if (element == null)
			throw new ArgumentNullException("element");
		if (StringFormatter.isNullOrEmpty(element.getName()))
			throw new ArgumentException("Element name could not be null or empty", "element");
		// Because of the comparer this check ignores case, so adding "Title" after "title" throws.
		if (fields.containsKey(element.getName()))
			throw new ArgumentException(
					StringFormatter.concat(new String[] { "Element with the same name already exists: ",
							element.getName() }),
					"element");
		fields.addItem(element.getName(), element);
	}

	public boolean removeField(String elementName) {
		if (StringFormatter.isNullOrEmpty(elementName))
			throw new ArgumentException("Element name could not be null or empty", "elementName");
		if (!fields.containsKey(elementName))
			return false;

		return fields.removeItemByKey(elementName);
	}
}
