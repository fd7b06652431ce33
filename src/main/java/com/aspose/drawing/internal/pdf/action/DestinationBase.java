/*
 * Base for destinations: resolve fills dest from a lookup dictionary, and write emits the /Dest
 * entry only when that lookup succeeded, otherwise nothing.
 */
package com.aspose.drawing.internal.pdf.action;

/**
 * Base class for all destinations
 * 
 */
public abstract class DestinationBase extends Action {
	protected com.aspose.drawing.internal.pdfwriter.XyzDestination dest;

	public abstract void resolve(com.aspose.drawing.internal.enums2.IDictionary destinationsDict);

	@Override

	public void write(com.aspose.drawing.internal.pdfwriter.PdfWriter pdfWriter) {
		if (dest != null) {
			pdfWriter.write("/Dest");
			dest.writeDestination(pdfWriter);
		}
	}
}
