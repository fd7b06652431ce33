package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
	   * Base record for single value
	   */
	  public class ValueRecord2 extends AttributeBase
	  {
		/**
		 * Held as long. Equality compares all 64 bits, but hashing uses only the low 32.
		 */
		private long value;

        /// <summary>
	/// Initializes a new instance of the ValueRecord2 class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/> instance.</param>
        public ValueRecord2(MetaRecord source)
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
	/// <param name="other">The object to compare with the
	/// current
	/// object.</param>
        /// <returns>true if the specified
	/// <see cref="object"/> is equal to the current
	/// <see cref="object"/>; otherwise, false.</returns>
        protected final boolean sameAs(ValueRecord2 other)
		{
			// The AttributeBase check runs first, and a mismatch there skips the value comparison.
			return super.fieldsEqual(other) &&
				this.value == other.value;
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
			// The exact type match keeps subclasses unequal to a plain ValueRecord2 and makes the
			// cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((ValueRecord2)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// For example, base 1 and value 0x100000003L give 397 ^ 3 = 398, the same as for value
			// 3.
			hash =  hash*397 ^ (int)this.value;
			return hash;
		}
	  }
