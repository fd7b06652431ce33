/*
 * Base for link targets that write themselves via a PdfWriter; parse maps a hyperlink to a URI
 * action, a named or page destination, or a viewer command.
 */
package com.aspose.drawing.internal.pdf.action;

public abstract class Action {
	public abstract void write(com.aspose.drawing.internal.pdfwriter.PdfWriter writer);

	public static Action forUri(String uri) {
		return new UriAction(uri);
	}

	public static Action parse(com.aspose.drawing.internal.pathmodel.Hyperlink hyperlink) {
		if (hyperlink.getMode() == 0) {
			if (!hyperlink.isLocal()) {
				return new UriAction(hyperlink.getTarget());
			} else {
				return new NamedDestination(hyperlink.getTarget());
			}
		}

		// Modes other than 0 pick by mask; 4 and 6 both mean last page, and an unknown mask
		// returns null.
		switch (hyperlink.getMask()) {
		case 0:
			return new NamedDestination(hyperlink.getTarget());
		case 1:
			return NamedAction.nextPage();
		case 2:
			return NamedAction.prevPage();
		case 3:
			return NamedAction.firstPage();
		case 4:
		case 6:
			return NamedAction.lastPage();
		case 5:
			return NamedAction.goBack();
		case 7:
			// Index 0 becomes page 1.
			return new PageDestination(hyperlink.getIndex() + 1);
		default:
			return null;
		}
	}
}
