/*
 * Holds a handle, a left-top-right-bottom box, an ExtLogPen and a bitmap buffer for a record
 * copied from a MetaRecord. toString shows the handle, the pen and the buffer but not the box,
 * while equals and hashCode cover every field plus the parent's.
 */
package com.aspose.drawing.internal.metafile;

public class PathBitmapRecord extends HandleRecord
{
	public PathBitmapRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getHandle()
	{
		return handle;
	}

	public final void setHandle(long value)
	{
		handle = value;
	}

	private long handle;

	/**
	 * The box is stored as four separate edges, and nothing here checks that left is at most right
	 * or that top is at most bottom.
	 */
	public final long getLeft()
	{
		return left;
	}

	public final void setLeft(long value)
	{
		left = value;
	}

	private long left;

	public final long getTop()
	{
		return top;
	}

	public final void setTop(long value)
	{
		top = value;
	}

	private long top;

	public final long getRight()
	{
		return right;
	}

	public final void setRight(long value)
	{
		right = value;
	}

	private long right;

	public final long getBottom()
	{
		return bottom;
	}

	public final void setBottom(long value)
	{
		bottom = value;
	}

	private long bottom;

	public final com.aspose.drawing.internal.emf.ExtLogPen getPath()
	{
		return path;
	}

	public final void setPath(com.aspose.drawing.internal.emf.ExtLogPen value)
	{
		path = value;
	}

	private com.aspose.drawing.internal.emf.ExtLogPen path;

	public final com.aspose.drawing.internal.bmp2.DibImage getBitmapBuffer()
	{
		return bitmapBuffer;
	}

	public final void setBitmapBuffer(com.aspose.drawing.internal.bmp2.DibImage value)
	{
		bitmapBuffer = value;
	}

	private com.aspose.drawing.internal.bmp2.DibImage bitmapBuffer;

	@Override
	public String toString()
	{
		// The four box edges are left out of the text, so two records that print the same can
		// still be unequal.
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, IhPen: {1}, Elp: {2}, BitmapBuffer: {3}", new Object[]{super.toString(), getHandle(), getPath(), getBitmapBuffer()});
	}

	protected final boolean equalsFields(PathBitmapRecord other)
	{
		// Compares in declaration order, and the object-valued pen and buffer go through
		// ObjectUtils.areEqual.
		return super.equalsFields(other) && handle == other.handle && left == other.left && top == other.top && right == other.right && bottom == other.bottom && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(path, other.path) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(bitmapBuffer, other.bitmapBuffer);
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
		return equalsFields((PathBitmapRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Seven multiply-by-397-then-XOR steps in the same order as equalsFields; each edge
		// contributes only its low 32 bits, and a null pen or buffer adds 0.
		return ((((((super.hashCode() * 397 ^ (int)handle) * 397 ^ (int)left) * 397 ^ (int)top) * 397 ^ (int)right) * 397 ^ (int)bottom) * 397 ^ ((path != null) ? path.hashCode() : 0)) * 397 ^ ((bitmapBuffer != null) ? bitmapBuffer.hashCode() : 0);
	}
}
