/*
 * Describes an RGB image stream whose pixel data is pulled from a supplier at write time. It is
 * optionally followed by a grayscale soft mask object, which the image dictionary references
 * through /SMask.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.uri.StreamSupplier;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Defines an image XObject.
/// </summary>
class ImageXObject extends PostScriptFunction {
	private final Size size = new Size();
	private final StreamSupplier<Stream> streamSupplier;
	private final SoftMaskImage softMask;

	/// <summary>
	/// Creates a new ImageXObject instance.
	/// </summary>
	ImageXObject(Size size, StreamSupplier<Stream> streamSupplier,
		StreamSupplier<Stream> alphaMaskSupplier, PdfContext document) {
		super(document);

		size.CloneTo(this.size);
		this.streamSupplier = streamSupplier;
		// PDF/A output never gets a soft mask, even when an alpha supplier is given.
		boolean allowSoftMask = !document.isPdfA();

		if (alphaMaskSupplier == null || !allowSoftMask)
			softMask = null;
		else
			this.softMask = new SoftMaskImage(size, alphaMaskSupplier, document);
	}

	/// <summary>
	/// Write the content stream.
	/// </summary>
	@Override
	public void write(PdfWriter2 writer) {
		// The supplier fills the content buffer only now, so its data is not read until the image
		// is written.
		this.streamSupplier.invoke(this.getContentBuffer());

		super.write(writer);

		if (this.softMask != null) {
			this.softMask.write(writer);
		}
	}

	@Override
	StreamFilter createCompressionFilter() {
		// Always DCT, so neither the compression option, PDF/A nor the 200-byte threshold of the
		// base class applies here.
		return new DctFilter();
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
		writer.writeEntry("/ColorSpace", StringFormatter.format("/{0}", new Object[]{ColorSpace.getDeviceRgb().getName()}));
		writer.writeIntEntry("/BitsPerComponent", 8);

		if (this.softMask != null) {
			writer.writeEntry("/SMask", this.softMask.getReference());
		}
	}
}
