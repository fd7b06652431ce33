/*
 * Contract for a resettable tile codec that lists its tag ids, encodes a tile to bytes and writes
 * tiles.
 */
package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public interface TileCodec
{
	public int[] getTagIds();

	public byte[] encodeTile(ByteStreamCollection data, int[] size);

	public void writeTile(ByteStreamCollection data, int rows, int columns, int channels);

	public void reset();
}
