package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 <summary>
 Xmp "xpacket" Header.
 </summary>
*/
public final class XmpHeader implements XmpSerializable, CloneableTo<XmpHeader>
{
	/** 
	 <summary>
	 Gets or sets the identifier.
	 </summary>
	 <value>The identifier.</value>
	*/
	private String packetId;
	/**
	 * A header built this way has a null packet id until setPacketId is called.
	 */
	public XmpHeader() {
	}

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="XmpHeader"/> class.
	 </summary>
	 <param name="packetId">The packetId.</param>
	*/
	public XmpHeader(String packetId)
	{
		this.packetId = packetId;
	}

	public String getPacketId() {
		return packetId;
	}

	public void setPacketId(String value) {
		packetId = value;
	}

	@Override
	public String serialize()
	{
		return StringFormatter.format("<?{0} begin=\"{1}\" id=\"{2}\" ?>", new Object[] {"xpacket", "\ufeff", this.packetId});
	}

	/** 
	 <summary>
	 Determines whether this instance equals to an object provided.
	 </summary>
	 <param name="other">Some other object to compare to</param>
	 <returns>
	  <c>true</c> if this instance and an object provided is equal; otherwise, <c>false</c>.</returns>
	*/
	public boolean isEqualTo(XmpHeader other)
	{
		if (other == null)
		{
			return false;
		}

		// Quick match through ObjectUtils.areEqual before the null and empty rules below.
		if (ObjectUtils.areEqual(this.packetId, other.packetId))
		{
			return true;
		}

		boolean result;
		// A null id and an empty id count as the same; an unset id never matches a set one.
		if (StringFormatter.isNullOrEmpty(this.packetId) && StringFormatter.isNullOrEmpty(other.packetId))
		{
			result = true;
		}
		else if (StringFormatter.isNullOrEmpty(this.packetId) || StringFormatter.isNullOrEmpty(other.packetId))
		{
			result = false;
		}
		else
		{
			// Uses comparison mode 5, the same mode the other XMP equality checks here use.
			result = StringFormatter.equals(this.packetId, other.packetId, (short) 5);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (!(obj instanceof XmpHeader))
		{
			return false;
		}

		return isEqualTo((XmpHeader) obj);
	}

	@Override
	public int hashCode()
	{
		int result = 13;

		result += "XmpHeader".hashCode();

		if (packetId != null)
		{
			// The id is case-normalized before hashing, the way XmpElementBase.hashCode treats its
			// entries.
			result += StringFormatter.normalizeCase(this.packetId).hashCode();
		}

		return result;
	}

	public XmpHeader duplicate()
	{
		// Strings are immutable, so sharing the id is enough for an independent copy.
		return new XmpHeader(this.packetId);
	}
}
