/*
 * Comment record that carries an array of EmfPlusRecord entries and a comment identifier from
 * CommentIdentifier. A new instance sets its own record type, while the copy constructor keeps an
 * existing comment's header and data size. After the records change, updateSize recomputes the
 * data size and the total size from the records' padded sizes.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public class EmfPlusRecordsComment extends EmfComment
{
	public EmfPlusRecordsComment()
	{
		// EMR_COMMENT
		setType(70L);
	}

	public EmfPlusRecordsComment(EmfComment baseRecord)
	{
		super(baseRecord);
		// EmfComment's constructor sets no data size of its own, so it is copied from the base
		// here.
		setDataSize(baseRecord.getDataSize());
	}

	private long commentIdentifier;

	public final long getCommentIdentifier()
	{
		return this.commentIdentifier;
	}

	public final void setCommentIdentifier(long value)
	{
		this.commentIdentifier = value;
	}

	private EmfPlusRecord[] records;

	public final EmfPlusRecord[] getRecords()
	{
		return this.records;
	}

	public final void setRecords(EmfPlusRecord[] value)
	{
		this.records = value;
	}

	@Override
	public String toString()
	{
		TextBuilder sbRecords = new TextBuilder();
		sbRecords.clear();

		// The records array must be set before toString is called; each record's text is prefixed
		// with two tabs.
		for (EmfPlusRecord t : getRecords())
		{
			sbRecords.append(StringFormatter.concat("\t\t", t.toString()));
		}

		return StringFormatter.format("{0}, CommentIdentifier: {1}, EmfPlusRecords: {2}", super.toString(), EnumExtensions.toString(CommentIdentifier.class, this.commentIdentifier), sbRecords.toString());
	}

	public final void updateSize()
	{
		// Example: two records with padded sizes 16 and 20 give 4 + 16 + 20 = 40, so the data size
		// is 40 and the total size is 12 + 40 = 52.
		int size = 4;

		for (EmfPlusRecord r : this.records)
		{
			size += r.getPaddedSize();
		}	

		// The mask turns the int sum into its unsigned 32-bit value before it is stored as the
		// long data size.
		setDataSize(size & 0xFFFFFFFFL);
		setSize(4 * 3 + (int)getDataSize());
	}

	protected final boolean isEqualTo(EmfPlusRecordsComment other)
	{
		return super.isEqualTo(other) && this.commentIdentifier == other.commentIdentifier && GraphicsUtils.equalsObjects(this.records, other.records);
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
		return isEqualTo((EmfPlusRecordsComment)obj);
	}

	@Override
	public int hashCode()
	{
		return (super.hashCode() * 397 ^ (int)this.commentIdentifier) * 397 ^ (this.records != null ? Arrays.hashCode(this.records) : 0);
	}
}
