/*
 * Keeps an ordered list of child XmpNode values under kind 2, the XmpNodeKind.ARRAY value. Null
 * children are rejected, and toArray returns a new array.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.system.collections.Generic.List;

public class XmpArrayNode extends XmpNode {
	private final List<XmpNode> items = new List<XmpNode>();

	public XmpArrayNode() {
		super(2);
	}

	public void addElement(XmpNode element) {
		if (element == null)
			throw new ArgumentNullException("element");

		items.addItem(element);
	}

	public boolean removeElement(XmpNode element) {
		// Returns false without touching the list when the element is absent.
		if (!items.containsItem(element))
			return false;

		return items.removeItem(element);
	}

	public void clear() {
		items.clear();
	}

	public XmpNode[] toArray() {

		return items.toArray(new XmpNode[0]);
	}

	public int getCount() {
		return items.size();
	}
}
