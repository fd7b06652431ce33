package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.util2.NumberFormatter;

/// <summary>
/// Defines a stream length object for content streams.
/// </summary>
public class StreamLength extends PdfObject {
	/// <summary>
	/// Get or set the length value for the object.
	/// </summary>
	private int length;

	/// <summary>
	/// Create a new StreamLength instance.
	/// </summary>
	StreamLength(PdfContext document) {
		super(document);
	}

	int getLength() {
		return this.length;
	}

	void setLength(int value) {
		this.length = value;
	}

	@Override
	public void write(PdfWriter2 writer) {
		// The object body is a bare integer. setLength must run first, otherwise 0 is written.
		writer.beginObject(this);
		writer.write(NumberFormatter.format(length));
		writer.endObject();
	}
}
