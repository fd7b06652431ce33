package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
	 * Background mode record
	 */

	public class BackgroundModeRecord extends BaseRecord
	{
        /// <summary>
	/// Background mode
	/// </summary>
        private long backgroundMode;

        /// <summary>
	/// Initializes a new instance of the <see cref="BackgroundModeRecord"/> class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/> instance.</param>
        public BackgroundModeRecord(MetaRecord source)
		{
			// backgroundMode starts at 0 until it is set.
			super(source);
		}

        /// <summary>
	/// Gets or sets the background mode.
	/// </summary>
        public final long getBackgroundMode()
		{
			return backgroundMode;
		}
		/**
		 * Any long is accepted, and nothing here checks it against the BackgroundMode values.
		 */
		public final void setBackgroundMode(long value)
		{
			backgroundMode = value;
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
			// The number is passed with the BackgroundMode type to EnumExtensions rather than
			// printed as it is.
			return StringFormatter.format("{0}, BackgroundMode: {1}", new Object[]{super.toString(), EnumExtensions.toString(com.aspose.drawing.internal.gdi.BackgroundMode.class, getBackgroundMode())});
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
        protected final boolean sameAs(BackgroundModeRecord other)
		{
			// Compared as raw longs, not through the enum.
			return super.fieldsEqual(other) &&
				this.backgroundMode == other.backgroundMode;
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
			// The exact type match keeps subclasses unequal to a plain BackgroundModeRecord and
			// makes the cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((BackgroundModeRecord)obj);
		}

        /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
        /// <returns>A hash code for the current <see cref="object"/>.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// Only the low 32 bits are used. For example, base 1 and mode 2 give 397 ^ 2 = 399.
			hash =  hash*397 ^ (int)this.backgroundMode;
			return hash;
		}
	}
