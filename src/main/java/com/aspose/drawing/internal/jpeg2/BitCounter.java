package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * Reads the bits of a JPEG-LS scan from a stream, most significant bit first, and hands the
 * decoded rows to the component sinks. A byte after 0xFF carries seven bits, its top bit being
 * the stuffed zero; 0xFF followed by a byte of 0x80 or more is a marker and ends the scan data.
 * Bytes are read one at a time, so only a byte read ahead after 0xFF, or the marker, is left
 * unused when the scan ends.
 */
public class BitCounter implements BlockProcessor
{
	private final OffsetStream stream;
	private ComponentSink[] sinks;
	private int current;
	private int bitsLeft;
	private boolean afterFF;
	private int pending = -1;
	private boolean atEnd;
	private int markerBytes;

	public BitCounter(OffsetStream stream)
	{
		this.stream = stream;
	}

	@Override
	public void init(ComponentSink[] sinks)
	{
		this.sinks = sinks;
	}

	/**
	 * Nothing to load: the decoder fills the row itself.
	 */
	@Override
	public void processBlock(int block, byte[] buf, int index, int stride, int dataCount)
	{
	}

	/**
	 * Stores count decoded samples of the row into the component's sink.
	 */
	@Override
	public void writeBlock(int block, byte[] buf, int index, int count, int stride)
	{
		sinks[block].writeSamplesRaw(buf, index, count, stride);
	}

	/**
	 * The bits left in the last byte are padding and are dropped, as is a byte read ahead after a
	 * final 0xFF: once every sample is decoded it can only hold the stuffed padding bits.
	 */
	@Override
	public void finish()
	{
		this.bitsLeft = 0;
		this.pending = -1;
	}

	/**
	 * @return the bytes read from the stream beyond the scan data: the byte read ahead after
	 *     0xFF and the marker that ends the scan.
	 */
	public int getUnusedByteCount()
	{
		return (this.pending >= 0 ? 1 : 0) + this.markerBytes;
	}

	public int readBit()
	{
		if (this.bitsLeft == 0)
		{
			loadByte();
		}

		this.bitsLeft--;
		return (this.current >> this.bitsLeft) & 1;
	}

	/**
	 * Reads count bits as an unsigned value, the first bit read being the most significant.
	 */
	public int readValue(int count)
	{
		int value = 0;
		for (int i = 0; i < count; i++)
		{
			value = (value << 1) | readBit();
		}

		return value;
	}

	private void loadByte()
	{
		if (this.atEnd)
		{
			throw new JpegDataException("The JPEG-LS scan data ends too early.");
		}

		int b = this.pending >= 0 ? this.pending : this.stream.readByte();
		this.pending = -1;
		if (b < 0)
		{
			this.atEnd = true;
			throw new JpegDataException("The JPEG-LS scan data ends too early.");
		}

		if (b == 0xFF)
		{
			int next = this.stream.readByte();
			if (next < 0 || (next & 0x80) != 0)
			{
				this.atEnd = true;
				this.markerBytes = next < 0 ? 1 : 2;
				throw new JpegDataException("The JPEG-LS scan data ends too early.");
			}

			this.pending = next;
		}

		if (this.afterFF)
		{
			this.current = b & 0x7F;
			this.bitsLeft = 7;
		}
		else
		{
			this.current = b;
			this.bitsLeft = 8;
		}

		this.afterFF = b == 0xFF;
	}
}
