package com.aspose.drawing.internal.state3;

/**
 * Slice view on byte array.
 */

public class ByteSlice {
	private final byte[] bytes;
	private final int offset;
	private final int end;

	/**
	 * Create a new instance of the ByteSlice class.
	 *
	 * @param slice The slice.
	 */
	public ByteSlice(byte[] slice) {
		bytes = slice;
		offset = 0;
		// The end is inclusive. A 10-byte array gives end 9, and an empty array gives end -1.
		end = slice.length - 1;
	}

	/**
	 * Create a new instance of the ByteSlice class.
	 *
	 * @param source The source bytes container.
	 * @param offset Slice offset in the byte container.
	 * @param end    Slice end in the byte container.
	 */
	public ByteSlice(byte[] source, int offset, int end) {
		bytes = source;
		this.offset = offset;
		this.end = end;
	}

	/**
	 * Get the byte by index.
	 *
	 * @param index The index.
	 * @return The byte at specified position.
	 */
	public final byte byteAt(int index) {
		// The index addresses the whole backing array. Offset is not added and end is not checked.
		return bytes[index];
	}

	/**
	 * Get the backed bytes.
	 *
	 * @return The backed bytes.
	 */
	public final byte[] getBytes() {
		// Returns the backing array itself, not a copy.
		return bytes;
	}

	/**
	 * Get slice offset in the byte container.
	 *
	 * @return Slice offset in the byte container.
	 */
	public final int getOffset() {
		return offset;
	}

	/**
	 * Get slice end in the byte container.
	 *
	 * @return Slice end in the byte container.
	 */
	public final int getEnd() {
		return end;
	}
}
