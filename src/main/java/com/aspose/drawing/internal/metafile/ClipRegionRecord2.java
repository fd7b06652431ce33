/*
 * Adds a clip rectangle to AbstractRecord's fields and follows the shared pattern of toString, a
 * type-checked equals and a 397-based hash. The only constructor wraps an existing record, and the
 * clip starts as a new IntRectangle rather than null.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ClipRegionRecord2 extends AbstractRecord
{

	private IntRectangle clip = new IntRectangle();

	public ClipRegionRecord2(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}

	public final IntRectangle getClip()
	{
		return this.clip;
	}

	public final void setClip(IntRectangle value)
	{
		this.clip = value;
	}

	@Override
	public String toString()
	{
		// Places the base record's text first and the clip after it, giving text of the form
		// "<base>, Clip: <rect>".
		return StringFormatter.format("{0}, Clip: {1}", new Object[]{super.toString(), this.getClip()});
	}

	protected final boolean sameAs(ClipRegionRecord2 otherClipRegionRecord2)
	{
		return super.fieldsEqual(otherClipRegionRecord2) && ObjectUtils.areEqual(this.clip, otherClipRegionRecord2.clip);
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
	    return sameAs((ClipRegionRecord2)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Each step multiplies the running hash by 397 and XORs in the next field, with 0 for a
		// null clip.
		hashCode = (hashCode * 397) ^ ((this.clip != null) ? this.clip.hashCode() : 0);
		return hashCode;
	}
}
