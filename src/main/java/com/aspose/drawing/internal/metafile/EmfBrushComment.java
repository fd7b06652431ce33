package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.LogBrush;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class EmfBrushComment extends ObjectComment
{
	public EmfBrushComment(MetaRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * The unsigned 32-bit index is kept in a long, so values above Integer.MAX_VALUE stay
	 * positive.
	 */
	private long ihBrush;

	/** 
	 A 32-bit unsigned integer that defines the brush index.
	*/
	public final long getIhBrush()
	{
		return this.ihBrush;
	}

	/** 
	 A 32-bit unsigned integer that defines the brush index.
	*/
	public final void setIhBrush(long value)
	{
		this.ihBrush = value;
	}

	private LogBrush logBrush;

	/** 
	 A LogBrush object that defines the brush object.
	*/
	public final LogBrush getLogBrush()
	{
		return this.logBrush;
	}

	/** 
	 A LogBrush object that defines the brush object.
	*/
	public final void setLogBrush(LogBrush value)
	{
		this.logBrush = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, IhBrush: {1}, LogBrush: {2}", super.toString(), this.ihBrush, this.logBrush);
	}

	protected final boolean isEqualTo(EmfBrushComment other)
	{
		return super.isEqualTo(other) && this.ihBrush == other.ihBrush && ObjectUtils.objectsEqual(this.logBrush, other.logBrush);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		// Requires the exact same class, so this never equals another ObjectComment subtype.
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((EmfBrushComment)obj);
	}

	@Override
	public int hashCode()
	{
		// The int cast keeps all 32 bits of a valid index. For example, 0xFFFFFFFF hashes as -1.
		return (super.hashCode() * 397 ^ (int)this.ihBrush) * 397 ^ (this.logBrush != null ? this.logBrush.hashCode() : 0);
	}
}
