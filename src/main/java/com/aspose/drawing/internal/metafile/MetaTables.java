package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Holder for font, brush and pen arrays plus a byte buffer. It extends no record type, so equality
 * and hashing see only these four fields.
 */
public class MetaTables {
	
	private com.aspose.drawing.internal.emf.FontMetrics[] fonts;
	private com.aspose.drawing.internal.emf.LongRange[] brushes;
	private com.aspose.drawing.internal.emf.LongTriple[] pens;
	/**
	 * All four arrays are stored and returned by reference, not copied.
	 */
	private byte[] data;

	public final com.aspose.drawing.internal.emf.FontMetrics[] getFonts() {
		return this.fonts;
	}
	public final void setFonts(com.aspose.drawing.internal.emf.FontMetrics[] value) {
		this.fonts = value;
	}

	public final com.aspose.drawing.internal.emf.LongRange[] getBrushes() {
		return this.brushes;
	}
	public final void setBrushes(com.aspose.drawing.internal.emf.LongRange[] value) {
		this.brushes = value;
	}

	public final com.aspose.drawing.internal.emf.LongTriple[] getPens() {
		return this.pens;
	}
	public final void setPens(com.aspose.drawing.internal.emf.LongTriple[] value) {
		this.pens = value;
	}

	public final byte[] getData() {
		return this.data;
	}
	public final void setData(byte[] value) {
		this.data = value;
	}

	/**
	 * Each array is compared through a GraphicsUtils helper rather than with ==, and all four must
	 * match.
	 */
	protected final boolean sameAs(MetaTables other) {
		return com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(this.fonts,other.fonts) &&
			   com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(this.brushes,other.brushes) &&
			   com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(this.pens,other.pens) &&
			   com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(this.data,other.data);
	}

    /// <summary>
    /// Determines whether the specified <see cref="object" /> is equal to this instance.
    /// </summary>
    /// <param name="obj">The <see cref="object" /> to compare with this instance.</param>
    /// <returns>
    ///   <c>true</c> if the specified <see cref="object" /> is equal to this instance; otherwise, <c>false</c>.
    /// </returns>
    @Override
	public boolean equals(Object obj) {
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		// The exact type match keeps subclasses unequal to a plain MetaTables and makes the cast
		// below valid.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return this.sameAs((MetaTables)obj);
	}

    /// <summary>
    /// Returns a hash code for this instance.
    /// </summary>
    /// <returns>A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.</returns>
    @Override
	public int hashCode() {
		// The hash starts from fonts with no base hash, and each null array contributes 0.
		int hash = this.fonts != null ? java.util.Arrays.hashCode(this.fonts) : 0;
		hash = (hash * 397) ^ (this.brushes != null ? java.util.Arrays.hashCode(this.brushes) : 0);
		hash = (hash * 397) ^ (this.pens != null ? java.util.Arrays.hashCode(this.pens) : 0);
		hash = (hash * 397) ^ (this.data != null ? java.util.Arrays.hashCode(this.data) : 0);
		return hash;
	}
}
