/*
 * Bundles a large set of drawing-state values on top of EmfRecordBase's fields: a region, mode and
 * quality settings, a PackedKey, a FloatMatrix, an RgbQuad, origin and extent pairs, spacing,
 * alignment, tile mode, four insets, padding and two DibImage values. A record is created by
 * wrapping an existing one and is then filled field by field through the setters, with no
 * validation or cross-field checks. sameAs and hashCode walk the same 24 fields in the same order.
 * A field added to one must therefore be added to the other, or equal records may stop hashing
 * alike.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class GraphicsStateRecord extends EmfRecordBase
{

	/**
	 * Every reference field below starts null and every numeric field starts at 0, since the
	 * constructor only wraps.
	 */
	private IntRectangle region;

	private int mode;

	private int quality;

	private int flags;

	private int style;

	/**
	 * A PackedKey whose low word and two upper bytes are decoded whenever its raw value is set.
	 */
	private PackedKey key;

	private int weight;

	private int count;

	private FloatMatrix font;

	private RgbQuad shape;

	/**
	 * The origin, extent, spacing, inset and padding values are longs, and the hash keeps only
	 * their low 32 bits.
	 */
	private long originX;

	private long originY;

	private long extentX;

	private long extentY;

	private long spacing;

	private int alignment;

	private int tileMode;

	private long insetLeft;

	private long insetRight;

	private long insetTop;

	private long insetBottom;

	private long padding;

	private DibImage brush;

	private DibImage outlineBrush;

	public GraphicsStateRecord(MetaRecord wrappedRecord)
	{
		// Only wraps; every field below must be set through its setter after construction.
		super(wrappedRecord);
	}

	public final IntRectangle getRegion()
	{
		return this.region;
	}

	public final void setRegion(IntRectangle value)
	{
		this.region = value;
	}

	public final int getMode()
	{
		return this.mode;
	}

	public final void setMode(int value)
	{
		// Stored as given with no range check; the other setters behave the same way.
		this.mode = value;
	}

	public final int getFlags()
	{
		return this.flags;
	}

	public final void setFlags(int value)
	{
		this.flags = value;
	}

	public final int getQuality()
	{
		return this.quality;
	}

	public final void setQuality(int value)
	{
		this.quality = value;
	}

	public final int getStyle()
	{
		return this.style;
	}

	public final void setStyle(int value)
	{
		this.style = value;
	}

	public final PackedKey getKey()
	{
		return this.key;
	}

	public final void setKey(PackedKey value)
	{
		// Keeps the caller's PackedKey reference, so a later setRaw call on that key changes what
		// this record compares and hashes.
		this.key = value;
	}

	public final int getWeight()
	{
		return this.weight;
	}

	public final void setWeight(int value)
	{
		this.weight = value;
	}

	public final int getCount()
	{
		return this.count;
	}

	public final void setCount(int value)
	{
		this.count = value;
	}

	public final FloatMatrix getFont()
	{
		return this.font;
	}

	public final void setFont(FloatMatrix value)
	{
		this.font = value;
	}

	public final RgbQuad getShape()
	{
		return this.shape;
	}

	public final void setShape(RgbQuad value)
	{
		this.shape = value;
	}

	public final long getOriginX()
	{
		return this.originX;
	}

	public final void setOriginX(long value)
	{
		this.originX = value;
	}

	public final long getOriginY()
	{
		return this.originY;
	}

	public final void setOriginY(long value)
	{
		this.originY = value;
	}

	public final long getExtentX()
	{
		return this.extentX;
	}

	public final void setExtentX(long value)
	{
		this.extentX = value;
	}

	public final long getExtentY()
	{
		return this.extentY;
	}

	public final void setExtentY(long value)
	{
		this.extentY = value;
	}

	public final long getSpacing()
	{
		return this.spacing;
	}

	public final void setSpacing(long value)
	{
		this.spacing = value;
	}

	public final int getAlignment()
	{
		return this.alignment;
	}

	public final void setAlignment(int value)
	{
		this.alignment = value;
	}

	public final int getTileMode()
	{
		return this.tileMode;
	}

	public final void setTileMode(int value)
	{
		this.tileMode = value;
	}

	public final long getInsetLeft()
	{
		return this.insetLeft;
	}

	public final void setInsetLeft(long value)
	{
		this.insetLeft = value;
	}

	public final long getInsetRight()
	{
		return this.insetRight;
	}

	public final void setInsetRight(long value)
	{
		this.insetRight = value;
	}

	public final long getInsetTop()
	{
		return this.insetTop;
	}

	public final void setInsetTop(long value)
	{
		this.insetTop = value;
	}

	public final long getInsetBottom()
	{
		return this.insetBottom;
	}

	public final void setInsetBottom(long value)
	{
		this.insetBottom = value;
	}

	public final long getPadding()
	{
		return this.padding;
	}

	public final void setPadding(long value)
	{
		this.padding = value;
	}

	public final DibImage getBrush()
	{
		return this.brush;
	}

	public final void setBrush(DibImage value)
	{
		// Keeps the caller's DibImage reference rather than a copy, as setOutlineBrush does.
		this.brush = value;
	}

	public final DibImage getOutlineBrush()
	{
		return this.outlineBrush;
	}

	public final void setOutlineBrush(DibImage value)
	{
		this.outlineBrush = value;
	}

	protected final boolean sameAs(GraphicsStateRecord otherGraphicsStateRecord)
	{
		// The && chain stops at the first field that differs, so later areEqual calls run only
		// when every earlier field matched.
		return super.fieldsEqual(otherGraphicsStateRecord) && ObjectUtils.areEqual(this.region, otherGraphicsStateRecord.region) && this.mode == otherGraphicsStateRecord.mode && this.quality == otherGraphicsStateRecord.quality && this.flags == otherGraphicsStateRecord.flags && this.style == otherGraphicsStateRecord.style && ObjectUtils.areEqual(this.key, otherGraphicsStateRecord.key) && this.weight == otherGraphicsStateRecord.weight && this.count == otherGraphicsStateRecord.count && ObjectUtils.areEqual(this.font, otherGraphicsStateRecord.font) && ObjectUtils.areEqual(this.shape, otherGraphicsStateRecord.shape) && this.originX == otherGraphicsStateRecord.originX && this.originY == otherGraphicsStateRecord.originY && this.extentX == otherGraphicsStateRecord.extentX && this.extentY == otherGraphicsStateRecord.extentY && this.spacing == otherGraphicsStateRecord.spacing && this.alignment == otherGraphicsStateRecord.alignment && this.tileMode == otherGraphicsStateRecord.tileMode && this.insetLeft == otherGraphicsStateRecord.insetLeft && this.insetRight == otherGraphicsStateRecord.insetRight && this.insetTop == otherGraphicsStateRecord.insetTop && this.insetBottom == otherGraphicsStateRecord.insetBottom && this.padding == otherGraphicsStateRecord.padding && ObjectUtils.areEqual(this.brush, otherGraphicsStateRecord.brush) && ObjectUtils.areEqual(this.outlineBrush, otherGraphicsStateRecord.outlineBrush);
	}

	@Override
	public boolean equals(Object obj)
	{
	    if (ObjectUtils.referenceEquals(null, obj))
	        return false;
	    if (ObjectUtils.referenceEquals(this, obj)) 
	        return true;
	    // Runs before the cast below, so the cast to GraphicsStateRecord is reached only when both
	    // objects report the same type.
	    if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))           // check for types
	        return false;
	    return sameAs((GraphicsStateRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Starts from the base record's hash, so EmfRecordBase's fields count as well.
		int hashCode = super.hashCode();
		// Worked step: with a base hash of 1 and a region hash of 5, this gives 1*397 ^ 5 = 392. A
		// null region contributes 0 instead.
		hashCode = (hashCode * 397) ^ ((this.region != null) ? this.region.hashCode() : 0);
		// Int fields are XORed in directly, with no null check needed.
		hashCode = (hashCode * 397) ^ (this.mode);
		hashCode = (hashCode * 397) ^ (this.quality);
		hashCode = (hashCode * 397) ^ (this.flags);
		hashCode = (hashCode * 397) ^ (this.style);
		hashCode = (hashCode * 397) ^ ((this.key != null) ? this.key.hashCode() : 0);
		hashCode = (hashCode * 397) ^ (this.weight);
		hashCode = (hashCode * 397) ^ (this.count);
		hashCode = (hashCode * 397) ^ ((this.font != null) ? this.font.hashCode() : 0);
		hashCode = (hashCode * 397) ^ ((this.shape != null) ? this.shape.hashCode() : 0);
		// A long of 4294967296 casts to 0, the same as a zero origin, yet the two records still
		// compare unequal in sameAs.
		hashCode = (hashCode * 397) ^ ((int)(this.originX));
		hashCode = (hashCode * 397) ^ ((int)(this.originY));
		hashCode = (hashCode * 397) ^ ((int)(this.extentX));
		hashCode = (hashCode * 397) ^ ((int)(this.extentY));
		hashCode = (hashCode * 397) ^ ((int)(this.spacing));
		hashCode = (hashCode * 397) ^ (this.alignment);
		hashCode = (hashCode * 397) ^ (this.tileMode);
		hashCode = (hashCode * 397) ^ ((int)(this.insetLeft));
		hashCode = (hashCode * 397) ^ ((int)(this.insetRight));
		hashCode = (hashCode * 397) ^ ((int)(this.insetTop));
		hashCode = (hashCode * 397) ^ ((int)(this.insetBottom));
		hashCode = (hashCode * 397) ^ ((int)(this.padding));
		hashCode = (hashCode * 397) ^ ((this.brush != null) ? this.brush.hashCode() : 0);
		// The running product wraps around on int overflow, so no step can throw.
		hashCode = (hashCode * 397) ^ ((this.outlineBrush != null) ? this.outlineBrush.hashCode() : 0);
		return hashCode;
	}
}
