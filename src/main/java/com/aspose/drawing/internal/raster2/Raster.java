/*
 * Holds a fixed width and height for pixel grids. Subclasses supply pixel and row I/O, slicing and
 * index math. The bulk pixel and stride copy methods throw NotImplementedException unless a
 * subclass overrides them. The class also keeps a lazily created list of RasterBuffer items and a
 * helper that copies a stream into memory.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public abstract class Raster {
	private final int width;

	private final int height;

	private List<RasterBuffer> items;

	protected Raster(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public abstract void writePixel(byte a, byte r, byte g, byte b);

	public abstract void writeRow(int y, int x, Color32 color);

	public abstract void readRow(int y, int x, Color32 color);

	/**
	 * The buffer is expected to hold width times height ints, as toPixelBuffer in ResampleFilter
	 * allocates it.
	 */
	public void getPixels(int[] buffer) {
		throw new NotImplementedException();
	}

	public void setPixels(int[] buffer) {
		throw new NotImplementedException();
	}

	public void copyStrideToUnmanaged(int y, int x, int w, ByteBuffer2 buffer, int stride) {
		throw new NotImplementedException("CopyStrideToUnmanaged");
	}

	public void copyStrideFromUnmanaged(int y, int x, int w, ByteBuffer2 buffer, int stride) {
		throw new NotImplementedException("CopyStrideFromUnmanaged");
	}

	public abstract Raster sliceRows(int y);

	public abstract Raster sliceColumns(int x);

	/**
	 * The list is created on the first call, and every later call returns that same list, so
	 * additions persist on this raster.
	 */
	public List<RasterBuffer> getItems() {
		if (items == null) {
			List<RasterBuffer> list = new List<RasterBuffer>();
			items = list;
		}
		return items;
	}

	public abstract int getPixelIndex(int x, int y);

	public static MemoryStream copyToMemoryStream(Stream source) {
		MemoryStream memoryStream = new MemoryStream();
		// The source is read in chunks of at most 81920 bytes.
		byte[] buff = new byte[81920];
		int bytesRead;
		// The loop ends when read returns 0 or less. A 200000-byte source could take reads of
		// 81920, 81920 and 36160 bytes and then stop on 0; an empty source yields an empty stream.
		while ((bytesRead = source.read(buff, 0, buff.length)) > 0) {
			memoryStream.write(buff, 0, bytesRead);
		}
		// Rewinds to offset 0 so the caller reads from the first copied byte. Without this the
		// position would be left at the end. The source stream is neither closed nor rewound.
		memoryStream.seek(0L, 0);
		return memoryStream;
	}

}
