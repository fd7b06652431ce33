/*
 * Holds an ordered list of XmpValue items and is itself an XmpValue, rendered by joining each
 * item's XMP text with no separator. addValue flattens its input. Strings are wrapped in
 * StringValue, collections are walked item by item, XmpValue items go through addXmpValue, and
 * other objects are added as their toString text. The IGenericList methods cast their Object
 * argument to XmpValue and delegate to the typed methods, so a non-null value of another type
 * fails with ClassCastException. The list never reports itself read-only.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpvalue.XmpValue;
import com.aspose.drawing.internal.basictypes.StringValue;
import com.aspose.drawing.internal.xmpio.XmlUtil;
import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class XmpValueList implements XmpValue, IGenericList {
	private final List<XmpValue> items = new List<XmpValue>();

	@Override
	public final int size() {
		return items.size();
	}

	@Override
	public final boolean isReadOnly() {
		return false;
	}

	public void appendValue(XmpValue value) {
	}

	public final XmpValue getValue(int index) {
		return items.get_Item(index);
	}

	public final void setValue(int index, XmpValue value) {
		items.set_Item(index, value);
	}

	public final void addString(String value) {
		addValue((Object) value);
	}

	public final void addValue(Object value) {
		// The collection test comes before the XmpValue test, so a value that is both is split
		// into its items rather than stored whole. The null case is reached only after the type
		// tests.
		if (TypeHelper.is(value, String.class))
			addXmpValue(new StringValue((String) value));
		else if (TypeHelper.is(value, ICollection.class)) {
			for (Object item : (ICollection) value)
				addValue(item);
		} else if (TypeHelper.is(value, XmpValue.class))
			addXmpValue((XmpValue) value);
		else if (value == null)
			throw new ArgumentNullException("item");
		else
			addValue((Object) value.toString());
	}

	public final int indexOfValue(XmpValue value) {
		return items.indexOf(value);
	}

	public final void insertValue(int index, XmpValue value) {
		items.insertItem(index, value);
	}

	@Override
	public final void removeAt(int index) {
		items.removeAt(index);
	}

	public final void addXmpValue(XmpValue value) {
		// Sends collection-valued XmpValues back through addValue so that nested collections are
		// flattened; only values that are not collections are stored directly.
		if (TypeHelper.is(value, ICollection.class))
			addValue((Object) value);
		else
			items.addItem(value);
	}

	@Override
	public final void clear() {
		items.clear();
	}

	public final boolean containsValue(XmpValue value) {
		return items.containsItem(value);
	}

	public final void copyTo(XmpValue[] array, int arrayIndex) {
		items.copyTo(SystemArray.setValueAt((Object) array), arrayIndex);
	}

	public boolean removeValue(XmpValue value) {
		return items.removeItem(value);
	}

	@Override
	public final IGenericEnumerator<XmpValue> iterator() {
		return items.iterator();
	}

	@Flag
	public final IEnumerator getEnumerator() {
		return items.iterator();
	}

	@Override
	public final String toXmpString() {
		// toXmpString and asString both return toString, so all three give the same text.
		return this.toString();
	}

	public String asString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// A list whose items render as "a" and "b" produces "ab".
		TextBuilder builder = new TextBuilder();

		Iterator iterator = iterator();
		try {
			while (iterator.hasNext()) {
				builder.append(valueToXmp(iterator.next()));
			}
		} finally {
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		return builder.toString();
	}

	/**
	 * XmpValue items supply their own XMP text. Any other object has its toString text escaped
	 * with XmlUtil.escapeXml.
	 */
	protected static String valueToXmp(Object value) {
		return TypeHelper.is(value, XmpValue.class)
				? ((XmpValue) value).toXmpString()
				: XmlUtil.escapeXml(value.toString());
	}

	@Override
	public void set_Item(int index, Object value) {
		setValue(index, (XmpValue) value);
	}

	@Override
	public Object get_Item(int index) {
		return getValue(index);
	}

	@Override
	public void insertItem(int index, Object value) {
		insertValue(index, (XmpValue) value);
	}

	@Override
	public int indexOfItem(Object value) {
		return indexOfValue((XmpValue) value);
	}

	@Override
	public boolean removeItem(Object value) {
		return removeValue((XmpValue) value);
	}

	@Override
	public void copyToTArray(Object[] array, int arrayIndex) {
		copyTo((XmpValue[]) array, arrayIndex);
	}

	@Override
	public boolean containsItem(Object value) {
		return containsValue((XmpValue) value);
	}

	@Override
	public void addItem(Object value) {
		appendValue((XmpValue) value);
	}
}
