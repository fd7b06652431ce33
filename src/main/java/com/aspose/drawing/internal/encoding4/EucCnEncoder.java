/*
 * Encodes each char on its own through the table's encodeMap, giving one or two bytes per char.
 * Nothing carries between chars or calls, so flush does no more than call reset.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Encoder2;

class EucCnEncoder extends Encoder2 {
	private CodePageTable table = CodePageTable.eucCn;
	
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, boolean flush) {
		// Used for counting only. Two bytes per char plus 2 spare is enough, because encodeChar
		// returns at most two bytes.
		return getBytes(chars, charIndex, charCount, new byte[charCount * 2 + 2], 0, flush);
	}
	
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
		if (chars == null)
			throw new ArgumentNullException("chars");
		if (bytes == null)
			throw new ArgumentNullException("bytes");
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex");
		if (charCount < 0 || charCount > chars.length - charIndex)
			throw new ArgumentOutOfRangeException("charCount");
		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex");
		
		int endIndex = charIndex + charCount;
		int byteStart = byteIndex;
		// The destination needs room for up to two bytes per char past byteIndex. Running past its
		// end throws ArrayIndexOutOfBoundsException partway through, leaving earlier bytes already
		// written.
		while (charIndex < endIndex) {
			char unicodeChar = chars[charIndex++];
			charCount--;
			byte[] resultBytes = this.encodeChar(unicodeChar);
			for (byte b : resultBytes)
				bytes[byteIndex++] = b;
		}
		if (flush)
			reset();
		return byteIndex - byteStart;
	}
	
	private byte[] encodeChar(char unicodeChar) {
		// encodeMap holds a byte pair for each char code, starting at index 2 * code. For example,
		// 'A' (65) reads entries 130 and 131. A zero first byte means only the second byte is
		// emitted.
		byte b1 = table.encodeMap[unicodeChar * 2];
		byte b2 = table.encodeMap[unicodeChar * 2 + 1];
		return b1 != 0 ? new byte[] {b1, b2} : new byte[] {b2};
	}
	
}
