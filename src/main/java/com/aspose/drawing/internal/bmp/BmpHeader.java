/*
 * Holds the five fields of the 14-byte BMP file header, with the signature preset to 19778, and
 * serializes them in one fixed order, either to a BinaryWriter or into a byte array at a shared
 * cursor.
 */
package com.aspose.drawing.internal.bmp;

import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class BmpHeader {

	/**
	 * 2 + 4 + 2 + 2 + 4 bytes, matching the writes below; buildBmp places the core header at this
	 * offset.
	 */
	public static final int HEADER_SIZE = 14;
	private short signature = 19778;
	private int fileSize;
	private short reserved1;
	private short reserved2;
	private int dataOffset;

	public final short getSignature() {
		return signature;
	}

	public final void setSignature(short value) {
		signature = value;
	}

	public final int getFileSize() {
		return fileSize;
	}

	public final void setFileSize(int value) {
		fileSize = value;
	}

	public final short getReserved1() {
		return reserved1;
	}

	public final void setReserved1(short value) {
		reserved1 = value;
	}

	public final short getReserved2() {
		return reserved2;
	}

	public final void setReserved2(short value) {
		reserved2 = value;
	}

	public final int getDataOffset() {
		return dataOffset;
	}

	public final void setDataOffset(int value) {
		dataOffset = value;
	}

	public final void writeToStream(BinaryWriter writer) {
		writer.writeInt16(signature);
		writer.writeInt32(fileSize);
		writer.writeInt16(reserved1);
		writer.writeInt16(reserved2);
		writer.writeInt32(dataOffset);
	}

	/**
	 * Writes little-endian through BmpCodec and advances pos[0] by exactly 14, which buildBmp
	 * relies on to continue with the core header.
	 */
	public final void writeToBytes(byte[] bytes, int[] pos) {
		BmpCodec.writeShort(bytes, pos, signature);
		BmpCodec.writeInt(bytes, pos, fileSize);
		BmpCodec.writeShort(bytes, pos, reserved1);
		BmpCodec.writeShort(bytes, pos, reserved2);
		BmpCodec.writeInt(bytes, pos, dataOffset);
	}
}
