/*
 * Models a Lab colorant with integer a* and b* channels limited to -128 through 127 and a float
 * lightness limited to 0 through 100. Each setter validates before storing, and the constructor
 * validates all three before calling the setters. toXmpString appends the base properties, then A,
 * B and L tags.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpcolorkeys.ColorantKeys;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class LabColor extends XmpColorant
{
	public static final int A_MIN = -128;

	public static final int A_MAX = 127;

	public static final int B_MIN = -128;

	public static final int B_MAX = 127;

	public static final float L_MIN = 0f;

	public static final float L_MAX = 100f;

	private static final String PARAM_NAME = "paramName";

	private static final String RANGE_MESSAGE = "{0}: value should be in range: {1} to {2}";

	private static void checkA(int value)
	{
		if (value < -128 || value > 127)
		{
			throw new ArgumentOutOfRangeException(PARAM_NAME, StringFormatter.format(RANGE_MESSAGE, new Object[]{"A", -128, 127}));
		}
	}

	private static void checkRange(String paramName, int value)
	{
		if (value < -128 || value > 127)
		{
			throw new ArgumentOutOfRangeException(PARAM_NAME, StringFormatter.format(RANGE_MESSAGE, new Object[]{paramName, -128, 127}));
		}
	}

	private static void checkRange(String paramName, float value)
	{
		if (value < L_MIN || value > L_MAX)
		{
			throw new ArgumentOutOfRangeException(PARAM_NAME, StringFormatter.format(RANGE_MESSAGE, new Object[]{paramName, L_MIN, L_MAX}));
		}
	}

	public LabColor()
	{
		super(ColorMode.LAB);
	}

	/**
	 * Ranges are inclusive at both ends, so (-128, 127, 0) is accepted, and any failing check
	 * throws before a field is assigned.
	 */
	public LabColor(int aStar, int bStar, float lightness)
	{
		this();

		checkA(aStar);
		checkRange("B", bStar);
		checkRange("L", lightness);

		setAStar(aStar);
		setBStar(bStar);
		setLightness(lightness);
	}

	private int aStar;

	public int getAStar()
	{
		return aStar;
	}

	public void setAStar(int value)
	{
		checkA(value);
		aStar = value;
	}

	private int bStar;

	public int getBStar()
	{
		return bStar;
	}

	public void setBStar(int value)
	{
		checkRange("B", value);
		bStar = value;
	}

	private float lightness;

	public float getLightness()
	{
		return lightness;
	}

	public void setLightness(float value)
	{
		checkRange("L", value);
		lightness = value;
	}

	@Override
	public String toXmpString()
	{
		TextBuilder tb = new TextBuilder();

		tb.append(super.toXmpString());
		String s = "<{0}>{1}</{0}>{2}";

		// The integer channels go through formatInt and lightness through the general float
		// formatter, so each tag uses the number style of its own type.
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Lab.A,  NumberFormatter.formatInt(aStar), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Lab.B,  NumberFormatter.formatInt(bStar), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Lab.L,  Single.toGeneralString(lightness), '\n' });

		return tb.toString();
	}
}
