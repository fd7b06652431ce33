package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;
import com.aspose.drawing.internal.uri.MathUtil;

// ICC `para` tag: function type, padding, then 1..7 s15Fixed16 parameters
// depending on the function type. evaluate() dispatches on functionType;
// inverse() bisects the evaluated curve via the base searchInverse.
class ParametricCurveTag extends ToneCurve
{
	private short functionType;

	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();
		functionType = (short)reader.readUInt16();
		reader.readUInt16(); // padding

		int parameters = 0;
		switch (functionType)
		{
		case 0:
			parameters = 1;
			break; // Y = X^gamma
		case 1:
			parameters = 3;
			break; // CIE 122-1966
		case 4:
			parameters = 7;
			break;
		case 2:
			parameters = 4;
			break; // IEC 61966-3
		case 3:
			parameters = 5;
			break; // IEC 61966-2.1 (sRGB)
		default:
			break;
		}

		if (parameters != 0)
			values = reader.readFixed16Floats(parameters);
	}

	@Override
	public boolean isIdentity()
	{
		switch (functionType)
		{
		case 0:
			return ColorMath.isNearOne(values[0]);
		case 4:
		case 1:
		case 2:
		case 3:
			return false;
		default:
			return true;
		}
	}

	@Override
	public float evaluate(float input)
	{
		input = ColorMath.clamp01(input);

		final float[] p = values;

		switch (functionType)
		{
		case 0: // Y = X^gamma
			return (float)MathUtil.pow(input, p[0]);

		case 1: // CIE 122-1966
			return input >= -(p[2] / p[1]) ? (float)MathUtil.pow(p[1] * input + p[2], p[0]) : 0;

		case 2: // IEC 61966-3
			return input >= -(p[2] / p[1]) ? (float)MathUtil.pow(p[1] * (double)input + p[2], p[0]) + p[3] : p[3];

		case 3: // IEC 61966-2.1 (sRGB)
			return input >= p[4] ? (float)MathUtil.pow(p[1] * (double)input + p[2], p[0]) : p[3] * input;

		case 4: // Y = (aX+b)^gamma + e | X >= d; Y = cX + f | otherwise
			return input >= p[4] ? (float)MathUtil.pow(p[1] * (double)input + p[2], p[0]) + p[5] : p[3] * input + p[6];

		default:
			return input;
		}
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1885434465) // 'para'
			throw new ConversionFallbackException();
	}
}
