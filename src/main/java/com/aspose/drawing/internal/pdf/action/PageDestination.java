/*
 * Resolves a 1-based page number by using it, boxed as an Integer, as the key into the
 * destinations dictionary; a missing key leaves dest unset.
 */
package com.aspose.drawing.internal.pdf.action;

/**
 * 
 * Destination specification for a 1-based page number
 * 
 */
public class PageDestination extends DestinationBase {
	private final int pageIndex;

	public PageDestination(int index) {
		pageIndex = index;
	}

	@Override

	public void resolve(com.aspose.drawing.internal.enums2.IDictionary collection) {
		if (collection.containsKey(Integer.valueOf(pageIndex))) {
			dest = (com.aspose.drawing.internal.pdfwriter.XyzDestination) collection.get(Integer.valueOf(pageIndex));
		}
	}
}
