/*
 * Stores a handle and a LogFont for a record copied from a MetaRecord, shows them in toString, and
 * uses them with the parent's fields for equality and hashing.
 */
package com.aspose.drawing.internal.metafile;

public class FontsRecord extends HandleRecord
{
	public FontsRecord(MetaRecord source)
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

	public final com.aspose.drawing.internal.emf.LogFont getFonts()
	{
		return fonts;
	}

	public final void setFonts(com.aspose.drawing.internal.emf.LogFont value)
	{
		fonts = value;
	}

	private com.aspose.drawing.internal.emf.LogFont fonts;

	@Override
	public String toString()
	{
		// Labels the handle IhFonts and the LogFont Elw, after the parent's text.
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, IhFonts: {1}, Elw: {2}", new Object[]{super.toString(), getHandle(), getFonts()});
	}

	protected final boolean equalsFields(FontsRecord other)
	{
		return super.equalsFields(other) && handle == other.handle && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(fonts, other.fonts);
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
		return equalsFields((FontsRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// For a parent hash of 2 and handle 1 with no LogFont, the result is (2*397 ^ 1) * 397 =
		// 795 * 397 = 315615.
		return (super.hashCode() * 397 ^ (int)handle) * 397 ^ ((fonts != null) ? fonts.hashCode() : 0);
	}
}
