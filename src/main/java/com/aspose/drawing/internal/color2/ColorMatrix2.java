/*
 * Applies a 3×3 matrix, stored row by row, to a three-channel colour in place, and adds a
 * per-channel offset when the 12-element form is given.
 */
package com.aspose.drawing.internal.color2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.color.ColorMath;

public class ColorMatrix2
{
	private final float[] matrix;
	
	public ColorMatrix2(float[] matrix)
	{
		if(matrix.length != 12 && matrix.length != 9)
			throw new ArgumentException("Matrix can have 12 or 9 elements only");
		
		// Keeps the caller's array itself, so later changes to that array alter this transform.
		this.matrix = matrix;
	}
	
	public boolean isDiagonal()
	{
		if( Math.abs(matrix[1]) > 0f ||
			Math.abs(matrix[2]) > 0f ||
			Math.abs(matrix[3]) > 0f ||
	
			Math.abs(matrix[5]) > 0f ||
			Math.abs(matrix[6]) > 0f ||
			Math.abs(matrix[7]) > 0f ||
			
			// offsets exist only in the 12-element form
			(matrix.length == 12 &&
			(Math.abs(matrix[9]) > 0f ||
			Math.abs(matrix[10])> 0f ||
			Math.abs(matrix[11])> 0f)) )
			return false;
		
		// Returns true only for the identity: off-diagonal and offset entries are zero and the
		// diagonal entries are near one.
		return ColorMath.isNearOne(matrix[0]) && ColorMath.isNearOne(matrix[4]) && ColorMath.isNearOne(matrix[8]);
	}
	
	public void apply(float[] values)
	{
		float x = ColorMath.clamp01(values[0]), 
			y = ColorMath.clamp01(values[1]), 
			z = ColorMath.clamp01(values[2]); 
		
		float out0 = matrix[0]*x + matrix[1]*y + matrix[2]*z;
		float out1 = matrix[3]*x + matrix[4]*y + matrix[5]*z;
		float out2 = matrix[6]*x + matrix[7]*y + matrix[8]*z;
		
		if(matrix.length == 12)
		{
			out0 += matrix[9];
			out1 += matrix[10];
			out2 += matrix[11];
		}
		
		// Inputs and results are both clamped to 0..1.
		values[0] = ColorMath.clamp01(out0);
		values[1] = ColorMath.clamp01(out1);
		values[2] = ColorMath.clamp01(out2);
	}
}
