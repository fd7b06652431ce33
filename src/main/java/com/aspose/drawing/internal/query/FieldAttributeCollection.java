/*
 * Typed list of FieldAttribute built on CollectionBase, where each accessor casts or forwards to
 * the base list. writeTo serializes the whole collection into a TextBuilder through
 * AttributeWriter.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.enums2.CollectionBase;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.SystemArray;

public class FieldAttributeCollection extends CollectionBase
{
	public FieldAttribute getField(int index)
	{
		// The cast throws ClassCastException if the base list holds an element that is not a
		// FieldAttribute.
		return (FieldAttribute)super.getItem(index);
	}

	public void setField(int index, FieldAttribute field)
	{
		super.setItem(index, field);
	}

	public int addField(FieldAttribute field)
	{
		return super.addItem(field);
	}

	public boolean hasField(FieldAttribute field)
	{
		return super.contains(field);
	}

	public void addAllFields(FieldAttribute [] fields, int index)
	{
		super.copyTo(SystemArray.setValueAt((Object)fields), index);
	}

	public int indexOfField(FieldAttribute field)
	{
		return super.indexOf(field);
	}

	public void insertField(int index, FieldAttribute field)
	{
		super.insertItem(index, field);
	}

	public void removeField(FieldAttribute field)
	{
		super.removeItem(field);
	}

	@Override
	public Object getItem(int index)
	{
		// Routed through getField, which calls super.getItem, so this override does not recurse
		// and every read is cast-checked.
		return getField(index);
	}

	void writeTo(TextBuilder b)
	{
		// An empty collection writes nothing, not even the prefix or the closing '|'.
		if (size() == 0)
		{
			return;
		}

		b.append("XAIAS ");

		for (int i = 0; i < size(); i++)
		{
			AttributeWriter.write(getField(i), b);
		}

		b.append('|');
	}
}
