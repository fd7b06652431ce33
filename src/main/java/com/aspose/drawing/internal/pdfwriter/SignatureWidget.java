/*
 * Writes a signature form field as a widget annotation on a page, then writes the signature
 * dictionary it points to as a separate object right after it.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

/// <summary>
/// Defines an empty signature field.
/// </summary>
class SignatureWidget extends PdfObject implements Visitor {
	private final SignatureDictionary signature;
	private final RectangleFloat bounds = RectangleFloat.empty();
	private final PdfPage page;

	SignatureWidget(PdfContext document, RectangleFloat bounds, PdfPage page) {
		super(document);

		bounds.copyTo(this.bounds);
		this.signature = new SignatureDictionary(document);
		this.page = page;
	}

	SignatureDictionary getSignature() {
		return this.signature;
	}

	/**
	 * The options and context dictionaries are not used; visiting just writes the widget.
	 */
	@Override
	public void visit(PdfWriter2 writer, IDictionary options, IDictionary cxt) {
		write(writer);
	}

	@Override
	public void write(PdfWriter2 writer) {
		writer.setEncryptor(this.getEncryptionContext());
		writer.beginObject(this);

		writer.beginDictionary();

		writer.writeEntry("/Type", "/Annot");
		writer.writeEntry("/Subtype", "/Widget");
		writer.writeEntry("/FT", "/Sig");
		writer.writeEntry("/DR", "<<>>");
		writer.writeIntEntry("/F", 132); // Print and Locked annotation flags
		writer.writeRectEntry("/Rect", RectangleConverter.toRectangleF(this.bounds));

		// /V and /P are references, so the signature dictionary and the page must be written as
		// objects too; the signature is written below, once this object has ended.
		writer.writeEntry("/V", this.signature.getReference());
		writer.writeEntry("/P", this.page.getReference());
		writer.writeTextEntry("/T", "ExampleDigitalSignature", true);

		writer.endDictionary();

		writer.endObject();

		this.signature.write(writer);
	}
}
