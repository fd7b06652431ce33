package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.uri.StreamSupplier;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Defines the image alpha mask.
/// </summary>
class SoftMaskImage extends ContentStream {
	private final Size size = new Size();
	private final StreamSupplier<Stream> streamSupplier;

	/// <summary>
	/// Creates a new SoftMaskImage instance.
	/// </summary>
	public SoftMaskImage(Size size, StreamSupplier<Stream> streamSupplier, PdfContext document) {
		super(document);

		size.CloneTo(this.size);
		this.streamSupplier = streamSupplier;
	}

	/**
	 * A mask of one gray byte per pixel, row by row.
	 */
	SoftMaskImage(PdfContext document, final byte[] alpha, int width, int height) {
		this(new Size(width, height), new StreamSupplier<Stream>() {
			@Override
			public void invoke(Stream stream) {
				stream.write(alpha, 0, alpha.length);
			}
		}, document);
	}

	/// <summary>
	/// Write the content stream.
	/// </summary>
	@Override
	public void write(PdfWriter2 writer) {
		this.streamSupplier.invoke(this.getContentBuffer());

		super.write(writer);
	}

	/// <summary>
	/// Write the image dictionary entries.
	/// </summary>
	@Override
	void writeExtraEntries(PdfWriter2 writer) {
		writer.writeEntry("/Type", "/XObject");
		writer.writeEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", this.size.getWidth());
		writer.writeIntEntry("/Height", this.size.getHeight());
		// One gray channel at 8 bits per pixel.
		writer.writeEntry("/ColorSpace", "/DeviceGray");
		writer.writeIntEntry("/BitsPerComponent", 8);
	}

	@Override
	StreamFilter createCompressionFilter() {
		// With option None or Lzw the mask is LZW-compressed, even for PDF/A. Other options fall
		// back to the base rules, which may return no filter.
		int filterType = this.context.getOptions().getTextCompression();

		switch (filterType) {
			case 0:
			case 2: {
				LzwFilter filter = new LzwFilter();
				filter.setBitsPerComponent(8);
				// One gray byte per pixel, so each row is width bytes. For example, width 100
				// gives 100-byte rows.
				filter.setColumns(this.size.getWidth());
				filter.setColors(1);
				filter.setEarlyChange(true);
				return filter;
			}
			default:
				return super.createCompressionFilter();
		}
	}
}
