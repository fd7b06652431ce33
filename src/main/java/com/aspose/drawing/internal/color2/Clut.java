/*
 * Holds a lookup table with 3 inputs, read from a profile stream, and maps a colour through it by
 * trilinear interpolation. ClutFactory picks this class or the 4-input Clut4. The table must be
 * filled by read or readValues, then computeOffsets must be called, before interpolate, which
 * needs both. The table is flat, with output channels innermost. Scratch index, fraction and
 * weight arrays are fields that every interpolate call overwrites.
 */
package com.aspose.drawing.internal.color2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.icc2.ProfileReader;

public class Clut
{
	protected byte[] inputBytes;
	protected byte inputChannels;
	protected byte outputChannels;
	
	protected byte gridPoints;
	protected byte precision;
	
	protected float[] table;
	
	protected int[] offsets;
	protected float[] weights;

	protected int[] indexX = {0};
	protected float[] fracX = {0f};
	protected int[] indexY = {0};
	protected float[] fracY = {0f};
	protected int[] indexZ = {0};
	protected float[] fracZ = {0f};
	
	public Clut(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
	{
		this.inputBytes = null;
		this.inputChannels = inputChannels;
		this.outputChannels = outputChannels;
		this.gridPoints = gridPoints;
		this.precision = precision;
		this.table = null;
		this.offsets = null;
		this.weights = new float[8];
	}
	
	public static Clut create(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
	{
		return ClutFactory.create(inputChannels, outputChannels, gridPoints, precision);
	}
	
	
	public void read(ProfileReader reader)
	{
		// Of the 16 bytes read, only the first is used, as the grid point count; the 3 bytes after
		// precision are kept in inputBytes.
		final byte[] bytes = reader.readBytes(16);
		precision = reader.readByte();
		inputBytes = reader.readBytes(3);
		
		gridPoints = bytes[0];
		
		readValues(reader);
	}

	public void readValues(ProfileReader reader)
	{
		if ((gridPoints & 0xFF) < 2)
		{
			throw new ConversionFallbackException();
		}
		
		// The entry count is grid^inputs × outputs, computed in double so a large grid is caught
		// before the int cast; for example 17 points, 3 inputs and 3 outputs give 14739.
		double total = MathUtils.pow(gridPoints & 0xFFL, inputChannels & 0xFF) * (outputChannels & 0xFF);
		if (total > Integer.MAX_VALUE)
		{
			throw new ConversionFallbackException();
		}
		
		int count = (int)total;
		
		// Precision 1 reads one byte per entry and 2 reads two; any other value throws
		// ConversionFallbackException.
		switch(precision)
		{
			case 1:
				table = reader.readByteFloats(count);
				break;
			case 2:
				table = reader.readShortFloats(count);
				break;
			default:
				throw new ConversionFallbackException();
		}
	}
	
	public void computeOffsets()
	{
		offsets = new int[8];
		offsets[0] = 0;
		// These are the strides for a table with X slowest and outputs innermost; with 3 outputs
		// and 17 points, X steps 867, Y 51 and Z 3. Bit 0 of a corner index adds the X step, bit 1
		// the Y step and bit 2 the Z step.
		offsets[1] = (outputChannels & 0xFF) * (gridPoints & 0xFF)*(gridPoints & 0xFF);
		offsets[2] = (outputChannels & 0xFF) * (gridPoints & 0xFF);
		offsets[3] = offsets[1] + offsets[2];
		offsets[4] = (outputChannels & 0xFF);
		offsets[5] = offsets[4]+offsets[1];
		offsets[6] = offsets[4]+offsets[2];
		offsets[7] = offsets[6]+offsets[1];
	}

	public void interpolate(float[] values)
	{
		//3D CLUT
		
		final int channels = inputChannels & 0xFF;
		
		for (int ch = 0; ch < channels; ch++)
		{
			values[ch] = ColorMath.clamp01(values[ch]);
		}
		
		int last = ((gridPoints & 0xFF) - 1) & 0xFF;
		
		int lastX = last;
		int lastY = last;
		int lastZ = last;
		
		float scaledX = values[0]*lastX;
		float scaledY = values[1]*lastY;
		float scaledZ = values[2]*lastZ;
		
		int floorX = TypeHelper.floor(scaledX);
		int floorY = TypeHelper.floor(scaledY);
		int floorZ = TypeHelper.floor(scaledZ);
		
		float remX = scaledX - floorX;
		float remY = scaledY - floorY;
		float remZ = scaledZ - floorZ;
		
		
		// Keeps index+1 inside the grid: an input of 1.0 with 17 points scales to 16 and becomes
		// cell 15 with fraction 1.
		splitIndex(lastX, floorX, remX, indexX, fracX);
		splitIndex(lastY, floorY, remY, indexY, fracY);
		splitIndex(lastZ, floorZ, remZ, indexZ, fracZ);
		
		float oneMinusZ = 1f - fracZ[0];
		float oneMinusY = 1f - fracY[0];
		float oneMinusX = 1f - fracX[0];

		int base = indexX[0]*offsets[1] + indexY[0]*offsets[2] + indexZ[0]*offsets[4];
		
		weights[0] = oneMinusZ*oneMinusY*oneMinusX;
		weights[1] = oneMinusZ*oneMinusY*fracX[0];
		weights[2] = oneMinusZ*fracY[0]*oneMinusX;
		weights[3] = oneMinusZ*fracY[0]*fracX[0];
		
		weights[4] = fracZ[0]*oneMinusY*oneMinusX;
		weights[5] = fracZ[0]*oneMinusY*fracX[0];
		weights[6] = fracZ[0]*fracY[0]*oneMinusX;
		weights[7] = fracZ[0]*fracY[0]*fracX[0];
		
		int outputs = (outputChannels & 0xFF);
		
		for(int out=0 ; out < outputs ; out++)
		{
			double sum = 0.0;
			
			for(int corner=0 ; corner < 8 ; corner++)
				sum += table[base + offsets[corner] + out] * weights[corner];
			
			// Results overwrite values from index 0, so values needs room for at least max(3,
			// outputChannels) entries.
			values[out] = ColorMath.clamp01((float)sum);
		}
	}	
	
	protected static void clampIndex(int lastIndex, int[] indices, float[] fractions)
	{
		if(indices[0] == lastIndex)
		{
			indices[0] = indices[0] -1;
			fractions[0] = 1f;
		}
	}


	protected static void splitIndex(int lastIndex, int index, float fraction, int[] indices, float[] fractions)
	{
		// Only an index equal to the last grid point is moved back one cell with full fraction;
		// other indices pass through unchanged.
		if(index == (lastIndex & 0xFF))
		{
			index = index -1;
			fraction = 1f;
		}
		
		indices[0] = index;
		fractions[0] = fraction;
	}

}
