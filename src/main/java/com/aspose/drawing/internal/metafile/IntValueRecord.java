package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
	* Base record for integer value
	*/
	public class IntValueRecord extends BaseRecord
	{
        /// <summary>
	/// The value
	/// </summary>
        private long value;

        /// <summary>
	/// Initializes a new instance of the IntValueRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public IntValueRecord(MetaRecord source)
		{
			// value starts at 0 until setValue is called.
			super(source);
		}

        /// <summary>
	/// Gets or sets the value.
	/// </summary>
        public final long getValue()
		{
			return value;
		}
		public final void setValue(long value)
		{
			this.value = value;
		}

        /// <summary>
	/// Determines whether the specified <see cref="object"/>
	/// is equal to the current <see cref="object"/>.
	/// </summary>
	/// <param name="other">The object to compare with the current
	/// object.</param>
        /// <returns>true if the specified
	/// <see cref="object"/> is equal to the current
	/// <see cref="object"/>; otherwise, false.</returns>
        protected final boolean sameAs(IntValueRecord other)
		{
			// BaseRecord's check runs first, and then the value is compared over all 64 bits.
			return super.fieldsEqual(other) &&
				this.value == other.value;
		}

        /// <summary>
	/// Determines whether the specified <see cref="object"/>
	/// is equal to the current <see cref="object"/>.
	/// </summary>
	/// <param name="obj">The object to compare with the current
	/// object.</param>
        /// <returns>true if the specified
	/// <see cref="object"/> is equal to the current
	/// <see cref="object"/>; otherwise, false.</returns>
        @Override
		public boolean equals(Object obj)
		{
			if (ObjectUtils.referenceEquals(null, obj)) return false;
			if (ObjectUtils.referenceEquals(this, obj)) return true;
			// The exact type match keeps subclasses unequal to a plain IntValueRecord and makes
			// the cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((IntValueRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// Only the low 32 bits enter the hash, so 7 and 0x100000007L collide while still
			// comparing unequal.
			hash =  hash*397 ^ (int)this.value;
			return hash;
		}
	}
