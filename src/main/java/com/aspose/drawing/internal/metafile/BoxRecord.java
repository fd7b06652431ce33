/*
 * Stores one integer rectangle for a record derived from a MetaRecord and adds it to the text
 * form, the equality check and the hash.
 */
package com.aspose.drawing.internal.metafile;

public class BoxRecord extends RecordBase
{
	public BoxRecord(MetaRecord source)
	{
		super(source);
	}

	public final com.aspose.drawing.internal.bmp2.IntRectangle getBox()
	{
		return box;
	}

	public final void setBox(com.aspose.drawing.internal.bmp2.IntRectangle value)
	{
		box = value;
	}

	private com.aspose.drawing.internal.bmp2.IntRectangle box;

	@Override
	public String toString()
	{
		// Placeholder {0} receives the parent's text and {1} the rectangle, so the result is the
		// parent text followed by ", Box: " and the rectangle.
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, Box: {1}", new Object[]{super.toString(), getBox()});
	}

	protected final boolean equalsFields(BoxRecord other)
	{
		return super.fieldsEqual(other) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(box, other.box);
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
		return equalsFields((BoxRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// A null box contributes 0, so the result is then the parent hash times 397.
		return super.hashCode() * 397 ^ ((box != null) ? box.hashCode() : 0);
	}
}
