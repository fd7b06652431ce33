/*
 * Resolves a destination by name from a dictionary of destinations.
 */
package com.aspose.drawing.internal.pdf.action;

/**
 * 
 * Destination specification for a named destination
 * 
 */
public class NamedDestination extends DestinationBase {
	private final String name;

	public NamedDestination(String name) {
		this.name = name;
	}

	@Override

	public void resolve(com.aspose.drawing.internal.enums2.IDictionary collection) {
		// The bare name is tried before the '#'-prefixed one, so "intro" matches key "intro" or
		// "#intro"; with neither, dest keeps its earlier value and write may emit nothing.
		if (collection.containsKey(name)) {
			dest = (com.aspose.drawing.internal.pdfwriter.XyzDestination) collection.get(name);
		} else if (collection.containsKey(com.aspose.drawing.internal.uri.StringFormatter.concat(new Object[] { Character.valueOf('#'), name }))) {

			dest = (com.aspose.drawing.internal.pdfwriter.XyzDestination) collection.get(com.aspose.drawing.internal.uri.StringFormatter.concat(new Object[] { Character.valueOf('#'), this.name }));
		}
	}
}
