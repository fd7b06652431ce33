package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Record carrying a byte array in addition to the inherited state.
 */
public class DataRecord2 extends MetaRecord
	{
		private byte[] data;

		public DataRecord2(MetaRecord source)
		{
			super(source);
		}

		public final byte[] getData()
		{
			// Returns the stored array itself, so writes to it change how this record compares.
			return data;
		}
		public final void setData(byte []value)
		{
			data = value;
		}

		protected final boolean sameAs(DataRecord2 other)
		{
			// Inherited fields are compared through fieldsEqual, then the bytes through
			// GraphicsUtils.equalsBytes.
			return super.fieldsEqual(other) &&
					com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(data, other.data);
		}

        /// <summary>
	/// Determines whether the specified <see cref="object"/> is equal to
	/// the current <see cref="object"/>.
	/// </summary>
	/// <param name="obj">The object to compare with the
	/// current <see cref="object"/>.</param>
        /// <returns>true if the specified <see cref="object"/>
	/// is equal to the current <see cref="object"/>; otherwise,
	/// false.</returns>
        @Override
		public boolean equals(Object obj)
		{
			if (ObjectUtils.referenceEquals(null, obj)) return false;
			if (ObjectUtils.referenceEquals(this, obj)) return true;
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((DataRecord2)obj);
		}

        @Override
		public int hashCode()
		{
			// This parses as (base * 397) ^ dataHash, where a null array contributes 0.
			return super.hashCode() * 397 ^ (data != null ? java.util.Arrays.hashCode(data) : 0);
		}
	}
