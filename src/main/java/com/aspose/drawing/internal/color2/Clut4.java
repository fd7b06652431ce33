/*
 * Extends the lookup table to four inputs, interpolating over the 16 corners of a 4-D grid cell.
 * It follows the same order of calls: the table is read, then computeOffsets, then interpolate. It
 * reuses the inherited scratch fields and adds its own for the W axis. The first input varies
 * slowest and output channels sit innermost.
 */
package com.aspose.drawing.internal.color2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.color.ColorMath;

class Clut4 extends Clut
{
	/**
	 * These are out-parameters for splitIndex on the W axis, alongside the inherited X, Y and Z
	 * ones.
	 */
	protected int[] indexW = {0};
	protected float[] fracW = {0f};
	

	public Clut4(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
	{
		super(inputChannels, outputChannels, gridPoints, precision);
		// Replaces the inherited 8-entry weight array, giving one weight per corner of a 4-D cell.
		weights = new float[16];
	}


	@Override
	public void computeOffsets()
	{
		offsets = new int[16];
		offsets[0] = 0;
		// The W stride is outputs × grid³; with 3 outputs and 9 points, W steps 2187, X 243, Y 27
		// and Z 3. Corner index bits 0 to 3 add the W, X, Y and Z steps.
		offsets[1] = (outputChannels & 0xFF) * (gridPoints & 0xFF)*(gridPoints & 0xFF)*(gridPoints & 0xFF);
		offsets[2] = (outputChannels & 0xFF) * (gridPoints & 0xFF)*(gridPoints & 0xFF);
		offsets[3] = offsets[2] + offsets[1];
		offsets[4] = (outputChannels & 0xFF) * (gridPoints & 0xFF);
		offsets[5] = offsets[4] + offsets[1];
		offsets[6] = offsets[4] + offsets[2];
		offsets[7] = offsets[4] + offsets[3];
		
		offsets[8] = (outputChannels & 0xFF);
		offsets[9] = offsets[8] + offsets[1];
		offsets[10] = offsets[8] + offsets[2];
		offsets[11] = offsets[8] + offsets[3];
		
		offsets[12] = offsets[8] + offsets[4];
		offsets[13] = offsets[8] + offsets[5];
		offsets[14] = offsets[8] + offsets[6];
		offsets[15] = offsets[8] + offsets[7];
	}

	@Override
	public void interpolate(float[] values)
	{	
		int lastW = ((gridPoints & 0xFF) - 1) & 0xFF;
		int lastX = ((gridPoints & 0xFF) - 1) & 0xFF;
		int lastY = ((gridPoints & 0xFF) - 1) & 0xFF;
		int lastZ = ((gridPoints & 0xFF) - 1) & 0xFF;

		// Unlike the 3-input version, inputs are clamped only here, and the clamped values are not
		// written back into values.
		float scaledW = ColorMath.clamp01(values[0])*lastW;
		float scaledX = ColorMath.clamp01(values[1])*lastX;
		float scaledY = ColorMath.clamp01(values[2])*lastY;
		float scaledZ = ColorMath.clamp01(values[3])*lastZ;
		
		int floorW = TypeHelper.floor(scaledW);
		int floorX = TypeHelper.floor(scaledX);
		int floorY = TypeHelper.floor(scaledY);
		int floorZ = TypeHelper.floor(scaledZ);
		
		float remW = scaledW - floorW;
		float remX = scaledX - floorX;
		float remY = scaledY - floorY;
		float remZ = scaledZ - floorZ;

		splitIndex(lastW, floorW, remW, indexW, fracW);
		splitIndex(lastX, floorX, remX, indexX, fracX);
		splitIndex(lastY, floorY, remY, indexY, fracY);
		splitIndex(lastZ, floorZ, remZ, indexZ, fracZ);

		float oneMinusZ = 1f - fracZ[0];
		float oneMinusY = 1f - fracY[0];
		float oneMinusX = 1f - fracX[0];
		float oneMinusW = 1f - fracW[0];
		

		// This is the table position of the cell's lower corner; the weights below use the same
		// bit order as offsets.
		int base = indexW[0]*offsets[1] + indexX[0]*offsets[2] + indexY[0]*offsets[4] + indexZ[0]*offsets[8];
		
		weights[0] = oneMinusZ*oneMinusY*oneMinusX*oneMinusW;
		weights[1] = oneMinusZ*oneMinusY*oneMinusX*fracW[0];
		weights[2] = oneMinusZ*oneMinusY*fracX[0]*oneMinusW;
		weights[3] = oneMinusZ*oneMinusY*fracX[0]*fracW[0];
		
		weights[4] = oneMinusZ*fracY[0]*oneMinusX*oneMinusW;
		weights[5] = oneMinusZ*fracY[0]*oneMinusX*fracW[0];
		weights[6] = oneMinusZ*fracY[0]*fracX[0]*oneMinusW;
		weights[7] = oneMinusZ*fracY[0]*fracX[0]*fracW[0];
	
		weights[8] = fracZ[0]*oneMinusY*oneMinusX*oneMinusW;
		weights[9] = fracZ[0]*oneMinusY*oneMinusX*fracW[0];
		weights[10] = fracZ[0]*oneMinusY*fracX[0]*oneMinusW;
		weights[11] = fracZ[0]*oneMinusY*fracX[0]*fracW[0];
		
		weights[12] = fracZ[0]*fracY[0]*oneMinusX*oneMinusW;
		weights[13] = fracZ[0]*fracY[0]*oneMinusX*fracW[0];
		weights[14] = fracZ[0]*fracY[0]*fracX[0]*oneMinusW;
		weights[15] = fracZ[0]*fracY[0]*fracX[0]*fracW[0];
		
		int outputs = (outputChannels & 0xFF);
		
		for(int out=0 ; out < outputs ; out++)
		{
			// Accumulates in float, where the 3-input version uses double.
			float sum = 0f;
			
			for(int corner=0 ; corner < 16 ; corner++)
				sum += table[base + offsets[corner] + out] * weights[corner];
			
			// Outputs overwrite values from index 0 onward.
			values[out] = ColorMath.clamp01(sum);
		}
	}
}
