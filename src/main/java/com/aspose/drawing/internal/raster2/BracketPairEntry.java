package com.aspose.drawing.internal.raster2;

/**
 * One entry of the BracketPairs table: a bracket code point, the code point of its partner and
 * its side (0 opening, 1 closing).
 */
public final class BracketPairEntry {
	private final int codePoint;
	private final int pairedCodePoint;
	private final int side;

	/**
	 * @param codePoint the bracket
	 * @param pairedCodePoint its partner
	 * @param side 0 for an opening bracket, 1 for a closing one
	 */
	public BracketPairEntry(int codePoint, int pairedCodePoint, int side) {
		this.codePoint = codePoint;
		this.pairedCodePoint = pairedCodePoint;
		this.side = side;
	}
}
