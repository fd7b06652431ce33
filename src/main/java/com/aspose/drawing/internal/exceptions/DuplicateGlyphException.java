package com.aspose.drawing.internal.exceptions;

import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Reports a glyph identifier added twice to a list. The message is built from both the identifier
 * and the list name.
 */
public class DuplicateGlyphException extends DrawingException {
	/**
	 * Create a new instance of the DuplicateGlyphException class.
	 *
	 * @param glyphID  Captured glyph identifier.
	 * @param listName Captured name of the glyph list.
	 */
	public DuplicateGlyphException(GlyphKey glyphID, String listName) {
		super(getMessage(glyphID, listName));
	}

	/**
	 * Create a new instance of the DuplicateGlyphException class with an inner
	 * exception.
	 *
	 * @param glyphId        Captured glyph identifier.
	 * @param listName       Captured name of the glyph list.
	 * @param innerException The inner exception.
	 */
	public DuplicateGlyphException(GlyphKey glyphId, String listName, RuntimeException innerException) {
		super(getMessage(glyphId, listName), innerException);
	}

	/**
	 * This must be static because it runs inside the super(...) argument, before the instance
	 * exists. A null glyphId throws NullPointerException here.
	 */
	private static String getMessage(GlyphKey glyphId, String listName) {
		return StringFormatter.format("Glyph with ID = {0} already exists in {1} list",
				new Object[] { glyphId.toString(), listName });
	}
}
