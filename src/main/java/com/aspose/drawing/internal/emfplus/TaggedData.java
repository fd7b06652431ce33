package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 TaggedData - Size=4+
*/
public class TaggedData extends GraphicsData
{
	private int tag;

	public final int getTag() {
		return tag;
	}

	public final void setTag(int value) {
		this.tag = value;
	}
	private PathData data;

	public final PathData getData() {
		return data;
	}

	public final void setData(PathData value) {
		this.data = value;
	}

	protected final boolean isEqualTo(TaggedData other)
	{
		// Two null data values compare equal. Tags must also match.
		return getTag() == other.getTag() && ObjectUtils.equals(getData(), other.getData());
	}

	/**
	* Compares to another object of the same type
	* @param obj
	* @return Returns <c>true</c> if the two objects where equal.
	*/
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
		return isEqualTo((TaggedData) obj);
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// A null data hashes as 0, so it agrees with the null-safe comparison in isEqualTo.
		return (getTag() * 397) ^ (getData() != null ? getData().hashCode() : 0);
	}

	/**
	 * @return  The current size in bytes
	 */
	@Override
	public int byteSize()
	{
		// The tag takes 4 bytes and the data adds its own size. With null data the record is 4
		// bytes.
		return getData() != null ? 4 + getData().byteSize() : 4;
	}
}
