/*
 * Palette contract: entry count, entries as ARGB integers or color objects, an alpha check, and
 * lookups between colors and indexes.
 */
package com.aspose.drawing.internal.imaging2;

public interface ColorPalette2
{
	public int getCount();
	public int[] getArgbEntries();
	public ArgbColor[] getEntries();
	boolean hasAlpha();
	public int findIndexOfArgb(int rgba);
	public int findIndex(ArgbColor argbColor);
	public int getArgb(int index);
	public ArgbColor getColor(int index);
}
