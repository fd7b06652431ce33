/*
 * Holds a fixed snapshot of a MetafileImage as a MetaInfoProvider. The constructor reads counts,
 * resolutions and record info once into final fields and a freshly filled MetaHeader, and each
 * getter just returns one of them. The type predicates are constants that report only WMF, and the
 * image counts as placeable exactly when it has a file header.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.MetaHeader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.uri.Base64Encoder;

public class MetaHeaderInfo implements MetaInfoProvider {
	/**
	 * True when the image has a file header; isWmfPlaceable reports this value.
	 */
	private final boolean hasSource;
	/**
	 * Holds the image's record count, which getType returns.
	 */
	private final int dataOffset;
	private final int reserved;
	private final MetaHeader header;
	private final float scaleX;
	private final float scaleY;
	private final int format;
	private final int checksum;
	/**
	 * Both stay zero, so getLogicalDpiX and getLogicalDpiY always return 0.
	 */
	private final int extraCount;
	private final int extraSize;

	public MetaHeaderInfo(MetafileImage image) {
		this.hasSource = image.getFileHeader() != null;
		this.dataOffset = image.getRecordCount();
		this.reserved = 0;
		this.bounds = new Rectangle(image.getFrameCount(), image.getPageCount(), image.getWidth(), image.getHeight());
		this.scaleX = image.getHorizontalResolution();
		this.scaleY = image.getVerticalResolution();
		this.format = Base64Encoder
				.toUInt16(Integer.valueOf(image.getRecordInfo().getVersion()));
		// The header gives the size in 16-bit words: twice that is the size in bytes, of which only
		// the low 32 bits are kept.
		this.checksum = (int) Base64Encoder.toUInt32(Long.valueOf(
				(image.getRecordInfo().getSize() & 0xffffffffL)
						* (TypeHelper.toUInt32(2) & 0xffffffffL)
						& 0xffffffffL));
		this.extraCount = 0;
		this.extraSize = 0;

		// The header must be created before the calls below, because each of them reaches it
		// through getWmfHeader, which returns this field.
		this.header = new MetaHeader();
		this.getWmfHeader()
				.setHeaderSize(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getHeaderSize())));
		this.getWmfHeader().setSize((int)
				Base64Encoder.toUInt32(Long.valueOf(image.getRecordInfo().getSize())));
		this.getWmfHeader()
				.setType(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getType())));
		this.getWmfHeader()
				.setVersion(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getVersion())));
		this.getWmfHeader()
				.setMaxRecord(Base64Encoder
						.toInt32(Long.valueOf(image.getRecordInfo().getMaxRecord())));
		this.getWmfHeader()
				.setNoObjects(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getNumberOfObjects())));
	}

	@Override
	public final int getType() {
		return dataOffset;
	}

	@Override
	public final int getEmfPlusFlags() {
		return reserved;
	}

	@Override
	public final MetaHeader getWmfHeader() {
		return header;
	}

	private Rectangle bounds = new Rectangle();

	@Override
	public final Rectangle getBounds() {
		// Returns the result of Clone() rather than the stored field itself.
		return bounds.Clone();
	}

	@Override
	public final float getDpiX() {
		return scaleX;
	}

	@Override
	public final float getDpiY() {
		return scaleY;
	}

	@Override
	public final int getVersion() {
		return format;
	}

	@Override
	public final int getMetafileSize() {
		// Returns the record size times two, truncated to 32 bits, as computed in the constructor.
		return checksum;
	}

	@Override
	public final int getLogicalDpiX() {
		return extraCount;
	}

	@Override
	public final int getLogicalDpiY() {
		return extraSize;
	}

	/**
	 * isWmf is the only predicate fixed to true; every EMF-related one returns false.
	 */
	@Override
	public final boolean isEmfPlusDual() {
		return false;
	}

	@Override
	public final boolean isEmfPlusOnly() {
		return false;
	}

	@Override
	public final boolean isDisplay() {
		return false;
	}

	@Override
	public final boolean isEmfOrEmfPlus() {
		return false;
	}

	@Override
	public final boolean isEnhanced() {
		return false;
	}

	@Override
	public final boolean isEmfPlus() {
		return false;
	}

	@Override
	public final boolean isWmf() {
		return true;
	}

	@Override
	public final boolean isWmfPlaceable() {
		return hasSource;
	}
}
