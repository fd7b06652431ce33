/*
 * Expands a count-prefixed stream of variable-length delta codes into big-endian 16-bit values,
 * each the running sum of the deltas read so far.
 */
package com.aspose.drawing.internal.truetype;

/**
 *
 * Decodes deltas that are encoded in a particular manner.
*/
public class DeltaDecoder
{
	private static final byte WORD_CODE = (byte)0xFF;
	private static final byte POS_BASE_CODE = (byte)0xF8;
	private static final byte NEG_TOP_CODE = (byte)0xF7;
	private static final byte NEG_MID_CODE = (byte)0xF0;
	private static final byte NEG_LOW_CODE = (byte)0xEF;
	private static final byte NEG_BASE_CODE = (byte)0xEE;
	private static final short DELTA_LIMIT = 238;

	/**
	 * Decodes the data, rebuild the results and returns them.
	*/
	public static byte[] decodeDeltas(byte[] data)
	{
		ByteReader streamReader = new ByteReader(data);

		// The output holds two bytes per value, with the value count taken from the leading
		// unsigned 16-bit field; a count of zero returns an empty array.
		byte[] result = new byte[(streamReader.readUInt16() & 0xFFFF) * 2];
		short lastVal = 0;

		for (int i = 0; i < result.length; i += 2)
		{
			int code = streamReader.readByte();
			short val;

			if ((code & 0xFF) < DELTA_LIMIT)
			{
				val = (short)(code & 0xFF);
			}
			else if ((code & 0xFF) >= (POS_BASE_CODE & 0xFF) && (code & 0xFF) <= (WORD_CODE & 0xFF))
			{
				short sval = (short)(streamReader.readByte() & 0xFF);
				// Codes 0xF8 to 0xFF read one more byte and add a multiple of 238: code 0xF9
				// followed by 10 gives 10 + 2 * 238 = 486.
				val = (short)(sval + ((code & 0xFF) - (POS_BASE_CODE & 0xFF) + 1) * DELTA_LIMIT);
			}
			else if ((code & 0xFF) >= (NEG_LOW_CODE & 0xFF) && (code & 0xFF) <= (NEG_TOP_CODE & 0xFF))
			{
				short sval = (short)(streamReader.readByte() & 0xFF);
				// Codes 0xEF to 0xF7 give a negative delta: code 0xEF followed by 5 gives -5.
				val = (short)(-(sval + ((code & 0xFF) - (NEG_LOW_CODE & 0xFF)) * DELTA_LIMIT));
			}
			else
			{
				// the remaining code is followed by a full 16-bit value
				val = streamReader.readInt16();
			}
			// The running total is a short, so sums wrap at 16 bits.
			lastVal += val;

			result[i] = (byte)((lastVal >> 8) & 0xFF);
			result[i + 1] = (byte)(lastVal & 0xFF);
		}

		return result;
	}
}
