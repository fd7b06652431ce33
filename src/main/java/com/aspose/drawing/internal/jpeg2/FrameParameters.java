/*
 * Abstract holder for a frame's geometry and coding settings: width, height, bit depth, component
 * count, restart interval and horizontal and vertical sampling, each in a private field behind a
 * plain getter and setter. Subclasses supply the support test for a mode and channel mask, the
 * length computation, the forward and inverse index transforms and the index computation from x
 * and y. log2Ceil is a shared helper for them.
 */
package com.aspose.drawing.internal.jpeg2;

public abstract class FrameParameters
{
	public static final int MAX_BLOCKS = 64;

	private int width;
	private int height;
	private int bitDepth;
	private int componentCount;
	private int restartInterval;
	private int hSampling;
	private int vSampling;

	public abstract boolean isSupported(int mode, int channelMask);

	public abstract int computeLength(int codePos);

	public abstract int transformForward(int index);

	public abstract int transformInverse(int index);

	public abstract int computeIndex(int x, int y);

	/// <summary>
	/// Returns the smallest y for which (1 << y) is not less than x.
	/// </summary>
	protected static int log2Ceil(int x)
	{
		// Raises the power until it reaches x: for x = 5 the tests are 5 > 1, 5 > 2, 5 > 4, then 5
		// > 8 fails, giving 3; any x of 1 or less gives 0.
		int y = 0;
		while (x > (1 << y))
		{
			y++;
		}
		return y;
	}

	public int getWidth()
	{
		return this.width;
	}
	public void setWidth(int value)
	{
		this.width = value;
	}
	public int getHeight()
	{
		return this.height;
	}
	public void setHeight(int value)
	{
		this.height = value;
	}
	public int getBitDepth()
	{
		return this.bitDepth;
	}
	public void setBitDepth(int value)
	{
		this.bitDepth = value;
	}
	public int getComponentCount()
	{
		return this.componentCount;
	}
	public void setComponentCount(int value)
	{
		this.componentCount = value;
	}
	public int getRestartInterval()
	{
		return this.restartInterval;
	}
	public void setRestartInterval(int value)
	{
		this.restartInterval = value;
	}
	public int getHSampling()
	{
		return this.hSampling;
	}
	public void setHSampling(int value)
	{
		this.hSampling = value;
	}
	public int getVSampling()
	{
		return this.vSampling;
	}
	public void setVSampling(int value)
	{
		this.vSampling = value;
	}
}
