package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
	 * Base class for records containing transform information
	 */
	public abstract class TransformedRecord extends MetaRecord
	{
		/**
		 * Only concrete subclasses hold a transform, and it stays null until setTransform is
		 * called.
		 */
		private com.aspose.drawing.internal.emf.FloatMatrix transform;

        /// <summary>
	/// Initializes a new instance of the TransformedRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        protected TransformedRecord(MetaRecord source)
		{
			// The constructor is protected, so only subclasses build one from a source record.
			super(source);
		}

        /// <summary>
	/// Gets or sets the transform.
	/// </summary>
        public final com.aspose.drawing.internal.emf.FloatMatrix getTransform()
		{
			return transform;
		}
		public final void setTransform(com.aspose.drawing.internal.emf.FloatMatrix value)
		{
			transform = value;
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
			// The label printed is "Xform", not the field name. The transform follows the
			// inherited text.
			return StringFormatter.format("{0}, Xform: {1}", new Object[]{super.toString(), transform});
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
        protected final boolean sameAs(TransformedRecord other)
		{
			// Inherited fields are compared through fieldsEqual, then the transform, and both must
			// match.
			return super.fieldsEqual(other) &&
				ObjectUtils.equals(transform,other.transform);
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
			// The class is abstract, so obj's type here is always a concrete subclass. Records of
			// two different subclasses are never equal, even with equal transforms.
			if(ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((TransformedRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			// The result is (base * 397) ^ transformHash, where a null transform contributes 0.
			return (super.hashCode()*397)^(transform != null ? transform.hashCode() : 0);
		}
}
