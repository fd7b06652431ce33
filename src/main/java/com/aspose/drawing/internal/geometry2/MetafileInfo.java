package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.MetaHeader;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.uri.Base64Encoder;

/**
 * Metafile information.
 */
public class MetafileInfo implements MetaInfoProvider {
	/**
	 * State flags.
	 */
	private final boolean hasHeader;
	private final boolean isCompressed;
	private final boolean isUncompressed;
	private final boolean isTransparent;

	private final int format;
	private final int bitsPerPixel;
	private final float horizontalDpi;
	private final float verticalDpi;
	private final int widthPixels;
	private final int heightPixels;
	private final int xOffset;
	private final int yOffset;
	/**
	 * Overwritten unconditionally in the constructor, so this initial value never reaches
	 * getBounds.
	 */
	private Rectangle bounds = new Rectangle();

	/**
	 * Creates the information from the specified context.
	 * @param context - A metafile context.
	 */
	public MetafileInfo(Context context) {
		// The EMF+ header counts as present only when the comment after the EMF header holds it.
		// Every header-derived field below checks this first and never dereferences a missing one.
		this.hasHeader = context.getEmfPlusHeader() != null;
		// Without a header, the compressed and uncompressed flags are both false. They are
		// therefore not complements of each other.
		this.isCompressed = (this.hasHeader) && context.getEmfPlusHeader().isDualMode();
		this.isUncompressed = (this.hasHeader) && !context.getEmfPlusHeader().isDualMode();
		this.isTransparent = this.hasHeader && context.getEmfPlusHeader().isVideoDisplayEnabled();
		this.format = context.getRecordCount();
		// Zero when there is no header.
		this.bitsPerPixel = (this.hasHeader) ? (int) context.getEmfPlusHeader().getEmfPlusFlags() : 0;
		// Bounds and DPI come from the context itself, so they are set even when no header exists.
		this.bounds = context.getBounds();
		this.horizontalDpi = context.getHorizontalResolution();
		this.verticalDpi = context.getVerticalResolution();
		// The version and the size in bytes come from the EMF header, which every context has.
		this.widthPixels = Base64Encoder.toInt32(Long.valueOf(context.getHeader().getHeader().getVersion()));
		this.heightPixels = Base64Encoder.toInt32(Long.valueOf(context.getHeader().getHeader().getBytes()));
		// The logical resolutions fall back to zero without an EMF+ header. isEmfPlus tells that
		// apart from a real zero.
		this.xOffset = (this.hasHeader) ? context.getEmfPlusHeader().getLogicalDpiX() : 0;
		this.yOffset = (this.hasHeader) ? context.getEmfPlusHeader().getLogicalDpiY() : 0;
	}

	/**
	 * Gets the metafile type.
	 *
	 * @return The metafile type.
	 */
	@Override
	public final int getType() {
		return this.format;
	}

	/**
	 * Gets the EMF+ header flags.
	 *
	 * @return The EMF+ header flags.
	 */
	@Override
	public final int getEmfPlusFlags() {
		return this.bitsPerPixel;
	}

	/**
	 * Always throws.
	 *
	 * @exception ArgumentException - always.
	 */
	@Override
	public final MetaHeader getWmfHeader() {
		// Throws whether or not a header exists; header data is exposed only through the flattened
		// fields.
		throw new ArgumentException();
	}

	/**
	 * Returns the bounds of the metafile.
	 *
	 * @return A copy of the bounds.
	 */
	@Override
	public final Rectangle getBounds() {
		return this.bounds.Clone();
	}

	/**
	 * Gets the horizontal resolution.
	 *
	 * @return The horizontal resolution.
	 */
	@Override
	public final float getDpiX() {
		return this.horizontalDpi;
	}

	/**
	 * Gets the vertical resolution.
	 *
	 * @return The vertical resolution.
	 */
	@Override
	public final float getDpiY() {
		return this.verticalDpi;
	}

	/**
	 * Gets the version of the EMF header.
	 *
	 * @return The version.
	 */
	@Override
	public final int getVersion() {
		return this.widthPixels;
	}

	/**
	 * Gets the size of the metafile, in bytes.
	 *
	 * @return The size, in bytes.
	 */
	@Override
	public final int getMetafileSize() {
		return this.heightPixels;
	}

	/**
	 * Gets the horizontal logical resolution of the EMF+ header.
	 */
	@Override
	public final int getLogicalDpiX() {
		return this.xOffset;
	}

	/**
	 * Gets the vertical logical resolution of the EMF+ header.
	 */
	@Override
	public final int getLogicalDpiY() {
		return this.yOffset;
	}

	/**
	 * Gets whether the metafile is a WMF.
	 *
	 * @return Always false.
	 */
	@Override
	public final boolean isWmf() {
		return false;
	}

	/**
	 * Gets whether the EMF+ metafile was recorded for a video display.
	 *
	 * @return The display flag.
	 */
	@Override
	public final boolean isDisplay() {
		return this.isTransparent;
	}

	/**
	 * Gets whether the metafile is a placeable WMF.
	 *
	 * @return Always false.
	 */
	@Override
	public final boolean isWmfPlaceable() {
		return false;
	}

	/**
	 * Gets whether the metafile is EMF-based.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isEmfOrEmfPlus() {
		return true;
	}

	/**
	 * Gets whether the metafile is EMF-based.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isEnhanced() {
		return true;
	}

	/**
	 * Gets whether the metafile has an EMF+ header.
	 *
	 * @return True when an EMF+ header is present.
	 */
	@Override
	public final boolean isEmfPlus() {
		return this.hasHeader;
	}

	/**
	 * Gets whether the EMF+ metafile is dual.
	 *
	 * @return The dual flag.
	 */
	@Override
	public final boolean isEmfPlusDual() {
		return this.isCompressed;
	}

	/**
	 * Gets whether the EMF+ metafile holds EMF+ records only.
	 *
	 * @return The EMF+ only flag.
	 */
	@Override
	public final boolean isEmfPlusOnly() {
		return this.isUncompressed;
	}
}
