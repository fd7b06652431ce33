/*
 * Mutable encode settings shared by the resampler and the writers: image size, sample bits,
 * component count, mode, predictor, per-component sampling factors and derived plane sizes.
 * Setters store values only. computeComponentSizes must run after the factors, width, height and
 * component count are set, and before anything reads the maximum factors or component sizes.
 * Factors are stored as bytes and read unsigned with & 0xFF.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.common.IntMath;

public class EncodingParams
{
	private int width;
	private int height;
	/**
	 * Bits per sample; below 8, ComponentResampler reduces sample precision according to the
	 * predictor.
	 */
	private int rowBits;
	private int channels;
	private int componentCount;
	private int quality;
	/**
	 * Mode 0 makes TileEncoder write one scan per component; FilterSetWriter accepts only modes 1
	 * and 2.
	 */
	private int mode;
	private FrameHeader header;
	/**
	 * In ComponentResampler, 0 keeps the high bits of narrow samples and 1 keeps the low bits.
	 */
	private int predictor = 0;
	private byte[] horizontalFactors;
	private byte[] verticalFactors;
	private int[] componentWidths;
	private int[] componentHeights;
	/**
	 * Set by computeComponentSizes or its setter; values above 127 read back negative unless
	 * masked.
	 */
	private byte maxXFactor;
	private byte maxYFactor;

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getRowBits()
	{
		return rowBits;
	}

	public void setRowBits(int value)
	{
		rowBits = value;
	}

	public int getChannels()
	{
		return channels;
	}

	public void setChannels(int value)
	{
		channels = value;
	}

	public int getComponentCount()
	{
		return componentCount;
	}

	public void setComponentCount(int value)
	{
		componentCount = value;
	}

	public int getQuality()
	{
		return quality;
	}

	public void setQuality(int value)
	{
		quality = value;
	}

	public int getMode()
	{
		return mode;
	}

	public void setMode(int value)
	{
		mode = value;
	}

	public FrameHeader getHeader()
	{
		return header;
	}

	public void setHeader(FrameHeader value)
	{
		header = value;
	}

	public int getPredictor()
	{
		return predictor;
	}

	public void setPredictor(int value)
	{
		predictor = value;
	}

	public byte[] getHorizontalFactors()
	{
		return horizontalFactors;
	}

	public void setHorizontalFactors(byte[] value)
	{
		horizontalFactors = value;
	}

	public byte[] getVerticalFactors()
	{
		return verticalFactors;
	}

	public void setVerticalFactors(byte[] value)
	{
		verticalFactors = value;
	}

	public byte getMaxXFactor()
	{
		return maxXFactor;
	}

	public void setMaxXFactor(byte value)
	{
		maxXFactor = value;
	}

	public byte getMaxYFactor()
	{
		return maxYFactor;
	}

	public void setMaxYFactor(byte value)
	{
		maxYFactor = value;
	}

	public int[] getComponentWidths()
	{
		return componentWidths;
	}

	public void setComponentWidths(int[] value)
	{
		componentWidths = value;
	}

	public int[] getComponentHeights()
	{
		return componentHeights;
	}

	public void setComponentHeights(int[] value)
	{
		componentHeights = value;
	}

	/**
	 * Runs two passes: first the largest horizontal and vertical factors, then each plane size as
	 * ceil(factor * size / max). For example, width 15 with factors {2,1,1} gives maxX 2 and
	 * widths {15, 8, 8}.
	 */
	public void computeComponentSizes()
	{
		int maxX = 0;
		int maxY = 0;

		for (int i = 0; i < componentCount; i++)
		{
			if ((getHorizontalFactors()[i] & 0xFF) > maxX)
			{
				maxX = getHorizontalFactors()[i] & 0xFF;
			}

			if ((getVerticalFactors()[i] & 0xFF) > maxY)
			{
				maxY = getVerticalFactors()[i] & 0xFF;
			}
		}

		// With zero components both maxima stay 0 and the size loop does not run.
		maxXFactor = (byte)maxX;
		maxYFactor = (byte)maxY;

		componentWidths = new int[componentCount];
		componentHeights = new int[componentCount];

		for (int i = 0; i < componentCount; i++)
		{
			getComponentWidths()[i] = IntMath.ceilDivide((getHorizontalFactors()[i] & 0xFF) * width, maxX);
			getComponentHeights()[i] = IntMath.ceilDivide((getVerticalFactors()[i] & 0xFF) * height, maxY);
		}
	}

	/**
	 * Larger of the component count and the bytes per sample; for example, 3 components at 8 bits
	 * give 3, and 1 component at 12 bits gives 2.
	 */
	public int getRowByteCount()
	{
		return Math.max(componentCount, (rowBits + 7) / 8);
	}

	/**
	 * Image rectangle at the origin; mergeComponents compares it with its window to decide whether
	 * interleaving is needed.
	 */
	public RectangleInt getBounds()
	{
		return new RectangleInt(0, 0, width, height);
	}
}
