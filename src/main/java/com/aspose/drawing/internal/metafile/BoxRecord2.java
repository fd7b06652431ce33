/*
 * Adds one IntRectangle to a record built from a MetaRecord. toString, equals and hashCode all
 * include the box on top of what RecordBase already covers.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class BoxRecord2 extends RecordBase
{

	public BoxRecord2(MetaRecord p)
	{
		super(p);
	}

	private IntRectangle box;

	public final IntRectangle getBox()
	{
		return this.box;
	}

	public final void setBox(IntRectangle value)
	{
		this.box = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, Box: {1}", new Object[]{super.toString(), getBox()});
	}

	protected final boolean fieldsEqual(BoxRecord2 other)
	{
		return super.fieldsEqual(other)
		       && (ObjectUtils.equals(this.box, other.box));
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

		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return fieldsEqual((BoxRecord2) obj);
	}

	@Override
	public int hashCode()
	{
		// Operator precedence makes this (super.hashCode() * 397) ^ boxHash, and a null box adds
		// 0. For example, a base hash of 2 and a box hash of 5 give 794 ^ 5 = 799.
		return super.hashCode() * 397 ^ (this.box != null ? this.box.hashCode() : 0);
	}
}
