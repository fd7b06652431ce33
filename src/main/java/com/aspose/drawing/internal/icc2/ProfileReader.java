/*
 * Wraps a stream in a BinaryStreamReader and reverses the byte order of every 16-, 32- and 64-bit
 * value it returns; IccProfile uses it for the header and tag table, and TagType.read uses it for
 * tag bodies. It also converts bytes, 16-bit values and 16.16 fixed values to floats.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ProfileReader {
	private final BinaryStreamReader source;

	public ProfileReader(Stream stream) {
		// Rewinds to position 0, so seek positions and tag offsets are measured from the start of
		// the profile.
		stream.setPosition(0L);
		this.source = new BinaryStreamReader(stream);
	}

	private static int swap16(int value) {
		return (value & 0xFF) << 8 | (value >> 8 & 0xFF);
	}

	/**
	 * For example, 0x11223344 becomes 0x44332211; the result stays within the low 32 bits, so it
	 * is never negative.
	 */
	private static long swap32(long value) {
		return (value >> 24 & 0xFF)
				| (value >> 8 & 0xFF00)
				| (value << 8 & 0xFF0000)
				| (value & 0xFF) << 24;
	}

	private static long swap64(long value) {
		return (value >> 56 & 0xFF)
				| (value >> 40 & 0xFF00)
				| (value >> 24 & 0xFF0000)
				| (value >> 8 & 0xFF000000L)
				| (value << 8 & 0xFF00000000L)
				| (value << 24 & 0xFF0000000000L)
				| (value << 40 & 0xFF000000000000L)
				| (value & 0xFF) << 56;
	}

	public byte readByte() {
		return source.readByte();
	}

	public int readUInt16() {
		return swap16(source.readUInt16());
	}

	public long readUInt32() {
		return swap32(source.readUInt32());
	}

	public long readUInt64() {
		return swap64(source.readUInt64());
	}

	public byte[] readBytes(int count) {
		return source.readBytes(count);
	}

	/**
	 * Scales each byte to the range 0 to 1: 255 gives 1.0 and 128 gives about 0.502.
	 */
	public float[] readByteFloats(int count) {
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
			values[i] = (this.readByte() & 0xFF) / 255.0f;
		return values;
	}

	public float[] readShortFloats(int count) {
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
			values[i] = (this.readUInt16() & 0xFFFF) / 65535.0f;
		return values;
	}

	public float[] readFixed16Floats(int count) {
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
			values[i] = (int)this.readUInt32() / 65536.0f;
		return values;
	}

	public long[] readUInt32s(int count) {
		long[] values = new long[count];
		for (int i = 0; i < count; ++i)
			values[i] = readUInt32();
		return values;
	}

	public void align() {
		source.align();
	}

	public long getPosition() {
		return source.getBaseStream().getPosition();
	}

	public void seek(long position) {
		source.getBaseStream().setPosition(position);
	}
}
