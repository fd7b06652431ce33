package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Utils for masked bits coping
 */
public final class BitCopy
{
	private BitCopy()
	{
	}

	/**
	 * Copies bits from source data to destination segment with a given offset and length.
	 *
	 * @param src     source data array
	 * @param srcPos  start pos for source data
	 * @param dest    destination data array
	 * @param destPos destination start pos
	 * @param efSize  number of bits to copy
	 */
	public static void copyBits(byte[] src, int srcPos, byte[] dest, int destPos, final int efSize)
	{
		// Counts the bits done; an efSize of zero or less copies nothing.
		int bytesCopied = 0;
		while (bytesCopied < efSize)
		{
			// calculate local offsets
			byte[] buff;
			// set values from source data
			int bitOffset = srcPos % 8;
			final byte converter = src[srcPos / 8];
			// Each pass takes the rest of the current source byte, capped by the bits still to
			// copy.
			int dataCount = MathUtil.min(8 - bitOffset, efSize - bytesCopied);
			// prepare target array
			final int accessPtr = destPos % 8;
			buff = new byte[]{ dest[(destPos / 8)] };
			// A chunk may straddle two destination bytes; wi is the part that fits in the current
			// one.
			final int wi = MathUtil.min((8 - accessPtr), dataCount);
			// Bit positions count from the most significant bit, so position 0 is 0x80;
			// destination bits outside the written range are kept.
			BitCopy.writeBits(converter, bitOffset, buff, accessPtr, wi);
			dest[(destPos / 8)] = buff[0];
			// flush changes
			destPos += wi;
			// Example: 2 bits from source bit 6 into destination bit 7 write 1 bit into this byte
			// and 1 bit into the next.
			if (dataCount > wi)
			{
				// we are out of destination segment
				buff[0] = dest[(destPos / 8)];
				BitCopy.writeBits(converter, bitOffset + wi, buff, destPos % 8, dataCount - wi);
				dest[(destPos / 8)] = buff[0];
				// move pointers
				destPos += dataCount - wi;
			}
			// update counter
			bytesCopied += dataCount;
			// srcPos should now point at start of new segment
			srcPos += dataCount;
		}
	}

	public static void copyBitsToStream(byte[] src, int srcPos, com.aspose.drawing.internal.buffers.ByteStreamCollection dest, int destPos, final int efSize)
	{
		int bytesCopied = 0;
		while (bytesCopied < efSize)
		{
			// calculate local offsets
			byte[] buff;
			// set values from source data
			int bitOffset = srcPos % 8;
			final byte converter = src[srcPos / 8];
			int dataCount = MathUtil.min(8 - bitOffset, efSize - bytesCopied);
			// prepare target array
			final int accessPtr = destPos % 8;
			// Read-modify-write, so the destination bytes must already exist in the collection.
			buff = new byte[]{ dest.get(destPos / 8) };
			final int wi = MathUtil.min((8 - accessPtr), dataCount);
			BitCopy.writeBits(converter, bitOffset, buff, accessPtr, wi);
			dest.setAt(destPos / 8, buff[0]);
			// flush changes
			destPos += wi;
			if (dataCount > wi)
			{
				// we are out of destination segment
				buff[0] = dest.get(destPos / 8);
				BitCopy.writeBits(converter, bitOffset + wi, buff, destPos % 8, dataCount - wi);
				dest.setAt(destPos / 8, buff[0]);
				// move pointers
				destPos += dataCount - wi;
			}
			// update counter
			bytesCopied += dataCount;
			// srcPos should now point at start of new segment
			srcPos += dataCount;
		}
	}

	/**
	 * Writes partial bit-set
	 *
	 * @param src          source byte
	 * @param srcPosition  first bit to read in the source byte
	 * @param dest         single-element array holding the destination byte
	 * @param destPosition first bit to write in the destination byte
	 * @param bitCount     number of bits to write
	 */
	private static void writeBits(byte src, int srcPosition, byte[] dest, int destPosition, int bitCount)
	{
		// get mask based on destination bits
		int result = (255);

		// right shift offset
		final int rightShiftSize = (8 - (destPosition + bitCount) & 0x1F);
		// make zeros on preferred places
		result = result >>> rightShiftSize;

		// left shift offset
		final int leftShiftSize = (32 - bitCount) & 0x1F;
		// send ones to right place
		result = (result << (leftShiftSize)) >>> (24 + destPosition);

		// remove other bits
		result = result & (0xFF);

		// remove bits in dest
		dest[0] = (byte) (dest[0] & (0xFF) & (~result) & (0xFF));

		// extract data from src byte
		result = src & (0xFF);
		// make left shift for preferred offset
		result = ((result >>> (8 - srcPosition - bitCount))) << ((32 - bitCount) & 0x1F) >>> (24 + destPosition);

		// remove other bits
		result = result & (0xFF);
		// set result bits
		dest[0] = (byte) ((dest[0] & (0xFF)) | (result) & (0xFF));
	}
}
