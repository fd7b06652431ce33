package com.aspose.drawing.internal.jpeg3;

/**
 * Stores coefficient blocks compactly while a progressive image is decoded. A packed block holds
 * its count of non-zero coefficients, then each one's index and value; a block that would not
 * shrink stays as a plain copy of 64 values.
 */
final class BlockCompression
{
	private BlockCompression()
	{
	}

	/**
	 * Packs a block when that makes it shorter.
	 *
	 * @param block The 64 coefficients.
	 * @param storage Receives the packed block when true is returned.
	 * @return true when the block was packed.
	 */
	static boolean tryPack(short[] block, short[][] storage)
	{
		int count = 0;
		for (int i = 0; i < 64; i++)
		{
			if (block[i] != 0)
			{
				count++;
			}
		}

		if (1 + 2 * count >= 64)
		{
			return false;
		}

		short[] packed = new short[1 + 2 * count];
		packed[0] = (short)count;
		for (int i = 0, p = 1; i < 64; i++)
		{
			if (block[i] != 0)
			{
				packed[p++] = (short)i;
				packed[p++] = block[i];
			}
		}

		storage[0] = packed;
		return true;
	}

	/**
	 * Expands a packed block.
	 *
	 * @param packed The packed block.
	 * @param block Receives the 64 coefficients.
	 */
	static void unpack(short[] packed, short[] block)
	{
		java.util.Arrays.fill(block, 0, 64, (short)0);
		for (int i = 0, p = 1; i < packed[0]; i++, p += 2)
		{
			block[packed[p]] = packed[p + 1];
		}
	}

	/**
	 * Copies the first count values of a plain block.
	 */
	static void copy(short[] source, int count, short[] block)
	{
		System.arraycopy(source, 0, block, 0, count);
	}

	/**
	 * Makes a plain copy of a block.
	 */
	static short[] copyOf(short[] block)
	{
		return java.util.Arrays.copyOf(block, 64);
	}
}
