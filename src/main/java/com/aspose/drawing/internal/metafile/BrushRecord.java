/*
 * Carries an IntPoint palette on top of MetaRecord's fields. A record is built either by wrapping
 * an existing record or from a context with type 54 and size 16 preset. equals, sameAs and
 * hashCode all look at the base fields plus this palette.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class BrushRecord extends MetaRecord
{

	private IntPoint palette;

	public BrushRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
		// Wrapping gives an empty IntPoint rather than null, so getPalette has a value until
		// setPalette(null) is called.
		this.palette = new IntPoint();
	}

	public BrushRecord(Context context, IntPoint bitmapPalette)
	{
		super(context);
		this.setType(54L);
		this.setSize(16);
		// Stores the caller's IntPoint reference, so later changes to that object show through
		// this record.
		this.palette = bitmapPalette;
	}

	public final IntPoint getPalette()
	{
		return this.palette;
	}

	public final void setPalette(IntPoint value)
	{
		this.palette = value;
	}

	protected final boolean sameAs(BrushRecord otherBrushRecord)
	{
		return super.fieldsEqual(otherBrushRecord) && ObjectUtils.areEqual(this.palette, otherBrushRecord.palette);
	}

	@Override
	public boolean equals(Object obj)
	{
	    if (ObjectUtils.referenceEquals(null, obj))
	        return false;
	    if (ObjectUtils.referenceEquals(this, obj)) 
	        return true;
	    if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))           // check for types
	        return false;
	    return sameAs((BrushRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((this.palette != null) ? this.palette.hashCode() : 0);
		return hashCode;
	}
}
