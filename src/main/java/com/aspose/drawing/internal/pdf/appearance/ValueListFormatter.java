/*
 * Turns the reader's entries into percentages of a full-scale value: each entry gives up to three
 * comma-prefixed numbers and ends with a semicolon, and trailing semicolons are trimmed.
 */
package com.aspose.drawing.internal.pdf.appearance;

class ValueListFormatter extends com.aspose.drawing.internal.pathmodel.PathData.PathDataReader {
	private static final com.aspose.drawing.internal.globalization.Culture culture = new com.aspose.drawing.internal.globalization.Culture("en-us");

	private static String formatPercent(float value, float full) {
		// Computes value * 100 / full rounded to 4 decimals and formats it with "R" in en-us, so
		// 25 of 200 becomes 12.5 with a point separator.
		return com.aspose.drawing.internal.uri.Double.format(com.aspose.drawing.internal.uri.MathUtil.round((double) (value * 100 / full), 4), "R", culture);
	}

	public String format(float big) {
		com.aspose.drawing.internal.encoding3.TextBuilder builder = new com.aspose.drawing.internal.encoding3.TextBuilder();
		int count = this.getCount();
		for (int value = 0; value < count; value++) {
			float x = this.getXValue(value);
			float y = this.getYValue(value);
			float z = this.getZValue(value);
			// An x of -1 and a y or z of 0 count as absent; placeholder commas keep later values
			// in position, so x -1, y 0, z 50 with big 100 gives ",,,50".
			if (x != -1) {
				builder.append(com.aspose.drawing.internal.uri.StringFormatter.concat(new Object[] { Character.valueOf(','), formatPercent(x, big) }));
			} else if ((y != 0) || (z != 0)) {
				builder.append(',');
			}
			if (y != 0) {
				builder.append(com.aspose.drawing.internal.uri.StringFormatter.concat(new Object[] { Character.valueOf(','), formatPercent(y, big) }));
			} else if (z != 0) {
				builder.append(',');
			}
			if (z != 0) {
				builder.append(com.aspose.drawing.internal.uri.StringFormatter.concat(new Object[] { Character.valueOf(','), formatPercent(z, big) }));
			}
			// No ';' is added when one already ends the text, so an entry with no values adds no
			// second separator.
			if ((builder.length() == 0) || (builder.charAt(builder.length() - 1) != ';')) {
				builder.append(';');
			}
		}
		return com.aspose.drawing.internal.uri.StringFormatter.trimEnd(builder.toString(), new char[] { ';' });
	}

	public ValueListFormatter(com.aspose.drawing.internal.pathmodel.PathData data) {
		super(data);
	}
}
