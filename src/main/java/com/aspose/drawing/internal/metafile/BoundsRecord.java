/*
 * Wraps a single integer rectangle taken from a MetaRecord, with equality and hashing covering
 * that rectangle plus the parent's fields.
 */
package com.aspose.drawing.internal.metafile;

public class BoundsRecord extends AbstractRecord
{
	public BoundsRecord(MetaRecord source)
	{
		super(source);
	}

	public final com.aspose.drawing.internal.bmp2.IntRectangle getBounds()
	{
		return bounds;
	}

	public final void setBounds(com.aspose.drawing.internal.bmp2.IntRectangle value)
	{
		bounds = value;
	}

	private com.aspose.drawing.internal.bmp2.IntRectangle bounds;

	protected final boolean equalsFields(BoundsRecord other)
	{
		// Parent state is checked with fieldsEqual first, so the bounds are compared only when the
		// inherited fields already match.
		return super.fieldsEqual(other) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(bounds, other.bounds);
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
		return equalsFields((BoundsRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// One multiply-XOR step; a null rectangle adds 0, which leaves just the parent hash times
		// 397.
		return super.hashCode() * 397 ^ ((bounds != null) ? bounds.hashCode() : 0);
	}
}
