/*
 * Holds a width, height and unit for the stDim schema, rejecting a negative width or height both
 * in the two-argument constructor and in each setter. toXmpString writes width, height and unit
 * tags in that order from its own fields, without the base schema's output.
 */
package com.aspose.drawing.internal.xmpdimension;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpdimensionkeys.DimensionsKeys;
import com.aspose.drawing.internal.basictypes.FloatValue;
import com.aspose.drawing.internal.xmpschema.XmpSchema;

/**
 * Namespace: http://ns.adobe.com/xap/1.0/sType/Dimensions# (prefix - "stDim").
 */
public final class Dimensions extends XmpSchema
{
	public Dimensions()
	{
		super("stDim", "http://ns.adobe.com/xap/1.0/sType/Dimensions#");
	}

	public Dimensions(float width, float height)
	{
		this();

		// These checks give the exception the parameter names width and height, while the setters
		// report value. Zero is allowed, and so is NaN, since NaN < 0 is false.
		if (width < 0f)
		{
			throw new ArgumentOutOfRangeException("width", "Width could not be less than zero");
		}

		if (height < 0)
		{
			throw new ArgumentOutOfRangeException("height", "Height could not be less than zero");
		}

		setWidth(width);
		setHeight(height);
	}

	private float width;

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		if (value < 0f)
		{
			throw new ArgumentOutOfRangeException("value", "Width could not be less than zero");
		}
		width = value;
	}

	private float height;

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		if (value < 0f)
		{
			throw new ArgumentOutOfRangeException("value", "Height could not be less than zero");
		}
		height = value;
	}

	private String unit;

	public String getUnit()
	{
		return unit;
	}

	public void setUnit(String value)
	{
		unit = value;
	}

	@Override
	public String toXmpString()
	{
		TextBuilder tb = new TextBuilder();

		// Each float is wrapped in FloatValue so that its toXmpString does the number formatting.
		// unit is written as stored, including when it was never set.
		FloatValue w = new FloatValue(width);
		FloatValue h = new FloatValue(height);

		tb.append("<{0}>{1}</{0}>{2}", new Object[]{DimensionsKeys.WIDTH, w.toXmpString(), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{DimensionsKeys.HEIGHT, h.toXmpString(), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{DimensionsKeys.UNIT, (unit), '\n' });

		return tb.toString();
	}
}
