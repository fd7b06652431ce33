package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;

// Reads the `sf32` tag type as nine s15Fixed16 numbers forming a 3x3 matrix.
public class MatrixTag extends TagType
{
	private float[] matrix = new float[9];

	public MatrixTag()
	{
	}

	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();
		matrix = reader.readFixed16Floats(9);
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1936077618) // 'sf32'
			throw new ConversionFallbackException();
	}

	public float[] getMatrix()
	{
		return matrix;
	}
}
