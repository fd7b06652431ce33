/*
 * Base for colorant schemas bound to the xmpG prefix. Color mode lives only in the properties map
 * shared from XmpSchema. Label and space type are held in fields that their setters copy into that
 * map, so toXmpString, which walks the map, writes all three. Subclasses call it first and then
 * append their channel tags.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.xmpcolorkeys.ColorantKeys;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * Namespace: http://ns.adobe.com/xap/1.0/g/ (prefix - "xmpG").
 */
public abstract class XmpColorant extends XmpSchema
{
	/**
	 * Label and space type live in fields and are mirrored, with the color mode, in the shared
	 * properties map that the base toXmpString writes.
	 */
	private String label;
	private int spaceType;

	/**
	 * At this point label is still null and spaceType is 0, so the map starts with those defaults.
	 * setColorMode is private, which fixes the mode after construction.
	 */
	protected XmpColorant(int colorMode)
	{
		super("xmpG", "http://ns.adobe.com/xap/1.0/g/");

		setColorMode(colorMode);
		setProperty(ColorantKeys.LABEL, label);
		setProperty(ColorantKeys.SPACE_TYPE, spaceType);
	}

	public int getColorMode()
	{
		// Unboxes the stored Integer, relying on the constructor having put the mode into the map.
		return (( Integer ) properties.get_Item(ColorantKeys.COLOR_MODE));
	}

	private void setColorMode(int value)
	{
		properties.set_Item(ColorantKeys.COLOR_MODE, value);
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String value)
	{
		label = value;
		setProperty(ColorantKeys.LABEL, value);
	}

	public int getSpaceType()
	{
		return spaceType;
	}

	public void setSpaceType(int value)
	{
		spaceType = value;
		setProperty(ColorantKeys.SPACE_TYPE, value);
	}

	@Override
	public String toXmpString()
	{
		TextBuilder builder = new TextBuilder();

		{
			@SuppressWarnings("unchecked")
			Iterator<KeyValuePair<String, Object>> iterator = properties.iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair<String, Object> pair = iterator.next();
					builder.append("<{0}>{1}</{0}>{2}", new Object[]{ pair.getKey(), pair.getValue(), '\n' });
				}
			}
			finally
			{
				// Runs even if an append throws, disposing the iterator when it is Disposable.
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					( (Disposable) iterator).dispose();
				}
			}
		}

		return builder.toString();
	}
}
