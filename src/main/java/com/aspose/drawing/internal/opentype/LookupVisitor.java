/*
 * Applies lookups to a glyph run, selected either by lookup index or by feature name.
 */
package com.aspose.drawing.internal.opentype;

public interface LookupVisitor
{
	void applyByIndex(int lookupIndex, GlyphRun run);

	void applyByName(String featureName, GlyphRun run);
}
