/*
 * Public encoding that checks arguments and delegates to a new HzEncoder or HzDecoder for each
 * call, passing flush as true. Every call is therefore a complete stream: any byte still held at
 * the end is flushed, and the decoder returns to single-byte mode. The array-returning overloads
 * allocate the worst case from getMaxByteCount or getMaxCharCount, fill it through the 5-argument
 * overloads, and copy out the used prefix.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class HzEncoding extends ByteEncoder
{
	public HzEncoding() {
		super(52936);
	}

	@Override
	public int getMaxByteCount(int charCount) {
		if (charCount < 0)
			throw new ArgumentOutOfRangeException("charCount");
		// Worst case assumed by getBytes: four bytes per char plus 6. For example, 3 chars give
		// 18.
		return charCount * 4 + 6;
	}

	@Override
	public int getMaxCharCount(int byteCount) {
		if (byteCount < 0)
			throw new ArgumentOutOfRangeException("byteCount");
		// One char per byte plus one for a held byte flushed as '?'. For example, 7 bytes give 8.
		return byteCount + 1;
	}

	@Override
	public int getByteCount(char[] chars, int index, int count) {
		if (chars == null)
			throw new ArgumentNullException("chars");
		if (index < 0 || index > chars.length)
			throw new ArgumentOutOfRangeException("index");
		if (count < 0 || count > chars.length - index)
			throw new ArgumentOutOfRangeException("count");
		// The count comes from a full encode with flush set.
		return getEncoder().getBytes(chars, index, count, true);
	}

	@Override
	public byte[] getBytes(char[] chars) {
		if (chars == null)
			throw new ArgumentNullException("chars");
		return getBytes(chars, 0, chars.length);
	}

	@Override
	public byte[] getBytes(char[] chars, int charIndex, int charCount) {
		if (chars == null)
			throw new ArgumentNullException("chars");
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex");
		if (charCount < 0 || charCount > chars.length - charIndex)
			throw new ArgumentOutOfRangeException("charCount");

		// Worst-case buffer from getMaxByteCount; the copy below keeps only what was written.
		byte[] result = new byte[this.getMaxByteCount(charCount)];
		int resultByteCount = getBytes(chars, charIndex, charCount, result, 0);
		byte[] newresult = new byte[resultByteCount];
		System.arraycopy(result, 0, newresult, 0, resultByteCount);
		return newresult;
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
		return getEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count) {
		if (bytes == null)
			throw new ArgumentNullException("bytes");
		if (index < 0 || index > bytes.length)
			throw new ArgumentOutOfRangeException("index");
		if (count < 0 || index + count > bytes.length)
			throw new ArgumentOutOfRangeException("count");
		// Decoding with flush counts a trailing held byte as one '?'.
		return getDecoder().getChars(bytes, index, count, true);
	}

	@Override
	public char[] getChars(byte[] bytes) {
		if (bytes == null)
			throw new ArgumentNullException("bytes");
		return getChars(bytes, 0, bytes.length);
	}

	@Override
	public char[] getChars(byte[] bytes, int byteIndex, int byteCount) {
		if (bytes == null)
			throw new ArgumentNullException("bytes");

		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex");

		if (byteCount < 0 || !(byteIndex + byteCount <= bytes.length))
			throw new ArgumentOutOfRangeException("byteCount");

		// Worst-case size; the result is trimmed to the chars actually written.
		char[] chars = new char[this.getMaxCharCount(byteCount)];
		int charCount = this.getChars(bytes, byteIndex, byteCount, chars, 0);

		char[] newChars = new char[charCount];
		System.arraycopy(chars, 0, newChars, 0, charCount);
		return newChars;
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		// Because this call flushes, the destination must have room for a possible trailing '?'.
		return getDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
	}

	@Override
	public Encoder2 getEncoder() {
		// A new encoder per call, so no state carries over.
		return new HzEncoder();
	}

	@Override
	public Decoder getDecoder() {
		// A new decoder per call, so every decode starts in single-byte mode with nothing held.
		return new HzDecoder();
	}
}
