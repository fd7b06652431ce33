/*
 * Holds an offset, a length, raw bytes, an int index array and flags for a comment record built
 * from a MetaRecord or a context. The vertex entries are derived from the indices on demand and
 * cached. setIndices drops the cache when it is given a different array, and getVertices rebuilds
 * the cache on the next read.
 */
package com.aspose.drawing.internal.metafile;

public class PolyPolygonRecord extends AbstractEmfComment
{
	public PolyPolygonRecord(MetaRecord source)
	{
		super(source);
	}

	public PolyPolygonRecord(com.aspose.drawing.internal.emf.Context context)
	{
		super(context);
	}

	public final long getOffset2()
	{
		return offset2;
	}

	public final void setOffset2(long value)
	{
		offset2 = value;
	}

	private long offset2;

	public final long getLength()
	{
		return length;
	}

	public final void setLength(long value)
	{
		length = value;
	}

	private long length;

	public final byte[] getBytes()
	{
		return bytes;
	}

	public final void setBytes(byte[] value)
	{
		bytes = value;
	}

	private byte[] bytes;

	public final int[] getIndices()
	{
		return indices;
	}

	public final void setIndices(int[] value)
	{
		// Only a different array reference clears the cache; changing elements of the array
		// already set leaves any vertices built earlier unchanged.
		if (indices != value)
		{
			vertices = null;
		}
		indices = value;
	}

	private int[] indices;

	public final com.aspose.drawing.internal.emf.PaletteEntry[] getVertices()
	{
		// The indices must be set before the first read, because building the vertices reads
		// indices.length.
		if (vertices == null)
		{
			buildVertices();
		}
		return vertices;
	}

	private com.aspose.drawing.internal.emf.PaletteEntry[] vertices;

	public final long getFlags()
	{
		return flags;
	}

	public final void setFlags(long value)
	{
		flags = value;
	}

	private long flags;

	// Lazily wraps each raw index value in an entry object.
	private void buildVertices()
	{
		// Builds one entry per index in order; for example, indices {4, 9} give two entries built
		// from 4 and 9.
		vertices = new com.aspose.drawing.internal.emf.PaletteEntry[indices.length];
		for (int i = 0; i < vertices.length; i++)
		{
			vertices[i] = new com.aspose.drawing.internal.emf.PaletteEntry(indices[i]);
		}
	}

	protected final boolean equalsFields(PolyPolygonRecord other)
	{
		// The index arrays are boxed to Integer arrays so that GraphicsUtils.equalsObjects can
		// compare them; the vertex cache takes no part in equality.
		return super.fieldsEqual(other) && offset2 == other.offset2 && length == other.length && com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(bytes, other.bytes) && com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(com.aspose.drawing.internal.arrays2.ArrayUtil.boxInts(indices), com.aspose.drawing.internal.arrays2.ArrayUtil.boxInts(other.indices)) && flags == other.flags;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(null, obj))
		{
			return false;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(this, obj))
		{
			return true;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.typeOf(obj) != com.aspose.drawing.internal.uri.ObjectUtils.typeOf(this))
		{
			return false;
		}
		return equalsFields((PolyPolygonRecord)obj);
	}

	@Override
	public int hashCode()
	{
		return ((((super.hashCode() * 397 ^ (int)offset2) * 397 ^ (int)length) * 397 ^ java.util.Arrays.hashCode(bytes)) * 397 ^ java.util.Arrays.hashCode(indices)) * 397 ^ (int)flags;
	}
}
