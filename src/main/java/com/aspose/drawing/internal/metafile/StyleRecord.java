/*
 * Abstract base that adds an int style value to a MetaRecord copy; the data and byte-data records
 * call its equalsFields before comparing their own fields.
 */
package com.aspose.drawing.internal.metafile;

public abstract class StyleRecord extends MetaRecord
{
	protected StyleRecord(MetaRecord source)
	{
		super(source);
	}

	public final int getStyle()
	{
		return style;
	}

	public final void setStyle(int value)
	{
		style = value;
	}

	private int style;

	protected final boolean equalsFields(StyleRecord other)
	{
		return super.fieldsEqual(other) && style == other.style;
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
		return equalsFields((StyleRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Only the low 16 bits of style reach the hash, so styles 0x10001 and 1 hash alike while
		// equals still tells them apart.
		return super.hashCode() * 397 ^ (style & 0xffff);
	}
}
