package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Dual mode is bit 0 of the record flags. Video display is bit 0 of the separate 32-bit EMF+ flags
 * field.
 */
public class HeaderRecord extends RecordBase
{
	private GraphicsVersion version;
	private long flags4;
	private int logicalDpiX;
	private int logicalDpiY;

	/**
	* Initializes a new instance of the <see cref="HeaderRecord" /> class.
	*
	*/
	public HeaderRecord(){
		setType((short)16385);
	}

	public HeaderRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether this <see cref="HeaderRecord" /> is dual mode.
	 
	 @value true if dual mode; otherwise, false.
	*/
	public final boolean isDualMode(){ return getFlag(0); }

	/** 
	 Sets a value indicating whether this <see cref="HeaderRecord" /> is dual mode.
	 
	 @value true if dual mode; otherwise, false.
	*/
	public final void setDualMode(boolean value){ setFlag(0, value); }


	/** 
	 Gets a value indicating whether [video display].
	 
	 @value true if [video display]; otherwise, false.
	*/
	public final boolean isVideoDisplayEnabled(){ return (getEmfPlusFlags() & (0xFFFFFFFF & 1) & 0xFFFFFFFF) > 0; }

	/** 
	 Sets a value indicating whether [video display].
	 
	 @value true if [video display]; otherwise, false.
	*/
	public final void setVideoDisplayEnabled(boolean value){
		// Bit 0 is cleared first for any value, then set again only for true. The masks keep the
		// result within 32 unsigned bits; flags 3 set to false become 2.
		setEmfPlusFlags((getEmfPlusFlags() & 0xFFFFFFFEL & 0xFFFFFFFFL) //Set first bit to 0 for any value
 		);
		if (value)
			setEmfPlusFlags((getEmfPlusFlags() & 0xFFFFFFFFL | (1L)) & 0xFFFFFFFFL); // set first bit to 1 when "true"
	}


	/** 
	 Gets the emf plus flags.
	 
	 @value The emf plus flags.
	*/
	public final long getEmfPlusFlags(){
		return flags4;
	}
	/** 
	 Sets the emf plus flags.
	 
	 @value The emf plus flags.
	*/
	public final void setEmfPlusFlags(long value){
		flags4 = value;
	}

	/** 
	 Gets the logical dpi x.
	 
	 @value The logical dpi x.
	*/
	public final int getLogicalDpiX(){ return logicalDpiX; }

	/** 
	 Gets the horizontal logical resolution, which the players take as the metafile resolution.
	*/
	public final int getDpi(){ return logicalDpiX; }

	/** 
	 Sets the logical dpi x.
	 
	 @value The logical dpi x.
	*/
	public final void setLogicalDpiX(int value){ logicalDpiX = value; }


	/** 
	 Gets the logical dpi y.
	 
	 @value The logical dpi y.
	*/
	public final int getLogicalDpiY(){ return logicalDpiY; }

	/** 
	 Sets the logical dpi y.
	 
	 @value The logical dpi y.
	*/
	public final void setLogicalDpiY(int value){ logicalDpiY = value; }

	/** 
	 Gets the version.
	 
	 @value The version.
	*/
	public final GraphicsVersion getVersion(){ return version; }

	/** 
	 Sets the version.
	 
	 @value The version.
	*/
	public final void setVersion(GraphicsVersion value){ version = value; }

	@Override
	public int getBodySize()
	{
		// Version, EMF+ flags and the two logical resolutions, 4 bytes each.
		return 16;
	}

	/**
	* Returns true if current header can be treated as correct
	*
	*/
	public final boolean isValid(){
		// Size 28 is the 12-byte header plus the 16 data bytes checked next. A missing version
		// makes the header invalid rather than throwing.
		return getType() == 16385 && getSize() == 28 && getDataSize() == 16 && getVersion() != null
			&& getVersion().getMetafileSignature() == 0xDBC01; //EMF+
	}

	/**
	* Returns a string that represents the current object.
	*
	* @return A string that represents the current object.
	*/
	public String toString(){
		return StringFormatter.format("[{0}, DualMode: {1}, VideoDisplay: {2}, EmfPlusFlags: {3}, LogicalDpiX: {4}, LogicalDpiY: {5}, Version: {6}, IsValid: {7}]",
			new Object[]{super.toString(), isDualMode(), isVideoDisplayEnabled(), getEmfPlusFlags(), getLogicalDpiX(), getLogicalDpiY(), getVersion(), isValid()});
	}

	protected final boolean equalsFlags(HeaderRecord other)
	{
		// Compares EMF+ flags, both DPI values and version. Record type, record flags, size and
		// dual mode are not compared.
		return getEmfPlusFlags() == other.getEmfPlusFlags()
			&& getLogicalDpiX() == other.getLogicalDpiX()
			&& getLogicalDpiY() == other.getLogicalDpiY()
			&& ObjectUtils.areEqual(getVersion(), other.getVersion());
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsFlags((HeaderRecord) obj);
	}

	public int hashCode()
	{
		// The EMF+ flags are cast to int for hashing, so only their low 32 bits count.
		return ((((int)getEmfPlusFlags()) * 397 ^ getLogicalDpiX()) * 397 ^ getLogicalDpiY()) * 397 ^ (getVersion() != null ? getVersion().hashCode() : 0);
	}    
}
