package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/*
 * Bitmap transfer record with source and destination rectangles and a source bitmap.
 */
public class BitBltRecord2 extends EmfRecordBase {
	
	/**
	 * Each field here also appears in sameAs, hashCode and toString. A field added to only some of
	 * them lets two equal records hash or print differently.
	 */
	private com.aspose.drawing.internal.bmp2.IntRectangle bounds;
	private int xDest;
	private int yDest;
	private int xSrc;
	private int ySrc;
	private int cxSrc;
	private int cySrc;
	/**
	 * Offsets and sizes are held as long. hashCode folds in only their low 32 bits, so
	 * 0x100000005L and 5L hash alike but still compare unequal.
	 */
	private long offBmiSrc;
	private long cbBmiSrc;
	private long offBitsSrc;
	private long cbBitsSrc;
	private long usageSrc;
	private long bitBltRasterOperation;
	private int cxDest;
	private int cyDest;
	private com.aspose.drawing.internal.bmp2.DibImage sourceBitmap;	
	
    /// <summary>
	/// Initializes a new instance of the <see cref="BitBltRecord2"/> class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/> instance.</param>
    public BitBltRecord2(MetaRecord source) {
		// Only the inherited state comes from source. Every field declared here stays 0 or null
		// until its setter is called.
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
	/// Gets or sets the offset from the start of the record
	/// to the source DIB bitmap information section.
	/// </summary>
    public final long getOffBmiSrc() {
		return this.offBmiSrc;
	}
	public final void setOffBmiSrc(long value) {
		this.offBmiSrc = value;
	}

    /// <summary>
	/// Gets or sets the size of the source DIB bitmap information section.
	/// </summary>
    public final long getCbBmiSrc() {
		return this.cbBmiSrc;
	}
	public final void setCbBmiSrc(long value) {
		this.cbBmiSrc = value;
	}

    /// <summary>
	/// Gets or sets the offset from the start of the record
	/// to the source bitmap bits.
	/// </summary>
    public final long getOffBitsSrc() {
		return this.offBitsSrc;
	}
	public final void setOffBitsSrc(long value) {
		this.offBitsSrc = value;
	}

    /// <summary>
	/// Gets or sets the size, in bytes, of the source bitmap bits.
	/// </summary>
    public final long getCbBitsSrc() {
		return this.cbBitsSrc;
	}
	public final void setCbBitsSrc(long value) {
		this.cbBitsSrc = value;
	}

    /// <summary>
	/// Gets or sets the color usage of the source bitmap.
	/// </summary>
    public final long getUsageSrc() {
		return this.usageSrc;
	}
	public final void setUsageSrc(long value) {
		this.usageSrc = value;
	}

    /// <summary>
	/// Gets or sets the raster operation to be performed.
	/// </summary>
    public final long getBitBltRasterOperation() {
		return this.bitBltRasterOperation;
	}
	public final void setBitBltRasterOperation(long value) {
		this.bitBltRasterOperation = value;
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
	/// Gets or sets the bitmap.
	/// </summary>
    public final com.aspose.drawing.internal.bmp2.DibImage getSourceBitmap() {
		return this.sourceBitmap;
	}
	public final void setSourceBitmap(com.aspose.drawing.internal.bmp2.DibImage value) {
		this.sourceBitmap = value;
	}

    /// <summary>
	/// Returns a <see cref="System.String"/> that represents this instance.
	/// </summary>
    /// <returns>
	/// A <see cref="System.String"/> that represents this instance.
	/// </returns>
    @Override
	public String toString() {
		// Placeholder numbers must follow the array order below, so inserting a field means
		// renumbering every later index. The usage and the raster operation are passed with their
		// enum types to EnumExtensions, while the other numbers are formatted as they are.
		return StringFormatter.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, XSrc: {4}, YSrc: {5}, CxSrc: {6}, CySrc: {7}, OffBmiSrc: {8}, CbBmiSrc: {9}, OffBitsSrc: {10}, CbBitsSrc: {11}, UsageSrc: {12}, BitBltRasterOperation: {13}, CxDest: {14}, CyDest: {15}, SourceBitmap: {16}",
			new Object[]{super.toString(),
			this.getBounds(),
			this.getXDest(),
			this.getYDest(),
			this.getXSrc(),
			this.getYSrc(),
			this.getCxSrc(),
			this.getCySrc(),
			this.getOffBmiSrc(),
			this.getCbBmiSrc(),
			this.getOffBitsSrc(),
			this.getCbBitsSrc(),
			EnumExtensions.toString(com.aspose.drawing.internal.gdi.DibColorUsage.class, this.getUsageSrc()),
			EnumExtensions.toString(com.aspose.drawing.internal.metafile4.RasterCodeEnum.class, this.getBitBltRasterOperation()),
			this.getCxDest(),
			this.getCyDest(),
			this.getSourceBitmap()});
	}

    /// <summary>
	/// Determines whether the specified <see cref="object" /> is equal to this instance.
	/// </summary>
    /// <param name="other">The <see cref="object" /> to compare with this instance.</param>
    /// <returns>
	///   <c>true</c> if the specified <see cref="object" /> is equal to this instance; otherwise, <c>false</c>.
	/// </returns>
    protected final boolean sameAs(BitBltRecord2 other) {
		// Reference fields go through ObjectUtils.equals and numbers through ==. Because && stops
		// at the first mismatch, a false from the inherited check skips all field comparisons.
		return super.fieldsEqual(other) &&
			ObjectUtils.equals(this.bounds,other.bounds) &&
			this.xDest == other.xDest &&
			this.yDest == other.yDest &&
			this.xSrc == other.xSrc &&
			this.ySrc == other.ySrc &&
			this.cxSrc == other.cxSrc &&
			this.cySrc == other.cySrc &&
			this.offBmiSrc == other.offBmiSrc &&
			this.cbBmiSrc == other.cbBmiSrc &&
			this.offBitsSrc == other.offBitsSrc &&
			this.cbBitsSrc == other.cbBitsSrc &&
			this.usageSrc == other.usageSrc &&
			this.bitBltRasterOperation == other.bitBltRasterOperation &&
			this.cxDest == other.cxDest &&
			this.cyDest == other.cyDest &&
			ObjectUtils.equals(this.sourceBitmap,other.sourceBitmap);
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
		// The runtime types must match exactly, so a subclass instance never equals a
		// BitBltRecord2 with identical fields. The check also guarantees that the cast below
		// succeeds.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return this.sameAs((BitBltRecord2)obj);
	}

    /// <summary>
	/// Returns a hash code for this instance.
	/// </summary>
    /// <returns>A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.</returns>
    @Override
	public int hashCode() {
		// Each step computes (hash * 397) ^ field, because * binds tighter than ^. Integer
		// overflow wraps silently.
		int hash = super.hashCode();
		hash =  hash*397 ^ (this.bounds != null ? this.bounds.hashCode() : 0);
		// If hash is 1 at this point and xDest is 5, the result is 397 ^ 5 = 392.
		hash =  hash*397 ^ this.xDest;
		hash =  hash*397 ^ this.yDest;
		hash =  hash*397 ^ this.xSrc;
		hash =  hash*397 ^ this.ySrc;
		hash =  hash*397 ^ this.cxSrc;
		hash =  hash*397 ^ this.cySrc;
		// The (int) cast keeps only the low 32 bits of each long field.
		hash =  hash*397 ^ (int)this.offBmiSrc;
		hash =  hash*397 ^ (int)this.cbBmiSrc;
		hash =  hash*397 ^ (int)this.offBitsSrc;
		hash =  hash*397 ^ (int)this.cbBitsSrc;
		hash =  hash*397 ^ (int)this.usageSrc;
		hash =  hash*397 ^ (int)this.bitBltRasterOperation;
		hash =  hash*397 ^ this.cxDest;
		hash =  hash*397 ^ this.cyDest;
		// Null reference fields contribute 0 instead of being dereferenced.
		hash =  hash*397 ^ (this.sourceBitmap != null ? this.sourceBitmap.hashCode() : 0);
		return hash;
	}
}
