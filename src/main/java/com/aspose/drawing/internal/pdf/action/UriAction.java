/*
 * Writes an /A action dictionary with /S /URI whose /URI text entry is the stored string; forUri
 * and parse create it for non-local links.
 */
package com.aspose.drawing.internal.pdf.action;

/**
 * 
 * Action that points to an URI
 * 
 */
public class UriAction extends Action {
	private final String uri;

	public UriAction(String uri) {
		this.uri = uri;
	}

	@Override

	public void write(com.aspose.drawing.internal.pdfwriter.PdfWriter pdfWriter) {
		pdfWriter.write("/A");
		pdfWriter.beginDictionary();
		pdfWriter.writeNameEntry("/Type", "/Action");
		pdfWriter.writeNameEntry("/S", "/URI");
		pdfWriter.writeTextEntry("/URI", this.uri, true);
		pdfWriter.endDictionary();
	}
}
