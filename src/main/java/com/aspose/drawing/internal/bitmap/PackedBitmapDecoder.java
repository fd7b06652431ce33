/*
 * Takes decoded pixels and writes them back into the bitmap's data stream, one region per call.
 * readInto takes int pixels: bit-mask headers are block-encoded as a whole. For other formats, the
 * subclass's unpackRow produces bytes, which are written row by row, or in one piece when RLE
 * compressed. readIntoBytes writes bytes that are already packed. For depths below 8 bits,
 * pendingByte carries a partial byte from one call to the next, merged through masks, so results
 * depend on the order of calls.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.blockcodec.BlockCodec;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.operations.OperationInterruptedException;

public abstract class PackedBitmapDecoder extends BitmapCodec {

	/**
	 * Static byte limit shared by all instances. A value of 0 disables the check in readInto and
	 * readIntoBytes.
	 */
	private static int maxAllocation;
	private byte pendingByte; // partial byte carried over between calls
	private int[] masks; // locates a pixel within a byte
	private byte[] buffer; // used when the data is RLE compressed

	protected PackedBitmapDecoder(BitmapFile rawDib, OffsetStream stream, ColorPalette2 palette) {
		super(rawDib, stream, palette);

		int bitsPerPixel = rawDib.getBitsPerPixel();
		// Builds one mask per pixel slot, leftmost pixel first. At 4 bits this gives 0xF0 and
		// 0x0F; at 1 bit it gives 0x80 down to 0x01. Other depths leave masks null, so packNibbles
		// is usable only for packed depths.
		if ((bitsPerPixel & 0xffff) < 8) {
			int pixelsPerByte = 8 / (bitsPerPixel & 0xffff);
			int mask = (1 << (bitsPerPixel & 0xffff)) - 1;

			this.masks = new int[pixelsPerByte];
			for (int i = 0; i < this.masks.length; i++) {
				this.masks[i] = mask << ((bitsPerPixel & 0xffff) * (this.masks.length - i - 1));
			}
		}
	}

	public static int getMaxAllocation() {
		return maxAllocation;
	}

	public static void setMaxAllocation(int value) {
		maxAllocation = value;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public void setBuffer(byte[] value) {
		buffer = value;
	}

	/**
	 * True unless the header's compression is a block-compression code.
	 */
	public final boolean needsPadding() {
		return !BlockCodec.isBlockCompressed(this.getHeader().getCompression());
	}

	public void readInto(RectangleInt rect, int[] pixelsInt32) {
		if (this.getHeader().hasBitMasks()) {
			this.fillFromInts(pixelsInt32, rect);
		} else {
			BitmapRect bmpRect = this.getBitmapRect(rect);
			// Throws OutOfMemoryError when a limit is set and the byte buffer for the region would
			// exceed it.
			if (maxAllocation != 0 && (bmpRect.width * rect.getHeight()) > maxAllocation) {
				throw new OutOfMemoryError();
			}
			byte[] pixelsByte = new byte[bmpRect.width * rect.getHeight()];

			// if first byte remains - initialize it manually here
			if (bmpRect.height != 0) {
				pixelsByte[0] = this.pendingByte;
			}

			this.unpackRow(pixelsByte, pixelsInt32, rect, bmpRect);

			// For RLE headers the bytes written are the buffer rather than pixelsByte. They go out
			// in one writeBytes call at the stream's current position.
			boolean isCompressed = this.getHeader().isRleCompressed();
			if (isCompressed) {
				pixelsByte = this.getBuffer();
			}

			// For bottom-up regions, the last byte is kept in pendingByte for the next call, and
			// one byte less per row is counted.
			if (!bmpRect.topDown) {
				bmpRect.width--;
				this.pendingByte = pixelsByte[pixelsByte.length - 1];
			}

			if (isCompressed) {
				this.getDataStream().writeBytes(pixelsByte);
			} else {
				this.writeRows(pixelsByte, bmpRect.width, bmpRect.stride, bmpRect.left, bmpRect.top, rect.getHeight());
			}
		}
	}

	/**
	 * Writes packed bytes from dstBytes, starting at offset. Partial bytes at the region's leading
	 * and trailing edges are first merged with pendingByte.
	 */
	public void readIntoBytes(RectangleInt rect, byte[] dstBytes, int offset) {
		BitmapRect bmpRect = this.getBitmapRect(rect);
		if (maxAllocation != 0 && (bmpRect.width * rect.getHeight()) > maxAllocation) {
			throw new OutOfMemoryError();
		}
		boolean exists = false;
		// if first byte remains - initialize it manually here
		if (bmpRect.height != 0) {
			int bitSpace = getHeader().getBitsPerPixel() & 0xffff;
			int currentLinePixCount = rect.getWidth();
			int bitCount = currentLinePixCount * bitSpace;
			int colCount = bmpRect.height / bitSpace;
			packNibbles(bitSpace, colCount, bitCount, dstBytes, offset, rect.getRight() == this.getHeader().getWidth());
			exists = true;
		}

		if (!bmpRect.topDown) {
			bmpRect.width--;

			int bitSpace = getHeader().getBitsPerPixel() & 0xffff;
			int startByte = (rect.getLeftEdge() * bitSpace) / 8;
			int endBitWidth = rect.getRight() * bitSpace - 1;
			int endByte = endBitWidth / 8;

			int lastOffset = endByte - startByte + offset;

			if (!exists || lastOffset != offset) {
				// correct currentLinePixCount to calculate correct bit count if bitSpace pixels per byte is not
				// multiple of width
				int currentLinePixCount = rect.getRight() * bitSpace % 8;
				// At 4 bits with left 0 and right 5, the last byte holds 20 % 8 = 4 used bits.
				// correction is 4 - 20, clamped to 0, so one pixel from slot 0 is merged. endByte
				// is 19 / 8 = 2, so lastOffset is offset + 2.
				int correction = currentLinePixCount - rect.getWidth() * bitSpace;
				if (correction < 0) {
					correction = 0;
				}

				int colCount = correction / bitSpace;
				int bitCount = currentLinePixCount - correction;

				packNibbles(bitSpace, colCount, bitCount, dstBytes, lastOffset, rect.getRight() == this.getHeader().getWidth());
			}
		}
		writeRows(dstBytes, bmpRect.width, bmpRect.stride, bmpRect.left, bmpRect.top, rect.getHeight());
	}

	protected abstract void unpackRow(byte[] dest, int[] pixelsInt32, RectangleInt rect, BitmapRect bmpRect);

	private void fillFromInts(int[] pixelsInt32, RectangleInt rect) {
		byte[] bytes = new byte[BlockCodec.getEncodedSize(rect.getWidth(), rect.getHeight())];
		BlockCodec.encode(this.getHeader().getCompression(), pixelsInt32, bytes, rect);
		this.getDataStream().writeBytes(bytes);
	}

	private void writeRows(byte[] pixelsByte, int rowSize, int realRowSize, long offset, long step, int rowCount) {
		CancellationState current = DefaultCancellationState.current();
		// When the data is not exactly rowSize * rowCount bytes, rows are taken at realRowSize
		// instead.
		if (pixelsByte.length != (rowSize * rowCount)) {
			rowSize = realRowSize;
		}
		OffsetStream rect = this.getDataStream();
		for (int y = 0; y < rowCount; y++) {
			// Cancellation is polled on rows 0, 64, 128 and so on, and throws
			// OperationInterruptedException when set.
			if ((y & 0x3F) == 0 && current.isCancelled()) {
				throw new OperationInterruptedException("The operation has been interrupted.");
			}
			rect.setPosition(offset);
			rect.write(pixelsByte, rowSize * y, rowSize);
			offset += step;
		}
	}

	/**
	 * ORs the bits of dstBytes[offset] selected by masks[colCount] onward into pendingByte. Each
	 * pixel advances colCount by one slot and uses up bitCountPerPixel of bitCount.
	 */
	private void packNibbles(int bitCountPerPixel, int colCount, int bitCount, byte[] dstBytes, int offset,
			boolean isRightEdge) {
		// Nibbles are - if bitSpace per byte is not multiple of bit width, we should do some rectification
		// for this kind of situation; available for 1 and 4 bit depth
		while (colCount < this.masks.length && bitCount > 0) {
			this.pendingByte |= (byte) (dstBytes[offset] & this.masks[colCount]);
			colCount++;
			bitCount -= bitCountPerPixel;
		}

		// The merged byte is written back and cleared once every slot is filled or the region ends
		// at the image's right edge. Otherwise it stays pending for the next call.
		if (colCount == this.masks.length || isRightEdge) {
			// last bit of row, reinitialize pending byte
			dstBytes[offset] = this.pendingByte;
			this.pendingByte = 0;
		}
	}

}
