package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Arrays;

/**
 * Rectangle record: brush id, count and rectangle data. Flag 14 is a plain bit of the flags.
 */
public class RectsRecord extends BrushRecord
{
	private long count;

	private BoundsData[] rectData;

	/**
     * Initializes a new instance
     */
	public RectsRecord()
	{
		setType((short)0x400A);
	}

	public RectsRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether flag 14 is set.
	 
	 @value true if the flag is set; otherwise, false.
	*/
	public final boolean isFlag14(){ return getFlag(14); }

	/** 
	 Sets a value indicating whether flag 14 is set.
	 
	 @value true if the flag is set; otherwise, false.
	*/
	public final void setFlag14(boolean value){ setFlag(14, value); }


	/** 
	 Gets the count.
	 
	 @value The count.
	*/
	public final long getCount(){ return count; }

	/** 
	 Sets the count.
	 
	 @value The count.
	*/
	public final void setCount(long value){
		// Any value is accepted here, including zero.
		count = value;
	}


	/** 
	 Gets the rect data.
	 
	 @value The rect data.
	*/
	public final BoundsData[] getRectData(){ return rectData; }

	/** 
	 Sets the rect data.
	 
	 @value The rect data.
	*/
	public final void setRectData(BoundsData[] value){ rectData = value; }

	/**
	 * Compares brush id, count and rectangle data only; the record header and flags take no part.
	 */
	protected final boolean equalsRects(RectsRecord other)
	{
		return  getBrushId() == other.getBrushId()
			&& count == other.count
			&& GraphicsUtils.equalsObjects(rectData, other.rectData);
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsRects((RectsRecord) obj);
	}

	public int hashCode()
	{
		return (getBrushId() * 397 ^ ((int)count)) * 397 ^ Arrays.hashCode(rectData);
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
		return StringFormatter.format("{0}, Count: {1}, RectData: {2}", new Object[]{super.toString(), count, rectData});
	}    
	
	@Override
	public int getBodySize()
	{
	    // A fixed 8 bytes precede the rectangles, and each adds its own size. With null rectangle
	    // data the body is 8 bytes, so the padded record is 20.
	    int size = 8;
	    if(getRectData() != null)
	    {
	        for (BoundsData b : getRectData())
	        {
	        	size += b.byteSize();
	        }
	    }
	    return size;
	}
}
