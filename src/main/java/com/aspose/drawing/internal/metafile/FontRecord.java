/*
 * Stores a handle and a LogPalette-typed value in a record copied from a MetaRecord, and compares
 * records by these two values plus the parent's fields.
 */
package com.aspose.drawing.internal.metafile;

public class FontRecord extends HandleRecord
{
	public FontRecord(MetaRecord source)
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

	public final com.aspose.drawing.internal.emf.LogPalette getFont()
	{
		return font;
	}

	public final void setFont(com.aspose.drawing.internal.emf.LogPalette value)
	{
		font = value;
	}

	private com.aspose.drawing.internal.emf.LogPalette font;

	protected final boolean equalsFields(FontRecord other)
	{
		// The handle is compared as a number and the LogPalette value through
		// ObjectUtils.areEqual, and only after the parent's fields match.
		return super.equalsFields(other) && handle == other.handle && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(font, other.font);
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
		return equalsFields((FontRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Uses the same multiply-by-397-then-XOR pattern, in the same order as the equality check;
		// a null value adds 0.
		return (super.hashCode() * 397 ^ (int)handle) * 397 ^ ((font != null) ? font.hashCode() : 0);
	}
}
