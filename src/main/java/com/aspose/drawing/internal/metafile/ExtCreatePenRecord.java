/*
 * Pairs a pen handle with a LogPen for a pen-creating record, built either from an existing
 * MetaRecord or directly from a context. The handle and the pen feed toString, equals and hashCode
 * alongside the parent's fields.
 */
package com.aspose.drawing.internal.metafile;

public class ExtCreatePenRecord extends HandleRecord
{
	public ExtCreatePenRecord(MetaRecord source)
	{
		super(source);
	}

	/**
	 * Builds a new record rather than copying one: it sets type code 38 and size 28 before storing
	 * the handle and the pen, so callers need not set them.
	 */
	public ExtCreatePenRecord(com.aspose.drawing.internal.emf.Context context, long objectHandle, com.aspose.drawing.internal.emf.LogPen logPen)
	{
		super(context);
		setType(38L);
		setSize(28);
		penHandle = objectHandle;
		this.logPen = logPen;
	}

	public final long getPenHandle()
	{
		return penHandle;
	}

	public final void setPenHandle(long value)
	{
		penHandle = value;
	}

	private long penHandle;

	public final com.aspose.drawing.internal.emf.LogPen getLogPen()
	{
		return logPen;
	}

	public final void setLogPen(com.aspose.drawing.internal.emf.LogPen value)
	{
		logPen = value;
	}

	private com.aspose.drawing.internal.emf.LogPen logPen;

	@Override
	public String toString()
	{
		// Both values follow the parent's text, first ", IhPen: " with the handle, then ", LogPen:
		// " with the pen.
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, IhPen: {1}, LogPen: {2}", new Object[]{super.toString(), getPenHandle(), getLogPen()});
	}

	protected final boolean equalsFields(ExtCreatePenRecord other)
	{
		return super.equalsFields(other) && penHandle == other.penHandle && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(logPen, other.logPen);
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
		return equalsFields((ExtCreatePenRecord)obj);
	}

	@Override
	public int hashCode()
	{
		return (super.hashCode() * 397 ^ (int)penHandle) * 397 ^ ((logPen != null) ? logPen.hashCode() : 0);
	}
}
