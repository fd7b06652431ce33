/*
 * Public comment that adds a descriptor rectangle, a timestamp and a text label to the identifiers
 * copied from an existing PublicComment. Equality compares those three fields after
 * PublicComment's checks and requires the same runtime class. Hashing folds each of the three
 * fields into the parent hash.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TimestampedComment extends PublicComment
{
	public TimestampedComment(PublicComment baseRecord)
	{
		super(baseRecord);
		// The identifiers are copied here because PublicComment's constructor carries over only
		// the data size.
		setCommentIdentifier(baseRecord.getCommentIdentifier());
		setPublicCommentIdentifier(baseRecord.getPublicCommentIdentifier());
	}

	private IntRectangle descriptor;

	public final IntRectangle getDescriptor()
	{
		return this.descriptor;
	}

	public final void setDescriptor(IntRectangle value)
	{
		this.descriptor = value;
	}

	private long timestamp;

	public final long getTimestamp()
	{
		return this.timestamp;
	}

	public final void setTimestamp(long value)
	{
		this.timestamp = value;
	}

	private String label;

	public final String getLabel()
	{
		return this.label;
	}

	public final void setLabel(String value)
	{
		this.label = value;
	}

	protected final boolean isEqualTo(TimestampedComment other)
	{
		return super.isEqualTo(other) && ObjectUtils.objectsEqual(this.descriptor, other.descriptor) && this.timestamp == other.timestamp && StringFormatter.equalsString(this.label, other.label);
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
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((TimestampedComment)obj);
	}

	@Override
	public int hashCode()
	{
		// A null descriptor or a null label contributes 0, and the timestamp counts only through
		// its low 32 bits.
		return ((super.hashCode() * 397 ^ (this.descriptor!= null ? this.descriptor.hashCode() : 0)) * 397 ^ (int)this.timestamp) * 397 ^ (this.label!= null ? this.label.hashCode() : 0);
	}
}
