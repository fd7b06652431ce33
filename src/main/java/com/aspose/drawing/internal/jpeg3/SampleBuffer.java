package com.aspose.drawing.internal.jpeg3;

/**
 * The per-thread scratch area that one 8 x 8 block of decoded samples passes through on its way
 * from the inverse DCT to the component plane: bytes for 8-bit frames, shorts for 12-bit frames.
 */
public final class SampleBuffer
{
	private static final int BLOCK_SIZE = 8;

	private final boolean wide;
	private final ThreadLocal<SampleBuffer> instances;
	private final byte[] bytes;
	private final short[] shorts;

	SampleBuffer(boolean wide)
	{
		this.wide = wide;
		this.bytes = wide ? null : new byte[BLOCK_SIZE * BLOCK_SIZE];
		this.shorts = wide ? new short[BLOCK_SIZE * BLOCK_SIZE] : null;
		this.instances = null;
	}

	SampleBuffer(final boolean wide, boolean shared)
	{
		this.wide = wide;
		this.bytes = null;
		this.shorts = null;
		this.instances = ThreadLocal.withInitial(() -> new SampleBuffer(wide));
	}

	/**
	 * Gets the scratch buffer of the calling thread.
	 *
	 * @return The buffer of the calling thread.
	 */
	public SampleBuffer getInstance()
	{
		return instances == null ? this : instances.get();
	}

	/**
	 * Gets the row width of the scratch block in samples.
	 *
	 * @return The row width, 8.
	 */
	public int getWidth()
	{
		return BLOCK_SIZE;
	}

	/**
	 * Gets the 8-bit samples.
	 *
	 * @return The byte samples, or null for a 12-bit buffer.
	 */
	public byte[] getBytes()
	{
		return getInstance().bytes;
	}

	/**
	 * Gets the 12-bit samples.
	 *
	 * @return The short samples, or null for an 8-bit buffer.
	 */
	public short[] getShorts()
	{
		return getInstance().shorts;
	}

	/**
	 * Gets a value indicating whether the buffer holds 12-bit samples.
	 *
	 * @return true for 12-bit samples.
	 */
	public boolean isWide()
	{
		return wide;
	}
}
