/*
 * Fetches records from CultureTable by LCID or by name and checks their id, neutral flag and
 * number formatting fields. The name lookups shown accept either case and an underscore in place
 * of the hyphen. A name missing from the table still gets a record, and its id maps back to it.
 */
package com.aspose.drawing.internal.culturedata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.Locale;


/**
 * The culture data that number formatting and string comparison rest on.
 */
class CultureTableTest
{
	@Test
	void invariantCultureFormatsWithPointAndFixedSymbols()
	{
		// The invariant record is found through the table's own constant rather than a literal id.
		CultureRecord invariant = CultureTable.getByLcid(CultureTable.INVARIANT_LCID);
		assertEquals("", invariant.name);
		assertFalse(invariant.neutral);
		assertEquals(".", invariant.numberFormat.numberDecimalSeparator);
		assertEquals(",", invariant.numberFormat.numberGroupSeparator);
		assertEquals("NaN", invariant.numberFormat.nanSymbol);
		assertEquals("-Infinity", invariant.numberFormat.negativeInfinitySymbol);
		assertEquals("\u00A4", invariant.numberFormat.currencySymbol);
	}

	@Test
	void specificCulturesTakeTheirRegionsSymbolsAndPatterns()
	{
		// A lowercase region still finds the German (Germany) record.
		CultureRecord german = CultureTable.getByName("de-de");
		assertEquals(1031, german.lcid);
		assertEquals(",", german.numberFormat.numberDecimalSeparator);
		assertEquals(".", german.numberFormat.numberGroupSeparator);
		// "1,00 €": the symbol follows the number after a space.
		assertEquals(3, german.numberFormat.currencyPositivePattern);
		assertEquals(8, german.numberFormat.currencyNegativePattern);

		// An underscore in place of the hyphen resolves the same way.
		CultureRecord us = CultureTable.getByName("en_US");
		assertEquals(1033, us.lcid);
		assertEquals(0, us.numberFormat.currencyPositivePattern);
		assertEquals(1, us.numberFormat.currencyNegativePattern);
		assertEquals(2, us.numberFormat.currencyDecimalDigits);
		// The native digits are the ASCII digits, held as ten one-character strings.
		assertArrayEquals(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" }, us.numberFormat.nativeDigits);
	}

	@Test
	void neutralAndUnlistedCultures()
	{
		// A language with no region is neutral; French has id 12.
		assertTrue(CultureTable.getByName("fr").neutral);
		assertEquals(12, CultureTable.getByName("fr").lcid);

		// sw-KE is not listed, yet the lookup still returns a non-neutral record for it.
		CultureRecord unlisted = CultureTable.getByName("sw-KE");
		assertNotNull(unlisted);
		assertFalse(unlisted.neutral);
		// The id given to an unlisted culture stays its id.
		assertEquals(unlisted.lcid, CultureTable.getByName("SW-ke").lcid);
		// A lookup by that id returns the name as first spelled, not the later mixed-case
		// spelling.
		assertEquals("sw-KE", CultureTable.getByLcid(unlisted.lcid).name);

		// A name that is not a culture tag yields null, and so does an id that was never given
		// out.
		assertNull(CultureTable.getByName("!!"));
		assertNull(CultureTable.getByLcid(0x7FFFFFF0));
	}
}
