/*
 * Encodes each written buffer as a complete LZW code stream, starting with the CLEAR code and
 * ending with the END code, optionally after a PNG predictor pass. Codes are packed into bytes
 * most significant bit first, starting at 9 bits and widening up to 12. The dictionary is an
 * open-addressed hash table split over three parallel arrays and is cleared when it fills. Each
 * write resets all state, so separate writes never share a dictionary.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;

class LzwEncodeStream extends WrappingStream
{
	private static final int TABLE_SIZE = 5021;	// prime table size
	private static final int CLEAR_CODE = 256;
	private static final int END_CODE = 257;
	private static final int EMPTY_SLOT = -1;
	private static final int MAX_CODE_BITS = 12;

	/**
	 * codes[slot] is the code assigned to the string prefixes[slot] followed by suffixes[slot], or
	 * EMPTY_SLOT when the slot is free.
	 */
	private final int[] codes = new int[TABLE_SIZE];
	private final int[] prefixes = new int[TABLE_SIZE];
	private final byte[] suffixes = new byte[TABLE_SIZE];
	private MemoryStream input;
	private int bitBuffer;
	/**
	 * The bit of bitBuffer to set next; 0x80 means no bits are pending.
	 */
	private int bitMask;
	private int codeBits;
	private PngPredictorEncoder predictorEncoder;

	public LzwEncodeStream(Stream stream)
	{
		super(stream);
	}

	public LzwEncodeStream(Stream stream, int predictor, int colors, int columns, int bitsPerComponent)
	{
		this(stream);
		if (predictor != 1) // NO_PREDICTOR
		{
			this.predictorEncoder = new PngPredictorEncoder(predictor, colors, columns, bitsPerComponent);
		}
		else
		{
			this.predictorEncoder = null;
		}
	}

	@Override
	public void write(byte[] srcBuffer, int srcOffset, int srcCount)
	{
		if (this.predictorEncoder != null)
		{
			this.input = this.predictorEncoder.encode(new MemoryStream(srcBuffer, srcOffset, srcCount));
			// Rewinds the predictor output so that encode reads it from the start.
			this.input.setPosition(0L);
		}
		else
		{
			this.input = new MemoryStream(srcBuffer, srcOffset, srcCount);
		}

		this.resetTable();
		this.clearHashTable();
		this.encode();
	}

	private void resetTable()
	{
		this.bitBuffer = 0;
		this.bitMask = 0x80;
		this.codeBits = 9;
	}

	private void clearHashTable()
	{
		Arrays.fill(this.codes, EMPTY_SLOT);
	}

	private void flushBits()
	{
		if (this.bitMask != 0x80)
		{
			this.inner.writeByte((byte) this.bitBuffer);
		}
	}

	private void writeBit(boolean bit)
	{
		if (bit)
		{
			this.bitBuffer |= this.bitMask;
		}

		this.bitMask >>= 1;
		if (this.bitMask == 0)
		{
			this.inner.writeByte((byte) this.bitBuffer);
			this.bitBuffer = 0;
			this.bitMask = 0x80;
		}
	}

	private void writeCode(int code)
	{
		// Emits codeBits bits, highest first; 256 at 9 bits is a 1 followed by eight 0 bits.
		for (int mask = (1 << (this.codeBits - 1)); mask != 0; mask >>= 1)
		{
			this.writeBit((mask & code) != 0);
		}
	}

	private void encode()
	{
        // 258 is the first free code, after CLEAR_CODE and END_CODE. prefix holds the code of the
        // longest string matched so far.
        int nextCode = 258;
        int prefix = this.input.readByte();
        if (prefix == -1)
        {
            prefix = END_CODE;
        }

		int nextByte;
		this.writeCode(CLEAR_CODE);

        while ((nextByte = this.input.readByte()) != -1)
		{
			int slot = this.findSlot(prefix, nextByte);
			// With 9 bits, the width grows to 10 once nextCode reaches 512. At 4096 with 12 bits,
			// a CLEAR is sent at 12 bits and the width drops back to 9.
			if (nextCode == 1 << this.codeBits)
			{
				if (this.codeBits < MAX_CODE_BITS)
				{
					++this.codeBits;
				}
				else
				{
					// Clear dictionary.
					nextCode = 258;
					this.clearHashTable();
					this.writeCode(CLEAR_CODE);
					this.codeBits = 9;
				}
			}

			if (this.codes[slot] != EMPTY_SLOT)
			{
				prefix = this.codes[slot];
			}
			else
			{
				this.codes[slot] = nextCode++;
				this.prefixes[slot] = prefix;
				this.suffixes[slot] = (byte) nextByte;
				this.writeCode(prefix);
				prefix = nextByte;
			}
		}

        this.writeCode(prefix);
		this.writeCode(END_CODE);
		this.flushBits();
	}

	private int findSlot(int prefix, int nextByte)
	{
		int slot = (nextByte << (this.codeBits - 8)) ^ prefix;
		// TABLE_SIZE is prime, so any step from 1 to 5020 visits every slot before repeating; slot
		// 0 would give a step of 5021, so it uses 1 instead. Example: slot 100 steps by 4921, and
		// 100 - 4921 wraps to 200. At most 3838 codes (258 to 4095) are stored before a clear, so
		// a free slot is always found.
		int step = (slot == 0) ? 1 : TABLE_SIZE - slot;
		while (this.codes[slot] != EMPTY_SLOT && (this.prefixes[slot] != prefix || (this.suffixes[slot] & 0xFF) != (nextByte & 0xFF)))
		{
			slot -= step;
			if (slot < 0)
			{
				slot += TABLE_SIZE;
			}
		}

		return slot;
	}
}
