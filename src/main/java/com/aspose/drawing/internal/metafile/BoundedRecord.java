package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
	 * Record containing a bounds rectangle
	 */
	public class BoundedRecord extends MetaRecord
	{
		/**
		 * getBounds returns this same reference, not a copy.
		 */
		private com.aspose.drawing.internal.bmp2.IntRectangle bounds;

        /// <summary>
	/// Initializes a new instance of the BoundedRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public BoundedRecord(MetaRecord source)
		{
			super(source);
		}

        /// <summary>
	/// Gets or sets the bounds rectangle.
	/// </summary>
        public final com.aspose.drawing.internal.bmp2.IntRectangle getBounds()
		{
			return bounds;
		}
		public final void setBounds(com.aspose.drawing.internal.bmp2.IntRectangle value)
		{
			bounds = value;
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
        protected final boolean sameAs(BoundedRecord other)
		{
			// Inherited state is compared through fieldsEqual, then the bounds, and both must
			// hold.
			return super.fieldsEqual(other) &&
				ObjectUtils.equals(bounds,other.bounds);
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
			if(ObjectUtils.referenceEquals(null, obj)) return false;
			if(ObjectUtils.referenceEquals(this, obj)) return true;
			// The exact type match keeps subclasses unequal to a plain BoundedRecord and makes the
			// cast below valid.
			if(ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((BoundedRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			// The result is (base * 397) ^ boundsHash, where null bounds adds 0.
			return (super.hashCode()*397)^(bounds != null ? bounds.hashCode() : 0);
		}
}
