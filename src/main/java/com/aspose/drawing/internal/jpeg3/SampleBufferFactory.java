package com.aspose.drawing.internal.jpeg3;

/**
 * Creates the shared per-thread sample buffers of the DCT decoder.
 */
public final class SampleBufferFactory
{
	private SampleBufferFactory()
	{
	}

	/**
	 * Creates the per-thread buffer of 8-bit samples.
	 *
	 * @return The buffer.
	 */
	public static SampleBuffer create8Bit()
	{
		return new SampleBuffer(false, true);
	}

	/**
	 * Creates the per-thread buffer of 12-bit samples.
	 *
	 * @return The buffer.
	 */
	public static SampleBuffer create12Bit()
	{
		return new SampleBuffer(true, true);
	}
}
