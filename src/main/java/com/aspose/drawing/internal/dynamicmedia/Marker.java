package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

/**
 * <p>Describes a marker by name and time.</p>
 */
public final class Marker extends XmpValueBase
{
	/**
	 * Name of the marker.
	 */
	private String name;
	/**
	 * Time of the marker.
	 */
	private int time;

	public String getName()
	{
		return name;
	}

	/**
	 * Null is accepted and stored as is.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	public int getTime()
	{
		return time;
	}

	/**
	 * There is no range or unit check: any int, negative included, is kept unchanged.
	 */
	public void setTime(int time)
	{
		this.time = time;
	}

	/**
	 * Converts value to Xmp representation string
	 *
	 * @return XMP representation string
	 */
	@Override
	public String toXmpString()
	{
		throw new NotImplementedException();
	}
}
