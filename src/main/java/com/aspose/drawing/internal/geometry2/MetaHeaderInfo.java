package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.MetaHeader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.uri.Base64Encoder;

/**
 * Holds header values read once from a MetafileImage in the constructor. The scalar fields are
 * copies, so later changes to the image do not reach them.
 */
public class MetaHeaderInfo implements MetaInfoProvider {
	private final boolean hasSource;
	private final int dataOffset;
	private final int reserved;
	private final MetaHeader header;
	private final float scaleX;
	private final float scaleY;
	private final int format;
	private final int checksum;
	private final int extraCount;
	private final int extraSize;

	public MetaHeaderInfo(MetafileImage image) {
		this.hasSource = image.getFileHeader() != null;
		this.dataOffset = image.getRecordCount();
		this.reserved = 0;
		// The bounds field is declared further down with an initializer, but Java runs field
		// initializers before the constructor body, so this assignment wins.
		this.bounds = image.getBoundsRecord().toRectangle();
		this.scaleX = image.getHorizontalResolution();
		this.scaleY = image.getVerticalResolution();
		this.format = Base64Encoder
				.toUInt16(Integer.valueOf(image.getRecordInfo().getVersion()));
		// The size is taken as unsigned 32-bit and multiplied by the TypeHelper.toUInt32(7)
		// factor, and only the low 32 bits of the product are kept. For example, with a factor of
		// 7, a size of 0x40000000 gives 0x1C0000000, which is stored as 0xC0000000.
		this.checksum = (int) Base64Encoder.toUInt32(Long.valueOf(
				(image.getRecordInfo().getSize() & 0xffffffffL)
						* (TypeHelper.toUInt32(7) & 0xffffffffL)
						& 0xffffffffL));
		this.extraCount = 0;
		this.extraSize = 0;

		// The header must exist before the getHeader() calls below, which fill this same instance.
		// Callers receive that instance, not a copy.
		this.header = new MetaHeader();
		this.getHeader()
				.setHeaderSize(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getHeaderSize())));
		this.getHeader().setSize(
				Base64Encoder.toUInt32(Long.valueOf(image.getRecordInfo().getSize())));
		this.getHeader()
				.setType(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getType())));
		this.getHeader()
				.setVersion(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getVersion())));
		this.getHeader()
				.setMaxRecord(Base64Encoder
						.toInt32(Long.valueOf(image.getRecordInfo().getMaxRecord())));
		this.getHeader()
				.setNoObjects(Base64Encoder
						.toInt16(Integer.valueOf(image.getRecordInfo().getNumberOfObjects())));
	}

	@Override
	public final int getDataOffset() {
		return dataOffset;
	}

	@Override
	public final int getReserved() {
		return reserved;
	}

	@Override
	public final MetaHeader getHeader() {
		return header;
	}

	private Rectangle bounds = new Rectangle();

	@Override
	public final Rectangle getBounds() {
		return bounds.Clone();
	}

	@Override
	public final float getScaleX() {
		return scaleX;
	}

	@Override
	public final float getScaleY() {
		return scaleY;
	}

	@Override
	public final int getFormat() {
		return format;
	}

	@Override
	public final int getChecksum() {
		return checksum;
	}

	@Override
	public final int getExtraCount() {
		return extraCount;
	}

	@Override
	public final int getExtraSize() {
		return extraSize;
	}

	/**
	 * These flags are fixed for every instance. Only isSourceAttached depends on the image.
	 */
	@Override
	public final boolean isCompressed() {
		return false;
	}

	@Override
	public final boolean isIndexed() {
		return false;
	}

	@Override
	public final boolean isTransparent() {
		return false;
	}

	@Override
	public final boolean isPlanar() {
		return false;
	}

	@Override
	public final boolean isTiled() {
		return false;
	}

	@Override
	public final boolean isTruncated() {
		return false;
	}

	@Override
	public final boolean isSeekable() {
		return true;
	}

	@Override
	public final boolean isSourceAttached() {
		return hasSource;
	}
}
