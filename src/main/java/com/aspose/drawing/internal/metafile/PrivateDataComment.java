/*
 * Comment record that holds an opaque private byte payload and is created from an existing
 * EmfComment together with its header and data size. Equality adds a comparison of the payload,
 * and hashing adds the payload's content hash, with a null payload hashing as 0.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

public class PrivateDataComment extends EmfComment
{
	public PrivateDataComment(EmfComment baseRecord)
	{
		super(baseRecord);
		// EmfComment's copy constructor leaves the data size unset, so it is carried over here.
		setDataSize(baseRecord.getDataSize());
	}

	private byte[] privateData;

	public final byte[] getPrivateData()
	{
		return this.privateData;
	}

	public final void setPrivateData(byte[] value)
	{
		this.privateData = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, PrivateData: {1}", super.toString(), this.privateData);
	}

	protected final boolean isEqualTo(PrivateDataComment other)
	{
		return super.isEqualTo(other) && GraphicsUtils.equalsBytes(this.privateData, other.privateData);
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
		return isEqualTo((PrivateDataComment)obj);
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode hashes by content, so two comments whose separate arrays hold equal
		// bytes hash alike.
		return super.hashCode() * 397 ^ (this.privateData != null ? Arrays.hashCode(this.privateData) : 0);
	}
}
