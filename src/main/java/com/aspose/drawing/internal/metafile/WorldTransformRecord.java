package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
	 * Record containing a transform
	 */
	public class WorldTransformRecord extends BaseRecord
	{
        /// <summary>
	/// Transform data
	/// </summary>
        private com.aspose.drawing.internal.emf.ExtendedMetrics xform;

        /// <summary>
	/// Initializes a new instance of the WorldTransformRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public WorldTransformRecord(MetaRecord source)
		{
			// xform stays null until setXform is called.
			super(source);
		}

        /// <summary>
	/// Gets or sets the transform.
	/// </summary>
        public final com.aspose.drawing.internal.emf.ExtendedMetrics getXform()
		{
			// Returns the stored reference, not a copy.
			return xform;
		}
		public final void setXform(com.aspose.drawing.internal.emf.ExtendedMetrics value)
		{
			xform = value;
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
        protected final boolean sameAs(WorldTransformRecord other)
		{
			// BaseRecord's check runs first, then xform through ObjectUtils.equals.
			return super.fieldsEqual(other) &&
				ObjectUtils.equals(this.xform,other.xform);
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
			// The exact type match keeps subclasses unequal to a plain WorldTransformRecord and
			// makes the cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((WorldTransformRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// A null xform contributes 0, leaving base * 397.
			hash =  hash*397 ^ (this.xform != null ? this.xform.hashCode() : 0);
			return hash;
		}
	}
