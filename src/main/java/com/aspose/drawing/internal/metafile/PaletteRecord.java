package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/*
 * Record holding palette entries.
 */
public class PaletteRecord extends MetaRecord
	{
        /**
         * Counts and offsets are held as long, and hashCode folds in only their low 32 bits.
         */
        private long numEntries;
		private long offPalEntries;
		/**
		 * Stored by reference, and getPaletteBuffer returns the same array.
		 */
		private byte[] paletteBuffer;
		private long sizeLast;

        /// <summary>
	/// Initializes a new instance of the PaletteRecord class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public PaletteRecord(MetaRecord source)
		{
			// Fields stay 0 or null until set. numEntries is set separately and is never derived
			// from the buffer length.
			super(source);
		}

        /// <summary>
	/// Gets or sets the NPalEntries property value.
	/// </summary>
        public final long getNumEntries()
		{
			return numEntries;
		}
		public final void setNumEntries(long value)
		{
			numEntries = value;
		}

        /// <summary>
	/// Gets or sets the OffPalEntries property value.
	/// </summary>
        public final long getOffPalEntries()
		{
			return offPalEntries;
		}
		public final void setOffPalEntries(long value)
		{
			offPalEntries = value;
		}

        /// <summary>
	/// Gets or sets the palette buffer.
	/// </summary>
        public final byte[] getPaletteBuffer()
		{
			return paletteBuffer;
		}
		public final void setPaletteBuffer(byte[] value)
		{
			paletteBuffer = value;
		}

        /// <summary>
	/// Gets or sets the SizeLast property value.
	/// </summary>
        public final long getSizeLast()
		{
			return sizeLast;
		}
		public final void setSizeLast(long value)
		{
			sizeLast = value;
		}

        /// <summary>
	/// Returns a <see cref="String"/> that represents this instance.
	/// </summary>
	@Override
		public String toString()
		{
			// Placeholder numbers follow the array order, and the buffer is passed to the
			// formatter as the array object.
			return StringFormatter.format("{0}, NPalEntries: {1}, OffPalEntries: {2}, PaletteBuffer: {3}, SizeLast: {4}",
				new Object[]{super.toString(),
				this.getNumEntries(),
				this.getOffPalEntries(),
				this.getPaletteBuffer(),
				this.getSizeLast()});
		}

        /// <summary>
	/// Determines whether the specified <see cref="object" /> is equal to this instance.
	/// </summary>
	/// <param name="other">The <see cref="object" /> to compare with this instance.</param>
    /// <returns>
	///   <c>true</c> if the specified <see cref="object" /> is equal to this instance; otherwise, <c>false</c>.
	/// </returns>
        protected final boolean sameAs(PaletteRecord other)
		{
			// Numbers are compared with == and the buffer through equalsBytes. These four checks
			// and the inherited fieldsEqual must all hold.
			return super.fieldsEqual(other) &&
				this.numEntries == other.numEntries &&
				this.offPalEntries == other.offPalEntries &&
				com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(this.paletteBuffer,other.paletteBuffer) &&
				this.sizeLast == other.sizeLast;
		}

        /// <summary>
	/// Determines whether the specified <see cref="object" /> is equal to this instance.
	/// </summary>
	/// <param name="obj">The <see cref="object" /> to compare with this instance.</param>
    /// <returns>
	///   <c>true</c> if the specified <see cref="object" /> is equal to this instance; otherwise, <c>false</c>.
	/// </returns>
        @Override
		public boolean equals(Object obj)
		{
			if (ObjectUtils.referenceEquals(null, obj)) return false;
			if (ObjectUtils.referenceEquals(this, obj)) return true;
			// The exact type match keeps subclasses unequal to a plain PaletteRecord and makes the
			// cast valid.
			if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
			return sameAs((PaletteRecord)obj);
		}

        /// <summary>
	/// Returns a hash code for this instance.
	/// </summary>
    /// <returns>A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.</returns>
        @Override
		public int hashCode()
		{
			int hash = super.hashCode();
			// (int) keeps the low 32 bits, so 0x100000010L adds the same as 16L.
			hash =  hash*397 ^ (int)this.numEntries;
			hash =  hash*397 ^ (int)this.offPalEntries;
			// A null buffer contributes 0.
			hash =  hash*397 ^ (this.paletteBuffer != null ? java.util.Arrays.hashCode(this.paletteBuffer) : 0);
			hash =  hash*397 ^ (int)this.sizeLast;
			return hash;
		}
	}
