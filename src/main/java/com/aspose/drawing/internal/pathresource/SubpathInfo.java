package com.aspose.drawing.internal.pathresource;

/**
 * A subpath: its knot records, its index, and reversed, locked and visible flags that are kept
 * together for serialization.
 */
public interface SubpathInfo
{
	/**
	 * Returns the knots of subpath.
	 */
	PathRecord[] getKnots();

	/**
	 * SubpathRecord treats a null value as an empty list.
	 */
	void setKnots(PathRecord[] value);

	/**
	 * Returns the index of the subpath.
	 *
	 * @return The index.
	 */
	int getIndex();

	void setIndex(int value);

	/**
	 * True if the order of the knots is reversed.
	 */
	boolean isReversed();

	void setReversed(boolean value);

	/**
	 * True if path subpath is locked.
	 */
	boolean isLocked();

	void setLocked(boolean value);

	/**
	 * True if path subpath is visible.
	 */
	boolean isVisible();

	void setVisible(boolean value);
}
