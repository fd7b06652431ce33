package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.uri.ObjectUtils;

/** 
 Represents clip region record class.
 <code>Bounds</code> - <see cref="IntRectangle">emf:std:Rectangle</see>
 <code>Mode</code> - emf:ClipRegionMode
 <code>ClipRegion</code> - emf:ClipRegion
*/
public class ClipRegionRecord extends RecordBase
{
	/** 
	 Gets and sets std:Rectangle
	*/
	private IntRectangle bounds;
	public final IntRectangle getBounds()
	{
		return bounds;
	}
	
	public final void setBounds(IntRectangle value)
	{
		bounds = value;
	}

	/** 
	 Gets and sets RegionMode
	*/
	private long mode;
	public final long getMode()
	{
		return mode;
	}
	
	public final void setMode(long value)
	{
		mode = value;
	}

	/** 
	 Gets and sets ClipRegion
	*/
	private ClipRegion clipRegion;
	public final ClipRegion getClipRegion()
	{
		return clipRegion;
	}
	
	public final void setClipRegion(ClipRegion value)
	{
		clipRegion = value;
	}

	/**
	 * bounds and clipRegion start null, and mode starts at 0.
	 */
	public ClipRegionRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="ClipRegionRecord  "/> is equal to this instance.
	 
	 @param other The other.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(ClipRegionRecord other)
	{
		// A present clip region is compared with its own equals. A null region matches only
		// another null region.
		return super.isEqualTo(other) && ObjectUtils.equals(getBounds(), other.getBounds()) && getMode() == other.getMode() && (getClipRegion() != null ? getClipRegion().equals(other.getClipRegion()) : other.getClipRegion() == null);
	}

	/** 
	 Determines whether the specified <see cref="System.Object  "/>, is equal to this instance.
	 
	 @param obj The <see cref="System.Object  "/> to compare with this instance.
	 @return <c>true</c> if the specified <see cref="System.Object  "/> is equal to this instance; otherwise, <c>false</c>.
	*/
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
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((ClipRegionRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getBounds() != null ? getBounds().hashCode() : 0);
		// Only the mode's low 32 bits enter the hash. Equal modes still hash alike.
		hashCode = (hashCode * 397) ^ (int)getMode();
		hashCode = (hashCode * 397) ^ (getClipRegion() != null ? getClipRegion().hashCode() : 0);
		return hashCode;
	}
}
