/*
 * Forms the base for Huffman entropy encoders, holding the encoder context, the bit writer and a
 * finished flag. It also offers buildHuffmanTable, which turns symbol frequency counts into a
 * table whose code lengths are at most 16 bits. Subclasses supply table access, header writing,
 * block and refinement encoding, and prepare and flush steps.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;

public abstract class HuffmanEncoder
{
	private static final int MAX_CODE_BITS = 32;
	protected static int DC_LENGTH_LIMIT_8 = 0x0B;
	protected static int AC_LENGTH_LIMIT_8 = 0x0A;
	protected static int DC_LENGTH_LIMIT_12 = 0x0F;
	protected static int AC_LENGTH_LIMIT_12 = 0x0E;
	private ImageContext encoderState;
	protected JpegBitWriter bitWriter;
	private boolean finished = false;
	protected HuffmanEncoder(ImageContext encoderState, JpegBitWriter rawDataWriter)
	{
		if (encoderState == null)
		{
			throw new ArgumentNullException("encoderState");
		}
		if (rawDataWriter == null)
		{
			throw new ArgumentNullException("rawDataWriter");
		}
		this.encoderState = encoderState;
		this.bitWriter = rawDataWriter;
	}
	/**
	 * freq must have at least 257 entries and is modified in place: entry 256 is set to 1, and
	 * merged totals replace the counts. Example: counts 0:3 and 1:1 plus entry 256 give code sizes
	 * 1, 2 and 2. After the reserved entry is removed, bits[1] = 1 and bits[2] = 1, and the values
	 * are ordered 0 then 1.
	 */
	protected static HuffmanTable buildHuffmanTable(long[] freq)
	{
		HuffmanTable huffman = new HuffmanTable();
		byte[] bits = new byte[MAX_CODE_BITS + 1];

		// Code size of each symbol
		int[] codeSize = new int[256 + 1];
		// Links each symbol to the next member of its merged tree, with -1 ending a chain, so that
		// every member can have its code size raised.
		int[] others = new int[256 + 1];

		for (int i = 0; i <= 256; i++)
		{
			others[i] = -1;
		}

		// Assign a frequency to the last code
		freq[256] = 1;

		int min1 = -1;
		int min2 = -1;

		while (true)
		{
			long lowestFrequency = Long.MAX_VALUE;
			min1 = -1;
			min2 = -1;

			for (int i = 0; i <= 256; i++)
			{
				// If the frequency != 0, then checks for the smallest frequency
				if (freq[i] != 0 && freq[i] <= lowestFrequency)
				{
					lowestFrequency = freq[i];
					min1 = i;
				}
			}

			lowestFrequency = Long.MAX_VALUE;

			for (int i = 0; i <= 256; i++)
			{
				// If the frequency != 0, then checks for the smallest frequency
				if (freq[i] != 0 && freq[i] <= lowestFrequency && i != min1)
				{
					lowestFrequency = freq[i];
					min2 = i;
				}
			}

			if (min2 < 0)
			{
				// Only one node is left
				break;
			}

			freq[min1] += freq[min2];
			freq[min2] = 0;

			// Each merge adds one bit to every symbol in both trees, walking each chain to its
			// end, and then joins the second chain onto the end of the first.
			codeSize[min1] += 1;

			while (others[min1] >= 0)
			{
				min1 = others[min1];
				codeSize[min1] += 1;
			}

			others[min1] = min2;
			codeSize[min2] += 1;

			while (others[min2] >= 0)
			{
				min2 = others[min2];
				codeSize[min2] += 1;
			}
		}

		for (int i = 0; i <= 256; i++)
		{
			if (codeSize[i] != 0)
			{
				bits[codeSize[i]] += 1;
			}
		}

		int k = MAX_CODE_BITS;

		// Limit the code lengths to 16 bits
		while (k > 16)
		{
			// Two codes at length k are removed. One moves to k - 1, and a shorter code at j
			// becomes two codes at j + 1, so the code set stays complete.
			while ((bits[k] & 0xFF) > 0)
			{
				int j = k - 2;
				while ((bits[j] & 0xFF) == 0)
				{
					j--;
				}

				bits[k] = ((byte)((bits[k] & 0xFF) - 2));
				bits[k - 1] += 1;
				bits[j + 1] = ((byte)((bits[j + 1] & 0xFF) + 2));
				bits[j] -= 1;
			}

			k--;
		}

		while ((bits[k] & 0xFF) == 0)
		{
			k--;
		}

		// Removes one code of the longest used length, the one taken by the reserved entry 256.
		bits[k] -= 1;

		huffman.setCodeLengths(bits);

		int index = 0;
		for (int i = 1; i <= MAX_CODE_BITS; i++)
		{
			// Only symbols 0 to 255 are listed, ordered by code size and then by symbol, so entry
			// 256 never receives a value.
			for (int j = 0; j <= 255; j++)
			{
				if (codeSize[j] == i)
				{
					huffman.getHuffValues()[index] = (byte)j;
					index+=1;
				}
			}
		}

		huffman.buildTables();

		return huffman;
	}
	public boolean isFinished()
	{
		return this.finished;
	}
	public void setFinished(boolean value)
	{
		this.finished = value;
	}
	public ImageContext getEncoderState()
	{
		return this.encoderState;
	}
	public void setEncoderState(ImageContext value)
	{
		this.encoderState = value;
	}
	public abstract HuffmanTable[] getTables();

	public abstract void encodeBlock(short[][] block);

	public abstract void writeHeader();

	public abstract void encodeBlockRefine(short[][] block);

	public abstract void prepare();
	public abstract void flush();
}
