package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

/*
 * Bitmap transfer record with a source transform, background color and source bitmap.
 */
public class StretchDibRecord extends EmfRecordBase {
	
	/**
	 * The field list must stay in step with sameAs and hashCode, or equal records may hash
	 * differently.
	 */
	private com.aspose.drawing.internal.bmp2.IntRectangle bounds;
	private int xDest;
	private int yDest;
	private int xSrc;
	private int ySrc;
	/**
	 * colorRef and brush share the RgbQuad type but are separate fields, and both take part in
	 * equality and hashing.
	 */
	private com.aspose.drawing.internal.bmp2.RgbQuad colorRef;
	private int cxSrc;
	private int cySrc;
	private com.aspose.drawing.internal.emf.FloatMatrix transform;
	private com.aspose.drawing.internal.bmp2.RgbQuad brush;
	/**
	 * Offsets and sizes are held as long, and hashCode keeps only their low 32 bits.
	 */
	private long offBmiSrc;
	private long cbBmiSrc;
	private long offBitsSrc;
	private long cbBitsSrc;
	private long usageSrc;
	private int cxDest;
	private int cyDest;
	private com.aspose.drawing.internal.bmp2.DibImage sourceBitmap;


    /// <summary>
    /// Initializes a new instance of the <see cref="StretchDibRecord"/> class.
    /// </summary>
    /// <param name="source">The source <see cref="MetaRecord"/> instance.</param>
    public StretchDibRecord(MetaRecord source) {
        // Inherited state comes from source. Every field here stays 0 or null until it is set.
        super(source);
    }

    /// <summary>
	/// Gets or sets the destination bounds.
	/// </summary>
	public final com.aspose.drawing.internal.bmp2.IntRectangle getBounds() {
		return this.bounds;
	}
	public final void setBounds(com.aspose.drawing.internal.bmp2.IntRectangle value) {
		this.bounds = value;
	}

    /// <summary>
	/// Gets or sets the X-coordinate of the upper-left corner
	/// of the destination rectangle.
	/// </summary>
	public final int getXDest() {
		return this.xDest;
	}
	public final void setXDest(int value) {
		this.xDest = value;
	}

    /// <summary>
	/// Gets or sets the Y-coordinate of the upper-left corner
	/// of the destination rectangle.
	/// </summary>
	public final int getYDest() {
		return this.yDest;
	}
	public final void setYDest(int value) {
		this.yDest = value;
	}

    /// <summary>
	/// Gets or sets the X-coordinate of the upper-left corner
	/// of the source rectangle.
	/// </summary>
	public final int getXSrc() {
		return this.xSrc;
	}
	public final void setXSrc(int value) {
		this.xSrc = value;
	}

    /// <summary>
	/// Gets or sets the Y-coordinate of the upper-left corner
	/// of the source rectangle.
	/// </summary>
	public final int getYSrc() {
		return this.ySrc;
	}
	public final void setYSrc(int value) {
		this.ySrc = value;
	}

    /// <summary>
	/// Gets or sets the background color of the source bitmap.
	/// </summary>
	public final com.aspose.drawing.internal.bmp2.RgbQuad getColorRef() {
		return this.colorRef;
	}
	public final void setColorRef(com.aspose.drawing.internal.bmp2.RgbQuad value) {
		this.colorRef = value;
	}

    /// <summary>
	/// Gets or sets the width of the source rectangle.
	/// </summary>
	public final int getCxSrc() {
		return this.cxSrc;
	}
	public final void setCxSrc(int value) {
		this.cxSrc = value;
	}

    /// <summary>
	/// Gets or sets the height of the source rectangle.
	/// </summary>
	public final int getCySrc() {
		return this.cySrc;
	}
	public final void setCySrc(int value) {
		this.cySrc = value;
	}

    /// <summary>
	/// Gets or sets the transform.
	/// </summary>
	public final com.aspose.drawing.internal.emf.FloatMatrix getTransform() {
		return this.transform;
	}
	public final void setTransform(com.aspose.drawing.internal.emf.FloatMatrix value) {
		this.transform = value;
	}

    /// <summary>
	/// Gets or sets the brush.
	/// </summary>
	public final com.aspose.drawing.internal.bmp2.RgbQuad getBrush() {
		return this.brush;
	}
	public final void setBrush(com.aspose.drawing.internal.bmp2.RgbQuad value) {
		this.brush = value;
	}

    /// <summary>
	/// Gets or sets the offset from the start of the <see cref="StretchDibRecord"/> object to the source DIB bitmap information.
	/// </summary>
	public final long getOffBmiSrc() {
		return this.offBmiSrc;
	}
	public final void setOffBmiSrc(long value) {
		this.offBmiSrc = value;
	}

    /// <summary>
	/// Gets or sets the size of the source DIB bitmap information.
	/// </summary>
	public final long getCbBmiSrc() {
		return this.cbBmiSrc;
	}
	public final void setCbBmiSrc(long value) {
		this.cbBmiSrc = value;
	}

    /// <summary>
	/// Gets or sets the offset from the start of the <see cref="StretchDibRecord"/> object to the source bitmap.
	/// </summary>
	public final long getOffBitsSrc() {
		return this.offBitsSrc;
	}
	public final void setOffBitsSrc(long value) {
		this.offBitsSrc = value;
	}

    /// <summary>
	/// Gets or sets the size, in bytes, of the source bitmap.
	/// </summary>
	public final long getCbBitsSrc() {
		return this.cbBitsSrc;
	}
	public final void setCbBitsSrc(long value) {
		this.cbBitsSrc = value;
	}

    /// <summary>
	/// Gets or sets the usage.
	/// </summary>
	public final long getUsageSrc() {
		return this.usageSrc;
	}
	public final void setUsageSrc(long value) {
		this.usageSrc = value;
	}

    /// <summary>
	/// Gets or sets the width of the destination rectangle.
	/// </summary>
	public final int getCxDest() {
		return this.cxDest;
	}
	public final void setCxDest(int value) {
		this.cxDest = value;
	}

    /// <summary>
	/// Gets or sets the height of the destination rectangle.
	/// </summary>
	public final int getCyDest() {
		return this.cyDest;
	}
	public final void setCyDest(int value) {
		this.cyDest = value;
	}

    /// <summary>
	/// Gets or sets the source bitmap.
	/// </summary>
	public final com.aspose.drawing.internal.bmp2.DibImage getSourceBitmap() {
		return this.sourceBitmap;
	}
	public final void setSourceBitmap(com.aspose.drawing.internal.bmp2.DibImage value) {
		this.sourceBitmap = value;
	}

    /// <summary>
	/// Determines whether the specified <see cref="object"/> is equal to the current <see cref="object"/>.
	/// </summary>
	/// <param name="other">The object to compare with the current object.</param>
	/// <returns><c>true</c> if the specified <see cref="object"/> is equal to the current <see cref="object"/>; otherwise, <c>false</c>.</returns>
	protected final boolean sameAs(StretchDibRecord other) {
		// Reference fields are compared through ObjectUtils.equals and numbers with ==. Evaluation
		// stops at the first mismatch, starting with the inherited check.
		return super.fieldsEqual(other) &&
			ObjectUtils.equals(this.bounds,other.bounds) &&
			this.xDest == other.xDest &&
			this.yDest == other.yDest &&
			this.xSrc == other.xSrc &&
			this.ySrc == other.ySrc &&
			ObjectUtils.equals(this.colorRef,other.colorRef) &&
			this.cxSrc == other.cxSrc &&
			this.cySrc == other.cySrc &&
			ObjectUtils.equals(this.transform,other.transform) &&
			ObjectUtils.equals(this.brush,other.brush) &&
			this.offBmiSrc == other.offBmiSrc &&
			this.cbBmiSrc == other.cbBmiSrc &&
			this.offBitsSrc == other.offBitsSrc &&
			this.cbBitsSrc == other.cbBitsSrc &&
			this.usageSrc == other.usageSrc &&
			this.cxDest == other.cxDest &&
			this.cyDest == other.cyDest &&
			ObjectUtils.equals(this.sourceBitmap,other.sourceBitmap);
	}

    /// <summary>
	/// Determines whether the specified <see cref="object"/> is equal to the current <see cref="object"/>.
	/// </summary>
	/// <param name="obj">The object to compare with the current object.</param>
	/// <returns><c>true</c> if the specified <see cref="object"/> is equal to the current <see cref="object"/>; otherwise, <c>false</c>.</returns>
    @Override
	public boolean equals(Object obj) {
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		// The runtime types must match exactly, so a subclass instance never equals a plain
		// StretchDibRecord, and the cast below is then valid.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return this.sameAs((StretchDibRecord)obj);
	}

    /// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
	/// <returns>A hash code for the current <see cref="object"/>.</returns>
    @Override
	public int hashCode() {
		// Each step computes (hash * 397) ^ field, with * applied before ^. Integer overflow wraps
		// silently.
		int hash = super.hashCode();
		hash =  hash*397 ^ (this.bounds != null ? this.bounds.hashCode() : 0);
		// With hash 1 and xDest 5, this gives 397 ^ 5 = 392.
		hash =  hash*397 ^ this.xDest;
		hash =  hash*397 ^ this.yDest;
		hash =  hash*397 ^ this.xSrc;
		hash =  hash*397 ^ this.ySrc;
		hash =  hash*397 ^ (this.colorRef != null ? this.colorRef.hashCode() : 0);
		hash =  hash*397 ^ this.cxSrc;
		hash =  hash*397 ^ this.cySrc;
		hash =  hash*397 ^ (this.transform != null ? this.transform.hashCode() : 0);
		hash =  hash*397 ^ (this.brush != null ? this.brush.hashCode() : 0);
		// (int) keeps the low 32 bits, so 0x100000005L contributes the same as 5L.
		hash =  hash*397 ^ (int)this.offBmiSrc;
		hash =  hash*397 ^ (int)this.cbBmiSrc;
		hash =  hash*397 ^ (int)this.offBitsSrc;
		hash =  hash*397 ^ (int)this.cbBitsSrc;
		hash =  hash*397 ^ (int)this.usageSrc;
		hash =  hash*397 ^ this.cxDest;
		hash =  hash*397 ^ this.cyDest;
		// Null bounds, colorRef, transform, brush or sourceBitmap each contribute 0 rather than
		// being dereferenced.
		hash =  hash*397 ^ (this.sourceBitmap != null ? this.sourceBitmap.hashCode() : 0);
		return hash;
	}
}
