package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.MetaHeader;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.metafile.Context;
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
		// The header counts as present only if both the source and its header are non-null. Every
		// header-derived field below checks this first and never dereferences a missing header.
		this.hasHeader = context.getHeaderSource() != null && context.getHeaderSource().getHeader() != null;
		// Without a header, the compressed and uncompressed flags are both false. They are
		// therefore not complements of each other.
		this.isCompressed = (this.hasHeader) && context.getHeaderSource().getHeader().isCompressed();
		this.isUncompressed = (this.hasHeader) && !context.getHeaderSource().getHeader().isCompressed();
		this.isTransparent = this.hasHeader && context.getHeaderSource().getHeader().isTransparent();
		this.format = context.getFormat();
		// Zero when there is no header.
		this.bitsPerPixel = (this.hasHeader) ? context.getHeaderSource().getHeader().getBitsPerPixel() : 0;
		// Bounds and DPI come from the context itself, so they are set even when no header exists.
		this.bounds = new Rectangle(context.getX(), context.getY(), context.getWidth(), context.getHeight());
		this.horizontalDpi = context.getHorizontalDpi();
		this.verticalDpi = context.getVerticalDpi();
		// Unlike the header fields, device info is not null-checked. The context must supply it,
		// with a size.
		this.widthPixels = Base64Encoder.toInt32(Long.valueOf(context.getDeviceInfo().getSize().getWidth()));
		this.heightPixels = Base64Encoder.toInt32(Long.valueOf(context.getDeviceInfo().getSize().getHeight()));
		// Offsets fall back to zero without a header. hasHeaderFlag tells that apart from a real
		// zero offset.
		this.xOffset = (this.hasHeader) ? context.getHeaderSource().getHeader().getXOffset() : 0;
		this.yOffset = (this.hasHeader) ? context.getHeaderSource().getHeader().getYOffset() : 0;
	}

	/**
	 * Gets the format.
	 *
	 * @return The format.
	 */
	@Override
	public final int getFormat() {
		return this.format;
	}

	/**
	 * Gets the bits per pixel.
	 *
	 * @return The bits per pixel.
	 */
	@Override
	public final int getBitsPerPixel() {
		return this.bitsPerPixel;
	}

	/**
	 * Always throws.
	 *
	 * @exception ArgumentException - always.
	 */
	@Override
	public final MetaHeader getHeader() {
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
	public final float getHorizontalDpi() {
		return this.horizontalDpi;
	}

	/**
	 * Gets the vertical resolution.
	 *
	 * @return The vertical resolution.
	 */
	@Override
	public final float getVerticalDpi() {
		return this.verticalDpi;
	}

	/**
	 * Gets the width, in pixels.
	 *
	 * @return The width, in pixels.
	 */
	@Override
	public final int getWidthPixels() {
		return this.widthPixels;
	}

	/**
	 * Gets the height, in pixels.
	 *
	 * @return The height, in pixels.
	 */
	@Override
	public final int getHeightPixels() {
		return this.heightPixels;
	}

	/**
	 * Gets the x-offset
	 */
	@Override
	public final int getXOffset() {
		return this.xOffset;
	}

	/**
	 * Gets the y-offset
	 */
	@Override
	public final int getYOffset() {
		return this.yOffset;
	}

	/**
	 * Gets the state of the animated flag.
	 *
	 * @return Always false.
	 */
	@Override
	public final boolean isAnimated() {
		return false;
	}

	/**
	 * Gets the state of the transparent flag.
	 *
	 * @return The transparent flag.
	 */
	@Override
	public final boolean isTransparentMode() {
		return this.isTransparent;
	}

	/**
	 * Gets the state of the multi-frame flag.
	 *
	 * @return Always false.
	 */
	@Override
	public final boolean isMultiFrame() {
		return false;
	}

	/**
	 * Gets the state of the readable flag.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isReadable() {
		return true;
	}

	/**
	 * Gets the state of the supported flag.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isSupported() {
		return true;
	}

	/**
	 * Gets the state of the header flag.
	 *
	 * @return True when a header is present.
	 */
	@Override
	public final boolean hasHeaderFlag() {
		return this.hasHeader;
	}

	/**
	 * Gets the state of the compressed flag.
	 *
	 * @return The compressed flag.
	 */
	@Override
	public final boolean isCompressedFlag() {
		return this.isCompressed;
	}

	/**
	 * Gets the state of the uncompressed flag.
	 *
	 * @return The uncompressed flag.
	 */
	@Override
	public final boolean isUncompressedFlag() {
		return this.isUncompressed;
	}
}
