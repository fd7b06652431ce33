package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.gdiplus.MetafileDataType;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.MemoryStream;

public class MetafileData extends ImageData
{
	private long type;

	public final long getType() {
		return type;
	}

	public final void setType(long value) {
		this.type = value;
	}
	private long metafileDataSize;

	public final long getMetafileDataSize() {
		return metafileDataSize;
	}

	public final void setMetafileDataSize(long value) {
		this.metafileDataSize = value;
	}
	private byte[] metafileData;

	public final byte[] getMetafileData() {
		return metafileData;
	}

	public final void setMetafileData(byte[] value) {
		this.metafileData = value;
	}

	/**
	 * Gets the physical {@link com.aspose.drawing.Bitmap} object.
	 *
	 * @return The physical {@link com.aspose.drawing.Bitmap} object.
	 */
	@Override
	public Bitmap getBitmap()
	{
		// Each call parses the stored bytes again through getData.
		return getData().toBitmap();
	}

	/**
	 * Gets the physical {@link ImageSource} object.
	 *
	 * @return The physical {@link ImageSource} object.
	 */
	@Override
	public ImageSource getData()
	{
		// Wraps the stored array in a new stream on every call, so nothing parsed earlier is
		// reused.
		MemoryStream ms = new MemoryStream(getMetafileData());
		try
		{
			return Metafile2.fromStream(ms);
		}
		finally
		{
			// The stream is disposed in finally, so it is released whether parsing succeeds or
			// throws.
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	/**
	* Gets an array of bytes which represent the current {@link ImageSource}.
	 *
	* @return An array of bytes
	*/
	@Override
	public byte[] getBytes()
	{
		// Returns the stored array itself, so changes made by the caller also change this record.
		return getMetafileData();
	}

	protected final boolean isEqualTo(MetafileData other)
	{
		// Compares the byte contents, not the array references, together with both header fields.
		return type == other.type && metafileDataSize == other.metafileDataSize && GraphicsUtils.equalsBytes(getMetafileData(), other.getMetafileData());
	}

	/**
	 * Compares an object with the current object
	 *
	 * @param obj The object to compare.
	 * Returns true if they are equal, otherwise false.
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
		return isEqualTo((MetafileData) obj);
	}

	/**
	 * Returns an int hash code for the current object.
	 *
	 * @return The int hash code.
	 */
	@Override
	public int hashCode()
	{
		// The long fields are cast to int, keeping the low 32 bits, and a null array hashes as 0.
		return ((((int)type * 397) ^ (int)metafileDataSize) * 397 ^ (getMetafileData() != null ? java.util.Arrays.hashCode(getMetafileData()) : 0));
	}

	 /* Returns a String representing the current object.
	 *
	 * @return String which represents the current object.
	 */
	 @Override
	 public String toString()
	{
		String s = "[Type: {0}, MetafileDataSize: {1}]";
		Object[] objectArray = new Object[] { EnumExtensions.toString(MetafileDataType.class, type), metafileDataSize };
		return StringFormatter.format(s, objectArray);
	}

	 @Override
	 public int byteSize()
	{
		// 8 fixed bytes plus the actual array length. The stored metafileDataSize is not
		// consulted, and a null array adds nothing.
		int bytes = 8;
		if(getMetafileData() != null)bytes += getMetafileData().length;
		return bytes;
	}
}
