package com.aspose.drawing.internal.pathmodel;

/**
 * Layout helper.
 */
public final class LayoutHelper {
	/**
	 * Prevents a default instance of the LayoutHelper class from being
	 * created.
	 */

	private LayoutHelper() {
	}

	/**
	 * Determines whether the formatted item has any content.
	 * 
	 * @param item
	 *            The formatted item.
	 * @return <c>true</c> if has content.
	 */
	public static boolean hasContent(FormattedItem item) {
		// Either check alone is enough; the character format is not examined when text content is
		// found.
		return hasTextContent(item) || hasCharacterFormat(item);
	}

	/**
	 * Determines whether the formatted item has text content.
	 * 
	 * @param item
	 *            The formatted item.
	 * @return <c>true</c> if has text content.
	 */
	public static boolean hasTextContent(FormattedItem item) {
		// A null or identity transform counts as no text content.
		return item.getMatrix() != null && !item.getMatrix().isIdentity();
	}

	/**
	 * Determines whether the formatted item has character format.
	 * 
	 * @param item
	 *            The formatted item.
	 * @return <c>true</c> if has character format.
	 */
	public static boolean hasCharacterFormat(FormattedItem item) {
		// A clip shape with no children counts as absent.
		return item.getCharFormat() != null && item.getCharFormat().getChildCount() != 0;
	}

	/**
	 * Determines whether the specified styled path has formatting.
	 * 
	 * @param path
	 *            The styled path.
	 * @return <c>true</c> if has formatting.
	 */
	public static boolean hasFormatting(StyledPath path) {
		// A null path throws NullPointerException. A brush or a pen alone counts as formatting.
		return path.getPen() != null || path.getBrush() != null;
	}
}
