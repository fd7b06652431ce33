/*
 * Builds an extended glyph matcher from lookup flags and a subtable type.
 */
package com.aspose.drawing.internal.opentype;

public interface MatcherFactory
{
	ExtendedGlyphMatcher createMatcher(int lookupFlags, int subtableType);
}
