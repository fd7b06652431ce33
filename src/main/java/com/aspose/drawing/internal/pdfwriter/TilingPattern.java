/*
 * Builds a colored tiling pattern whose single cell shows either a brush image or an 8 by 8 hatch
 * bitmap. Both constructors pass the bytes through decodeStream and fix the cell size and step.
 * write draws those bytes over the cell rectangle into the pattern's own content before the
 * inherited write. writeDictionary adds the tiling entries, the cell's resources and the stream.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.HatchPatterns;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;

class TilingPattern extends CachedValue {
	/**
	 * In PDF, PaintType 1 marks a colored pattern and TilingType 3 requests constant spacing with
	 * faster tiling.
	 */
	private static final int PAINT_TYPE = 1;
	private static final int TILING_TYPE = 3;

	private final int width;
	private final int height;
	private final int xStep;
	private final int yStep;

	private byte[] content;
	private boolean isMask;
	private Matrix2 matrix;

	TilingPattern(PdfContext context, ImageBrush brush) {
		super(context);

		RasterImage image = new RasterImage(brush);

		try {
			// Raw format 4 keeps the brush's original bytes; any other format is saved in format 5
			// first.
			if (image.getRawFormat() == 4) {
				this.content = brush.getImageData();
			} else {
				MemoryStream stream = new MemoryStream();
				image.saveInFormat(stream, 5);
				this.content = ByteWriter.readAllBytes(stream);
			}

			this.content = decodeStream(this.content);

			this.width = image.getWidth();
			this.height = image.getHeight();
			this.isMask = true;
			this.matrix = brush.getSettings();

			// Mode 4 sets each step to twice the larger of page size and image size. For example,
			// a 612-wide page and a 100-wide image give an xStep of 1224. Other modes tile cells
			// edge to edge.
			if (brush.getMode() == 4) {
				PdfPage page = context.getDocument().getCurrentPage();
				this.xStep = TypeHelper.roundToInt(MathUtil.max(page.getWidth(), (float) this.width) * 2.0f);
				this.yStep = TypeHelper.roundToInt(MathUtil.max(page.getHeight(), (float) this.height) * 2.0f);
			}
			else {
				this.xStep = this.width;
				this.yStep = this.height;
			}
		}
		finally {
			// The image is released even when conversion throws.
			image.dispose();
		}
	}

	/**
	 * Hatch cells are 8 by 8 and touch each other. isMask stays false and matrix stays null, so
	 * getMatrix returns null for hatch patterns.
	 */
	TilingPattern(PdfContext context, HatchBrush2 brush) {
		super(context);
		this.content = decodeStream(HatchPatterns.getPattern(brush));
		this.width = 8;
        this.xStep = this.width;
        this.height = 8;
        this.yStep = this.height;
	}

	@Override
	void writeDictionary(PdfWriter2 writer) {
		super.writeDictionary(writer);

		writer.writeInteger("/PaintType", PAINT_TYPE);
		writer.writeInteger("/TilingType", TILING_TYPE);
		writer.writeRectangle("/BBox", new RectangleF(0, 0, this.width, this.height));
		writer.writeInteger("/XStep", this.xStep);
		writer.writeInteger("/YStep", this.yStep);

		writer.writeRaw("/Resources");
		writer.beginDictionary();
		resources.writeResources(writer);
		writer.endDictionary();

		writeStream(writer);
	}

	@Override
	public void write(PdfWriter2 writer) {
		// Draws the cell content over the full BBox rectangle, then lets the inherited write emit
		// the object.
		contentWriter.drawImage(
				this.content,
				null,
				new RectangleF(0.0f, 0.0f, this.width, this.height),
				null,
				this.isMask,
				null);

		super.write(writer);
	}

	@Override
	protected int getPatternType() {
		// PatternType 1 denotes a tiling pattern in PDF.
		return 1;
	}

	@Override
	protected Matrix2 getMatrix() {
		return this.matrix;
	}

	/**
	 * Re-encodes only when image conversion is enabled or no background color is set. Otherwise
	 * the input bytes are returned unchanged. Format 4 stays 4, and every other format becomes 5.
	 */
	private byte[] decodeStream(byte[] bytes) {
		if (getContext().getOptions().isImageConversionEnabled()
				|| getContext().getOptions().getBackgroundColor() == null) {
			RasterImage image = new RasterImage(bytes);
			try {
				image.replaceTransparentColor(getContext().getOptions().getBackgroundColor());

				MemoryStream stream = new MemoryStream();
				try {
					if (image.getRawFormat() == 4) {
						image.saveInFormat(stream, 4);
					} else {
						image.saveInFormat(stream, 5);
					}

					bytes = stream.toArray();
				} finally {
					stream.dispose();
				}
			} finally {
				image.dispose();
			}
		}
		return bytes;
	}
}
