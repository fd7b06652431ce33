package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * XMP Trailer
 */
public final class XmpTrailer implements XmpSerializable, CloneableTo<XmpTrailer> {
	/**
	 * Defaults to false, which serializes as end='r'.
	 */
	private boolean writable;

	/**
	 * Initializes a new instance of the XmpTrailer class.
	 * 
	 * @param writable Whether file is "writable"
	 */
	public XmpTrailer(boolean writable) {
		this.writable = writable;
	}

	/**
	 * Initializes a new instance of the XmpTrailer class.
	 */
	public XmpTrailer() {
		this(false);
	}

	/**
	 * Gets whether file is "writable"
	 * 
	 * @return Returns "true" if file is writable, "false" otherwise
	 */
	public boolean getWritable() {
		return this.writable;
	}

	/**
	 * Sets whether file is "writable"
	 * 
	 * @param value Whether file is "writable"
	 */
	public void setWritable(boolean value) {
		this.writable = value;
	}

	/**
	 * Serializes element to xml
	 * 
	 * @return Xml string
	 */
	@Override
	public String serialize() {
		// Gives "<?xpacket end='w'?>" when writable and "<?xpacket end='r'?>" otherwise.
		return StringFormatter.format("<?{0} end='{1}'?>", new Object[] {"xpacket", writable ? "w" : "r"});
	}

	/**
	 * Indicates whether this {@link XmpTrailer} is equivalent to another one.
	 * 
	 * @param other A {@link XmpTrailer} to compare.
	 * @return true if both trailers are equivalent; otherwise, false.
	 */
	public boolean isEquivalentTo(XmpTrailer other) {

		// A null trailer is never equivalent, and neither is any non-trailer passed to equals.
		if (other == null)
			return false;

		return BooleanUtils.equalBooleans(this.writable, other.writable);
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == this)
			return true;
		if (!(obj instanceof XmpTrailer))
			return false;
		return this.isEquivalentTo((XmpTrailer) obj);
	}

	/**
	 * Gets a hash code for this instance.
	 */
	@Override
	public int hashCode() {
		// The hash depends only on writable, the same field equals compares, so equal trailers
		// always hash alike.
		return StringFormatter.concat(new Object[] {"XMpTrailer", this.writable}).hashCode();
	}

	/**
	 * Create copy of current object.
	 * 
	 * @return Copy of object.
	 */
	public XmpTrailer copy() {
		// The only state is one boolean, so a new instance is a full copy.
		return new XmpTrailer(this.writable);
	}
}
