package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
	 * Record containing a bounds rectangle
	 */
	public class BoundsRecord3 extends RecordBase
	{
		/**
		 * This is the only field added to the inherited state, and both equality and hashing
		 * include it.
		 */
		private com.aspose.drawing.internal.bmp2.IntRectangle bounds;

        /// <summary>
	/// Initializes a new instance of the BoundsRecord3 class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public BoundsRecord3(MetaRecord source)
		{
			// bounds stays null until setBounds is called.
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
        protected final boolean sameAs(BoundsRecord3 other)
		{
			// Both the inherited comparison and the bounds must match. A false from the base check
			// skips the bounds comparison.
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
			// The runtime types must match exactly, so a subclass instance never equals a plain
			// BoundsRecord3, and the cast below cannot fail.
			if(ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((BoundsRecord3)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			// The parentheses give (base * 397) ^ boundsHash. With null bounds the result is just
			// base * 397, for example 794 when base is 2.
			return (super.hashCode()*397)^(bounds != null ? bounds.hashCode() : 0);
		}
}
