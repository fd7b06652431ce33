package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
	 * Base class for a record which contains a color attribute
	 */
	public class ColorRecord extends BaseRecord
	{
        /// <summary>
	/// Color value
	/// </summary>
        private com.aspose.drawing.internal.bmp2.RgbQuad color;

        /// <summary>
	/// Initializes a new instance of the ColorRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public ColorRecord(MetaRecord source)
		{
			// color stays null until setColor is called.
			super(source);
		}

        /// <summary>
	/// Gets or sets the color.
	/// </summary>
        public final com.aspose.drawing.internal.bmp2.RgbQuad getColor()
		{
			// Returns the stored RgbQuad reference, not a copy.
			return color;
		}
		public final void setColor(com.aspose.drawing.internal.bmp2.RgbQuad value)
		{
			color = value;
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
			// getColor is final, so the printed color is always the stored field.
			return StringFormatter.format("{0}, Color: {1}", new Object[]{super.toString(), getColor()});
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
        protected final boolean sameAs(ColorRecord other)
		{
			// BaseRecord's check runs first, then the color through ObjectUtils.equals.
			return super.fieldsEqual(other) &&
				ObjectUtils.equals(this.color,other.color);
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
			// The exact type match keeps subclasses unequal to a plain ColorRecord and makes the
			// cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((ColorRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// A null color contributes 0, so with base 2 the result is 794.
			hash =  hash*397 ^ (this.color != null ? this.color.hashCode() : 0);
			return hash;
		}
}
