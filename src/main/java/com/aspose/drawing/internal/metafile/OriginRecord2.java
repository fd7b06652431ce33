package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
	 * Origin record
	 */
	public class OriginRecord2 extends BaseRecord
	{
        /// <summary>
	/// Origin point
	/// </summary>
        private com.aspose.drawing.internal.bmp2.IntPoint origin;        

        /// <summary>
	/// Initializes a new instance of the OriginRecord2 class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public OriginRecord2(MetaRecord source)
		{
			// origin stays null until setOrigin is called.
			super(source);
		}

        /// <summary>
	/// Gets or sets the origin.
	/// </summary>
        public final com.aspose.drawing.internal.bmp2.IntPoint getOrigin()
		{
			// Returns the stored IntPoint reference, not a copy.
			return origin;
		}
        public final void setOrigin(com.aspose.drawing.internal.bmp2.IntPoint value)
		{
			origin = value;
		}

        /// <summary>
	/// Returns a <see cref="String"/> that represents this instance.
	/// </summary>
        /// <returns>
	/// A <see cref="String"/> that represents this instance.
	/// </returns>
        @Override
		public String toString()
		{
			// getOrigin is final, so the output always reflects the stored field.
			return StringFormatter.format("{0}, Origin: {1}", new Object[]{super.toString(), getOrigin()});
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
        protected final boolean sameAs(OriginRecord2 other)
		{
			// BaseRecord's check runs first, then the origin through ObjectUtils.equals.
			return super.fieldsEqual(other) &&
				ObjectUtils.equals(this.origin,other.origin);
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
			// The exact type match keeps subclasses unequal to a plain OriginRecord2 and makes the
			// cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((OriginRecord2)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// A null origin contributes 0, leaving base * 397.
			hash =  hash*397 ^ (this.origin != null ? this.origin.hashCode() : 0);
			return hash;
		}
	}
