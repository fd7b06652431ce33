/*
 * Models a CMYK colorant whose four channels are floats kept within 0 to 100. The constructor
 * checks them, and so does every setter. The base constructor fixes the mode to CMYK. toXmpString
 * first emits the base properties, then one tag per channel in the order black, cyan, magenta,
 * yellow.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpcolorkeys.ColorantKeys;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class CmykColor extends XmpColorant
{
	public static final float MAX_VALUE = 100f;

	public static final float MIN_VALUE = 0f;

	/**
	 * Throws when value lies outside the inclusive 0 to 100 bounds, so 0 and 100 pass and 100.5
	 * fails. A NaN passes, because every comparison with NaN is false.
	 */
	private static void checkRange(float value, String paramName)
	{
		if (value < MIN_VALUE || value > MAX_VALUE)
		{
			throw new ArgumentOutOfRangeException("paramName", StringFormatter.format("{0}: value should be in range: {1} to {2}", new Object[]{paramName, MIN_VALUE, MAX_VALUE}));
		}
	}

	public CmykColor()
	{
		super(ColorMode.CMYK);
	}

	public CmykColor(float black, float cyan, float magenta, float yellow)
	{
		this();

		// Checks every channel before any is stored, using lowercase names in the message; for
		// example, cyan 120 fails here and the message names cyan. The setters then check again
		// under capitalized names.
		checkRange(black, "black");
		checkRange(cyan, "cyan");
		checkRange(magenta, "magenta");
		checkRange(yellow, "yellow");

		setBlack(black);
		setCyan(cyan);
		setMagenta(magenta);
		setYellow(yellow);
	}

	private float black;

	public float getBlack()
	{
		return black;
	}

	public void setBlack(float value)
	{
		checkRange(value, "Black");
		black = value;
	}

	private float cyan;

	public float getCyan()
	{
		return cyan;
	}

	public void setCyan(float value)
	{
		checkRange(value, "Cyan");
		cyan = value;
	}

	private float magenta;

	public float getMagenta()
	{
		return magenta;
	}

	public void setMagenta(float value)
	{
		checkRange(value, "Magenta");
		magenta = value;
	}

	private float yellow;

	public float getYellow()
	{
		return yellow;
	}

	public void setYellow(float value)
	{
		checkRange(value, "Yellow");
		yellow = value;
	}

	@Override
	public String toXmpString()
	{
		TextBuilder tb = new TextBuilder();

		tb.append(super.toXmpString());
		String s = "<{0}>{1}</{0}>{2}";
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Cmyk.BLACK, Single.toGeneralString(black), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Cmyk.CYAN, Single.toGeneralString(cyan), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Cmyk.MAGENTA, Single.toGeneralString(magenta), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Cmyk.YELLOW, Single.toGeneralString(yellow), '\n' });

		return tb.toString();
	}
}
