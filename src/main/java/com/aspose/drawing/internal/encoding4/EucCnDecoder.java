/*
 * Turns a byte stream into chars using a double-byte table. A byte from 0x81 to 0xFE is held as a
 * lead and joined with the next byte to form a 16-bit index into the table's double-byte map.
 * Every other byte maps directly to a single char. Because the held lead lives in leadPending and
 * leadByte, a lead can span two calls, so one instance must be fed a stream's chunks in order. A
 * call with flush set ends the stream.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Decoder;

class EucCnDecoder extends Decoder
{
	/**
	 * Shared table; this class only reads doubleByteMap from it.
	 */
	private CodePageTable table = CodePageTable.eucCn;
	/**
	 * Only meaningful while leadPending is true; it carries a lead from the end of one call into
	 * the next.
	 */
	byte leadByte;
	boolean leadPending = false;

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount) {
		return getChars(bytes, byteIndex, byteCount, false);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush) {
		if (bytes == null)
			throw new ArgumentNullException("bytes");
		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("index");
		if (byteCount < 0 || byteCount > bytes.length - byteIndex)
			throw new ArgumentOutOfRangeException("count");
		// The scratch array only serves counting; the pending lead is put back afterwards.
		boolean savedPending = this.leadPending;
		byte savedLead = this.leadByte;
		// A buffer of byteCount + 1 is enough, because each byte yields at most one char and a
		// flushed leftover lead adds one '?'. For example, byteCount 0 with a held lead and flush
		// set yields 1 char.
		int count = getChars(bytes, byteIndex, byteCount, new char[byteCount + 1], 0, flush);
		this.leadPending = savedPending;
		this.leadByte = savedLead;
		return count;
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
		if (bytes == null)
			throw new ArgumentNullException("bytes");
		if (chars == null)
			throw new ArgumentNullException("chars");
		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex");
		if (byteCount < 0 || byteIndex + byteCount > bytes.length)
			throw new ArgumentOutOfRangeException("byteCount");
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex");

		// Holds the start offset, so the return value counts only the chars written by this call.
		int charsWritten = charIndex;
		while (byteCount-- > 0) {
			byte currentByte = bytes[byteIndex++];
			if (this.leadPending) {
				// The byte after a lead is used as the trail whatever its value, even if it would
				// itself qualify as a lead.
				chars[charIndex++] = this.decodeDoubleByte(this.leadByte, currentByte);
				this.leadPending = false;
			} else if ((currentByte & 255) > 128 && (currentByte & 255) < 255) {
				// Writes no char yet. For example, 0xB0 followed by 0xA1 later becomes one char
				// read from index 0xB0A1.
				this.leadPending = true;
				this.leadByte = currentByte;
			} else {
				// Only bytes 0x00 to 0x80 and 0xFF reach this branch.
				chars[charIndex++] = this.decodeSingleByte(currentByte);
			}
		}
		// Set flush only on the last chunk. A lead still held here becomes '?' (63) instead of
		// being lost, and reset clears the held-lead flag.
		if (flush) {
			if (this.leadPending)
				chars[charIndex++] = 63;
			this.reset();
		}
		charsWritten = charIndex - charsWritten;
		return charsWritten;
	}

	@Override
	public void reset() {
		super.reset();
		this.leadPending = false;
	}

	private char decodeSingleByte(byte b) {
		// Bytes below 128 map to the same code. 0x80 maps to 0x20ac, 0xFF maps to 0xf8f5, and
		// anything else becomes '?'.
		if ((b & 255) < 128)
			return (char) (b & 255);
		else if ((b & 255) == 128)
			return (char) 0x20ac;
		else if ((b & 255) == 255)
			return (char) 0xf8f5;
		else
			return (char) 63;
	}

	private char decodeDoubleByte(byte byte1, byte byte2) {
		// The mask with 255 stops negative Java bytes from sign-extending. For example, lead 0xB0
		// and trail 0xA1 give 0xB000 | 0xA1 = 0xB0A1.
		return table.doubleByteMap[(byte1 & 255) << 8 | byte2 & 255];
	}
}
