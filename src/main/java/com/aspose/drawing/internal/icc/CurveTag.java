/*
 * Parses a curve tag body into a float table and evaluates it as a tone curve. An empty table
 * passes the input through, a single entry serves as a gamma exponent, and a longer table is
 * sampled with linear interpolation. read checks the type signature before reading the count and
 * entries, which evaluate and isIdentity then share.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;
import com.aspose.drawing.internal.uri.MathUtil;

import java.util.Arrays;

// ICC `curv` tag: 'curv', reserved, count, then count entries (a single entry
// holds a gamma value). Values between entries are interpolated linearly.
public class CurveTag extends ToneCurve
{
	private static final int READ_BLOCK = 4096;

	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();
		long count = reader.readUInt32();
		// The count comes from an unsigned 32-bit read; values above Integer.MAX_VALUE cannot
		// index a Java array and are rejected.
		if (count < 0 || count > Integer.MAX_VALUE)
			throw new ConversionFallbackException();
		values = readEntries(reader, (int)count);
	}

	// Reads the entries block by block so that storage grows with the data actually present.
	private static float[] readEntries(ProfileReader reader, int count)
	{
		if (count <= READ_BLOCK)
			return reader.readShortFloats(count);

		float[] result = new float[READ_BLOCK];
		int read = 0;
		while (read < count)
		{
			int n = Math.min(READ_BLOCK, count - read);
			float[] part = reader.readShortFloats(n);
			// Capacity doubles but never exceeds count; for count 10000 the array grows 4096,
			// 8192, 10000 across blocks of 4096, 4096 and 1808.
			if (read + n > result.length)
				result = Arrays.copyOf(result, (int)Math.min((long)count, Math.max(result.length * 2L, (long)read + n)));
			System.arraycopy(part, 0, result, read, n);
			read += n;
		}
		return result;
	}

	@Override
	public float evaluate(float input)
	{
		input = ColorMath.clamp01(input);

		if (values.length == 0)
			return input;

		// A single entry is scaled by 65535/256 and used as the exponent.
		if (values.length == 1)
			return (float)MathUtil.pow(input, (float)(values[0] * 65535.0 / 256.0));

		int last = values.length - 1;
		// Truncation picks the lower index; with three entries and input 0.75, input*last is 1.5,
		// prev is 1 and f is 0.5, which gives the midpoint of values[1] and values[2].
		int prev = TypeHelper.truncate(input * last);

		// Only input 1.0 makes prev equal last, so values[prev + 1] is never read past the end.
		if (prev != last)
		{
			float f = input * last - prev;
			float val0 = values[prev];
			float val1 = values[prev + 1];
			float result = val0 + (val1 - val0) * f;
			// the interpolated value is capped at 1
			return result > 1f ? 1f : result;
		}

		return values[prev];
	}

	@Override
	public boolean isIdentity()
	{
		if (getValues().length == 0)
			return true;

		if (getValues().length == 1)
			return ColorMath.isNearOne(values[0] * 0xffff / 256f);

		int last = values.length - 1;
		for (int i = 0; i < values.length; i++)
		{
			if (MathUtil.abs(values[i] - (float)i / (float)last) > ColorMath.EPSILON)
				return false;
		}

		return true;
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1668641398) // 'curv'
			throw new ConversionFallbackException();
	}
}
