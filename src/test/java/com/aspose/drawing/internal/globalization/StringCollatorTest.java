/*
 * Checks how StringCollator.compare and getSortKey react to option flags for the US locale. Some
 * flags switch to code-unit order and some make case differences vanish. Sort keys follow compare:
 * equal keys come with equal hash codes.
 */
package com.aspose.drawing.internal.globalization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.Locale;

/**
 * The comparison options that culture-aware string comparers pass to the collator.
 */
class StringCollatorTest
{
	private final StringCollator collator = new StringCollator(Locale.US);

	@Test
	void cultureOrderDiffersFromOrdinalOrder()
	{
		// By culture "a" sorts before "B"; by UTF-16 code unit 'B' (0x42) comes first.
		assertTrue(collator.compare("a", "B", 0) < 0);
		// Under 0x40000000 the order is by code unit, so 'a' (0x61) follows 'B' (0x42); 0x20000000
		// keeps the culture order.
		assertTrue(collator.compare("a", "B", 0x40000000L) > 0);
		assertTrue(collator.compare("a", "B", 0x20000000L) < 0);
		// null sorts before any string and equals null, also under code-unit order.
		assertEquals(-1, collator.compare(null, "a", 0));
		assertEquals(0, collator.compare(null, null, 0x40000000L));
	}

	@Test
	void ignoringCaseMakesCaseVariantsEqualWithEqualSortKeys()
	{
		// Both 1 and 0x10000000 make "Color" and "cOLOR" compare equal, while 0 keeps them apart.
		assertEquals(0, collator.compare("Color", "cOLOR", 1));
		assertEquals(0, collator.compare("Color", "cOLOR", 0x10000000L));
		assertNotEquals(0, collator.compare("Color", "cOLOR", 0));
		// With case ignored the sort keys are equal and hash alike, while without it the keys of
		// the two spellings differ.
		assertEquals(collator.getSortKey("Color", 1), collator.getSortKey("cOLOR", 1));
		assertEquals(collator.getSortKey("Color", 1).hashCode(), collator.getSortKey("COLOR", 1).hashCode());
		assertNotEquals(collator.getSortKey("Color", 0), collator.getSortKey("cOLOR", 0));
	}
}
