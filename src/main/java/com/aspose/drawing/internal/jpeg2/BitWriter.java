/*
 * Packs variable-length codes most-significant-bit first into a 32-bit accumulator and writes
 * whole bytes to a JpegOutputStream. After any 0xFF byte, the next byte carries only seven data
 * bits, so its top bit is always zero. As a BlockProcessor, processBlock forwards sample rows to
 * the sink picked by block index from the array given to init, so init must run first. finish pads
 * the final partial byte with zero bits and flushes the accumulator, leaving it empty.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.contracts.Debug;

public class BitWriter implements BlockProcessor
{
	private final JpegOutputStream output;
	private ComponentSink[] filters;
	/**
	 * Pending bits sit at the top of the low 32 bits; the next byte out is bits 31..24, and only
	 * the low 32 bits are ever kept.
	 */
	private long bitBuffer;
	/**
	 * Unused low bits of bitBuffer: 32 means empty. Inside writeBits a negative value means the
	 * code did not fit. After emitBytes flushes a partial byte it can exceed 32.
	 */
	private int freeBits;
	/**
	 * True when the last byte written was 0xFF, so emitBytes takes seven bits instead of eight for
	 * the next byte.
	 */
	private boolean afterFF;
	/**
	 * Bytes already handed to the output stream, used by bytesWritten.
	 */
	private int byteCount;

	public BitWriter(JpegOutputStream output)
	{
		this.output = output;
		this.freeBits = 32;
		this.bitBuffer = 0;
		this.afterFF = false;
		this.byteCount = 0;
	}

	@Override
	public void init(ComponentSink[] sinks)
	{
		filters = sinks;
	}

	@Override
	public void processBlock(int block, byte[] buf, int index, int stride, int dataCount)
	{
		filters[block].writeSamples(buf, index, stride, dataCount);
	}

	@Override
	public void writeBlock(int block, byte[] buf, int index, int stride, int length)
	{
	}

	@Override
	public void finish()
	{
		// The first flush also writes a trailing partial byte padded with zeros, which pushes
		// freeBits past 32 by the padding width. For example, 2 pending bits give freeBits 38.
		emitBytes();

		if (afterFF)
		{
			// Writing zero bits restores the count. For 38 free bits, 38 % 8 = 6 bits brings it
			// back to 32. If the last byte was 0xFF with an empty buffer, (32 - 1) % 8 = 7 zero
			// bits follow, and the second flush writes them as a 0x00 byte.
			writeBits(0, (freeBits - 1) % 8);
		}
		else
		{
			writeBits(0, freeBits % 8);
		}

		emitBytes();

		Debug.assertTrue(freeBits == 32, "The number of free bits must be equal to 32 after all bits in the scan has been encoded.");
	}

	public void writeOnes(int count /*bits*/)
	{
		// Builds count one-bits, for example count 3 gives 0b111. count must stay below 32, as
		// writeBits asserts.
		writeBits((1 << count) - 1, count);
	}

	public void writeBits(int bits, int count)
	{
		Debug.assertTrue(count < 32 && count >= 0, "The number of bits must be in range [0, 32).");

		int mask = (1 << count) - 1;
		// The value must fit in count bits; any higher set bit would corrupt bits already queued.
		Debug.assertTrue((bits | mask) == mask, "Not used bits must be set to zero.");

		freeBits -= count;

		if (freeBits >= 0)
		{
			// The value fits, so it is shifted up to sit just below the pending bits.
			bitBuffer = (bitBuffer & 0xFFFFFFFFL | (((long)bits & 0xFFFFFFFFL & 0xFFFFFFFFL) << (((int)freeBits) & (31))) & 0xFFFFFFFF) & 0xFFFFFFFFL;
		}
		else
		{
			// Overflow case. Example: 3 free bits and a 5-bit code give freeBits -2, so bits >> 2
			// fills the last 3 free positions and the buffer is flushed.
			bitBuffer = (bitBuffer & 0xFFFFFFFFL | (((long)bits & 0xFFFFFFFFL & 0xFFFFFFFFL) >> ((int)-freeBits) & 0xFFFFFFFF) & 0xFFFFFFFF) & 0xFFFFFFFFL;

			emitBytes();

			// Four bytes free only 28 bits when each follows a 0xFF, so the code can still
			// overflow after one flush and needs a second pass.
			if (freeBits < 0)
			{
				bitBuffer = (bitBuffer & 0xFFFFFFFFL | (((long)bits & 0xFFFFFFFFL & 0xFFFFFFFFL) >> ((int)-freeBits) & 0xFFFFFFFF) & 0xFFFFFFFF) & 0xFFFFFFFFL;

				emitBytes();
			}

			Debug.assertTrue(freeBits >= 0, "The number of free bits must be equal to or greater than zero.");

			// The remaining low bits are placed below the new free space. Bits already flushed
			// shift above bit 31 and the 32-bit mask drops them; in the example, freeBits 30 puts
			// the last 2 bits at positions 31 and 30.
			bitBuffer = (bitBuffer & 0xFFFFFFFFL | (((long)bits & 0xFFFFFFFFL & 0xFFFFFFFFL) << (((int)freeBits) & (31))) & 0xFFFFFFFF) & 0xFFFFFFFFL;
		}
	}

	public void emitBytes()
	{
		// Writes at most four bytes per call and stops once the buffer is empty.
		for (int i = 0; i < 4 && freeBits < 32; i++)
		{
			byte byteValue;

			// after a 0xFF byte only seven bits are written
			if (afterFF)
			{
				byteValue = (byte)(((int)((((bitBuffer & 0xFFFFFFFFL) >> 25) & 0xFFFFFFFF) & 0xFF & 0xFFFFFFFF)) & 0xFF);
				output.writeByte(byteValue);
				bitBuffer = ((bitBuffer & 0xFFFFFFFFL) << 7) & 0xFFFFFFFFL;
				freeBits += 7;
			}
			else
			{
				byteValue = (byte)(((int)((((bitBuffer & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFF) & 0xFF & 0xFFFFFFFF)) & 0xFF);
				output.writeByte(byteValue);
				bitBuffer = ((bitBuffer & 0xFFFFFFFFL) << 8) & 0xFFFFFFFFL;
				freeBits += 8;
			}

			afterFF = (byteValue & 0xFF) == 255;

			byteCount++;
		}
	}

	public int bytesWritten()
	{
		// Adds the whole bytes still pending to those already written; for example, freeBits 12
		// (20 pending bits) adds 2.
		return byteCount + (32 - freeBits) / 8;
	}
}
