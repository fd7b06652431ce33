/*
 * Typed list of PropertyAttribute over CollectionBase, with the same cast-checked accessors and
 * writeTo serialization as FieldAttributeCollection. findOrder adds a lookup of the first explicit
 * order.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.enums2.CollectionBase;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.SystemArray;

public class PropertyAttributeCollection extends CollectionBase
{
	public PropertyAttribute getAttribute(int index)
	{
		return (PropertyAttribute)super.getItem(index);
	}

	public void setAttribute(int index, PropertyAttribute attr)
	{
		super.setItem(index, attr);
	}

	public int addAttribute(PropertyAttribute attr)
	{
		return super.addItem(attr);
	}

	public boolean hasAttribute(PropertyAttribute attr)
	{
		return super.contains(attr);
	}

	public int indexOfAttribute(PropertyAttribute attr)
	{
		return super.indexOf(attr);
	}

	public void insertAttribute(int index, PropertyAttribute attr)
	{
		super.insertItem(index, attr);
	}

	public void removeAttribute(PropertyAttribute attr)
	{
		super.removeItem(attr);
	}

	public void addAllAttributes(PropertyAttribute [] attrs, int index)
	{
		super.copyTo(SystemArray.setValueAt((Object)attrs), index);
	}

	@Override
	public Object getItem(int index)
	{
		// Goes through getAttribute, which reads super.getItem, so there is no recursion and each
		// read is cast-checked.
		return getAttribute(index);
	}

	void writeTo(TextBuilder b)
	{
		// An empty collection emits nothing. Otherwise the output is the prefix, then each
		// attribute in index order via AttributeWriter, then a closing '|'.
		if (size() == 0)
		{
			return;
		}

		b.append("XAEAS ");

		for (int i = 0; i < size(); i++)
		{
			AttributeWriter.write(getAttribute(i), b);
		}

		b.append('|');
	}

	int findOrder()
	{
		// Scans in list order and returns the first non-negative order. For orders -1, 3, 0 the
		// result is 3; -1 comes back when no order is set or the list is empty.
		for (PropertyAttribute pa : (Iterable<PropertyAttribute>)this)
		{
			if (pa.order() >= 0)
			{
				return pa.order();
			}
		}

		return -1;
	}
}
