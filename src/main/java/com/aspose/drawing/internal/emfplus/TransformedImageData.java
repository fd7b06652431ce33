/*
 * Pairs a transform matrix with an image object and is used as the optional data of
 * TextureBrushData. Either part may be null, and hash and byte size then count that part as 0.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class TransformedImageData extends GraphicsData
{
	private TransformMatrixData transform;
	private ImageObjectData imageObject;

	public TransformMatrixData getTransform()
	{
		return transform;
	}
	public void setTransform(TransformMatrixData value)
	{
		transform = value;
	}

	public ImageObjectData getImageObject()
	{
		return imageObject;
	}
	public void setImageObject(ImageObjectData value)
	{
		imageObject = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("TransformMatrix: {0}, ImageObject: [{1}]", new Object[] { transform, imageObject });
	}

	private boolean isEqualTo(TransformedImageData other)
	{
		return ObjectUtils.areEqual(transform, other.transform) && ObjectUtils.areEqual(imageObject, other.imageObject);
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
		// Uses an instance test rather than an exact-type check, which comes to the same thing
		// here because the class is final.
		return TypeHelper.isInstanceOf(obj, TransformedImageData.class) && isEqualTo((TransformedImageData) obj);
	}

	@Override
	public int hashCode()
	{
		return ((transform != null ? transform.hashCode() : 0) * 397 ^ (imageObject != null ? imageObject.hashCode() : 0));
	}

	@Override
	public int byteSize()
	{
		int size = 0;
		if (transform != null)
		{
			size += transform.byteSize();
		}
		if (imageObject != null)
		{
			size += imageObject.byteSize();
		}
		// A transform alone gives 24 bytes, a transform plus a 100-byte image gives 124, and
		// neither part gives 0.
		return size;
	}
}
