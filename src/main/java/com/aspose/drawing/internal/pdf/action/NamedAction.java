/*
 * Writes an /A dictionary of type /Action with /S /Named, telling the viewer to run the command
 * stored in name; the factories give the five commands Action.parse uses.
 */
package com.aspose.drawing.internal.pdf.action;

class NamedAction extends Action {
	private final String name;

	public NamedAction(String name) {
		this.name = name;
	}

	public static NamedAction nextPage() {
		return new NamedAction("NextPage");
	}

	public static NamedAction prevPage() {
		return new NamedAction("PrevPage");
	}

	public static NamedAction firstPage() {
		return new NamedAction("FirstPage");
	}

	public static NamedAction lastPage() {
		return new NamedAction("LastPage");
	}

	public static NamedAction goBack() {
		return new NamedAction("GoBack");
	}

	@Override

	public void write(com.aspose.drawing.internal.pdfwriter.PdfWriter pdfWriter) {
		pdfWriter.write("/A");
		pdfWriter.beginDictionary();
		pdfWriter.writeNameEntry("/Type", "/Action");
		pdfWriter.writeNameEntry("/S", "/Named");
		// The name is stored without its slash, so "NextPage" is written as /NextPage.
		pdfWriter.writeNameEntry("/N", com.aspose.drawing.internal.uri.StringFormatter.concat(new String[] { "/", this.name }));
		pdfWriter.endDictionary();
	}
}
