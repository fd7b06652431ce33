/*
 * Reads and writes uncompressed BMP data laid out as a 14-byte file header, then a 12-byte core
 * header, then palette and pixels, and also turns bottom-up 32bpp pixel bytes into a PNG. buildBmp
 * writes the layout through BmpHeader.writeToBytes and the little-endian writeInt and writeShort
 * helpers, which share a one-element position array as their cursor. isValidBmp, decodeRgb24 and
 * decodeIndexed read the same fields back in the same order. Both decoders validate through
 * checkDimensions before they allocate. In this layout the header's size field carries the pixel
 * byte count, which the builder writes and the readers compare.
 */
package com.aspose.drawing.internal.bmp;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.streamio.TempFileStream;
import com.aspose.drawing.system.io.MemoryStream;

public final class BmpCodec {

	private BmpCodec() {
	}

	/** Maps a bit-depth integer to the on-disk short representation. */
	public static short toBitCount(int bitCount) {
		// 1, 4, 8, 16 and 24 pass through unchanged; every other value, such as 0, 2 or 32,
		// becomes 32.
		switch (bitCount) {
		case 1:
			return 1;
		case 4:
			return 4;
		case 8:
			return 8;
		case 16:
			return 16;
		case 24:
			return 24;
		default:
			return 32;
		}
	}

	/** Encodes raw 32bpp ARGB pixel bytes, stored bottom-up, as a PNG byte array. */
	public static byte[] toPng(int width, int height, byte[] pixels) {
		Bitmap bitmap = new Bitmap(width, height, PixelFormat.Format32bppArgb);
		try {
			int index = 0;
			byte[] pixelArray = ArrayHelper.unwrap(pixels);
			BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					ImageLockMode.ReadWrite, bitmap.getPixelFormat());
			int bytesPerPixel = Image.getPixelFormatSize(bitmap.getPixelFormat()) / 8;
			int rowCount = bitmapData.getHeight();
			int rowByteCount = bitmapData.getWidth() * bytesPerPixel;
			int stride = bitmapData.getStride();
			int[] scan0 = bitmapData.getScan0();

			// Rows are visited from last to first while the input index only grows, so the first
			// rowByteCount input values fill the bottom row; with width 2 and height 2 (stride 8),
			// inputs 0–7 go to offsets 8–15 and inputs 8–15 to offsets 0–7.
			for (int i = rowCount - 1; i >= 0; i--) {
				int rowStart = i * stride;
				for (int j = 0; j < rowByteCount; j++) {
					scan0[rowStart + j] = pixels[index++];
				}
			}

			ArrayHelper.release(pixelArray);
			// The bits are unlocked before save so that the pixels written above are part of the
			// bitmap being encoded.
			bitmap.unlockBits(bitmapData);

			TempFileStream tempFileStream = new TempFileStream();
			try {
				bitmap.save(tempFileStream.toOutputStream(), ImageFormat.getPng().getTypeCode());
				// Saving leaves the position at the end, so it is reset to 0 before the bytes are
				// read back.
				tempFileStream.setPosition(0L);
				// The array is sized to the whole temp stream length, so it holds exactly the
				// saved PNG bytes.
				byte[] result = (byte[]) AllocatorFactory.getAllocator(1).createArray(byte.class, tempFileStream.getLength());
				tempFileStream.read(result, 0, (int) tempFileStream.getLength());
				return result;
			} finally {
				tempFileStream.dispose();
			}
		} finally {
			bitmap.dispose();
		}
	}

	/** Assembles a BMP file byte array with a 12-byte core header followed by the palette and pixel bytes. */
	public static byte[] buildBmp(short width, short height, int bitCount, byte[] colorTable, byte[] pixels) {
		int headerSize = BmpHeader.HEADER_SIZE;
		int dipSize = 12;
		short bits = toBitCount(bitCount);
		int paletteLen = colorTable != null ? colorTable.length : 0;
		// The size is 14 + 12 + palette bytes + pixel bytes. With no palette and 24 pixel bytes, that is 50 bytes.
		byte[] result = (byte[]) AllocatorFactory.getAllocator(0).createArray(byte.class, headerSize + pixels.length + dipSize + paletteLen);
		BmpHeader header = new BmpHeader();
		// The size field receives the pixel byte count alone, the value isValidBmp compares with
		// the stream length minus the data offset.
		header.setFileSize(pixels.length);
		// Pixels start after the 14 + 12 header bytes and the palette: offset 26 with no palette,
		// 90 with a 64-byte one.
		header.setDataOffset(headerSize + dipSize + paletteLen);
		// One-element array used as the cursor that writeToBytes, writeInt and writeShort all
		// advance in turn.
		int[] position = new int[] { 0 };
		header.writeToBytes(result, position);
		// The 12-byte core header follows the file header: its own size, 16-bit width and height,
		// one plane and the bit count, ending at offset 26.
		writeInt(result, position, dipSize);
		writeShort(result, position, width);
		writeShort(result, position, height);
		writeShort(result, position, (short) 1);
		writeShort(result, position, bits);
		if (colorTable != null) {
			System.arraycopy(colorTable, 0, result, position[0], paletteLen);
		}
		// The palette copy does not move position[0], so the pixel copy adds paletteLen to land
		// after it.
		System.arraycopy(pixels, 0, result, position[0] + paletteLen, pixels.length);
		return result;
	}

	/**
	 * Returns {@code true} when the bytes hold a BMP with a 12-byte core header, one plane and a data size
	 * matching the stream length.
	 */
	public static boolean isValidBmp(byte[] data) {
		// 26 bytes covers the file header plus the core header; shorter input returns false before
		// anything is read.
		if (data.length < 26) {
			return false;
		}
		MemoryStream ms = new MemoryStream(data);
		try {
			BinaryStreamReader reader = new BinaryStreamReader(ms);
			try {
				BmpHeader header = new BmpHeader();
				header.setSignature(reader.readInt16());
				header.setFileSize(reader.readInt32());
				header.setReserved1(reader.readInt16());
				header.setReserved2(reader.readInt16());
				header.setDataOffset(reader.readInt32());
				int dipHeaderSize = reader.readInt32();
				// Width and height are read only to advance the reader, as is the bit count after
				// planes; none of them is checked.
				reader.readInt16();
				reader.readInt16();
				short planes = reader.readInt16();
				reader.readInt16();
				// Example: buildBmp with 24 pixel bytes and no palette gives length 50 and offset
				// 26; 50 − 26 = 24 equals the size field, so this returns true.
				return dipHeaderSize == 12 && planes == 1 && ms.getLength() - header.getDataOffset() == header.getFileSize();
			} finally {
				reader.dispose();
			}
		} finally {
			ms.dispose();
		}
	}

	/** Decodes a 24-bit RGB BMP and writes {@code width[0]} and {@code height[0]}. */
	public static int[] decodeRgb24(byte[] data, int[] width, int[] height) {
		MemoryStream ms = new MemoryStream(data);
		try {
			BinaryStreamReader reader = new BinaryStreamReader(ms);
			try {
				BmpHeader header = new BmpHeader();
				header.setSignature(reader.readInt16());
				header.setFileSize(reader.readInt32());
				header.setReserved1(reader.readInt16());
				header.setReserved2(reader.readInt16());
				header.setDataOffset(reader.readInt32());
				reader.readInt32();
				short w = reader.readInt16();
				short h = reader.readInt16();
				reader.readInt16();
				reader.readInt16();
				// Rejects negative dimensions or a size field outside the input before any sizing
				// arithmetic.
				checkDimensions(data, header, w, h);
				// The product is taken in long so a large w*h cannot wrap; a 4x3 image needs 36
				// bytes, and a smaller size field throws.
				if ((long) w * h * 3 > header.getFileSize()) {
					throw new ArgumentException("Invalid BMP header.", "data");
				}
				// Reads the size field's count of bytes from where the reader stands, offset 26,
				// right after the core header.
				byte[] src = reader.readBytes(header.getFileSize());
				int[] dest = new int[w * h];
				int idx = 0;
				int result = 0;
				// Triples are taken back to back in stored order with no row padding skipped; the
				// loop stops at whichever comes first: fewer than 3 bytes left, the size reached,
				// or every pixel filled, and unfilled pixels stay 0.
				while (idx + 2 < src.length && idx < header.getFileSize() && result < dest.length) {
					// Alpha is forced to 0xFF; the first byte of the triple goes to bits 16–23,
					// the second to 8–15 and the third to 0–7, so bytes 10 20 30 (hex) give
					// 0xFF102030.
					dest[result] = 0xFF000000
							| (0x00FF0000 & (0xFF & src[idx]) << 16)
							| (0x0000FF00 & (0xFF & src[idx + 1]) << 8)
							| (0x000000FF & 0xFF & src[idx + 2]);
					idx += 3;
					result++;
				}
				width[0] = w;
				height[0] = h;
				return dest;
			} finally {
				reader.dispose();
			}
		} finally {
			ms.dispose();
		}
	}

	/** Decodes a 1-bit indexed BMP using {@code palette}, writing width/height out-params. */
	public static int[] decodeIndexed(byte[] data, ColorPalette2 palette, int[] width, int[] height) {
		MemoryStream ms = new MemoryStream(data);
		try {
			BinaryStreamReader reader = new BinaryStreamReader(ms);
			try {
				BmpHeader header = new BmpHeader();
				header.setSignature(reader.readInt16());
				header.setFileSize(reader.readInt32());
				header.setReserved1(reader.readInt16());
				header.setReserved2(reader.readInt16());
				header.setDataOffset(reader.readInt32());
				reader.readInt32();
				short w = reader.readInt16();
				short h = reader.readInt16();
				reader.readInt16();
				reader.readInt16();
				checkDimensions(data, header, w, h);
				// Each byte holds eight pixels, so w*h must not exceed eight times the size field;
				// 20x4 = 80 pixels needs at least 10 bytes.
				if ((long) w * h > (long) header.getFileSize() * 8) {
					throw new ArgumentException("Invalid BMP header.", "data");
				}
				byte[] src = reader.readBytes(header.getFileSize());
				int[] dest = new int[w * h];
				int px = 0;
				int byteIdx = 0;
				// The px < dest.length - 7 bound writes only whole groups of eight: with 10 pixels
				// the first byte fills 0–7 and the loop stops, leaving pixels 8 and 9 as 0.
				while (byteIdx < header.getFileSize() && byteIdx < src.length && px < dest.length - 7) {
					int b = src[byteIdx];
					// Bits are unpacked lowest first, so bit 0 of a byte becomes the first of its
					// eight pixels; each 0 or 1 is used as a palette index.
					int b0 = 0x01 & (0xFF & b);
					int b1 = (0x02 & (0xFF & b)) >> 1;
					int b2 = (0x04 & (0xFF & b)) >> 2;
					int b3 = (0x08 & (0xFF & b)) >> 3;
					int b4 = (0x10 & (0xFF & b)) >> 4;
					int b5 = (0x20 & (0xFF & b)) >> 5;
					int b6 = (0x40 & (0xFF & b)) >> 6;
					int b7 = (0x80 & (0xFF & b)) >> 7;
					dest[px] = palette.getArgb(b0);
					dest[px + 1] = palette.getArgb(b1);
					dest[px + 2] = palette.getArgb(b2);
					dest[px + 3] = palette.getArgb(b3);
					dest[px + 4] = palette.getArgb(b4);
					dest[px + 5] = palette.getArgb(b5);
					dest[px + 6] = palette.getArgb(b6);
					dest[px + 7] = palette.getArgb(b7);
					px += 8;
					byteIdx++;
				}
				width[0] = w;
				height[0] = h;
				return dest;
			} finally {
				reader.dispose();
			}
		} finally {
			ms.dispose();
		}
	}

	/**
	 * Shared by both decoders: a width or height read as a negative short (32768 or more), a
	 * negative size field, or one larger than the whole input throws ArgumentException before any
	 * pixel array exists.
	 */
	private static void checkDimensions(byte[] data, BmpHeader header, short w, short h) {
		if (w < 0 || h < 0 || header.getFileSize() < 0 || header.getFileSize() > data.length) {
			throw new ArgumentException("Invalid BMP header.", "data");
		}
	}

	/** Writes {@code value} as four little-endian bytes at {@code pos[0]}, advancing it. */
	public static void writeInt(byte[] bytes, int[] pos, int value) {
		// Example: 12 is written as 0C 00 00 00 and pos[0] advances by 4.
		bytes[pos[0]++] = (byte) value;
		bytes[pos[0]++] = (byte) (value >> 8);
		bytes[pos[0]++] = (byte) (value >> 16);
		bytes[pos[0]++] = (byte) (value >> 24);
	}

	/** Writes {@code value} as two little-endian bytes at {@code pos[0]}, advancing it. */
	public static void writeShort(byte[] bytes, int[] pos, short value) {
		// Example: 300 is written as 2C 01 and pos[0] advances by 2.
		bytes[pos[0]++] = (byte) value;
		bytes[pos[0]++] = (byte) (value >> 8);
	}
}
