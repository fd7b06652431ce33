/*
 * Independent checks of low-level helpers: range-limit clamping, bit and int-to-byte copying, a
 * long list, a style index set and the mapping from GDI charsets to code pages. No state is shared
 * between tests.
 */
package com.aspose.drawing.internal.primitives;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.helpers.CharsetConverter;
import com.aspose.drawing.internal.imagingutils.BitCopier;
import com.aspose.drawing.internal.memory.IntByteCopier;
import com.aspose.drawing.internal.rangelimit.RangeLimitTable;
import com.aspose.drawing.internal.styles.StyleSet;

import org.junit.jupiter.api.Test;

/**
 * The byte and bit rules that pixel decoding and copying rest on.
 */
class PixelDataRulesTest
{
	@Test
	void rangeLimitTableClampsColorSums()
	{
		RangeLimitTable table = new RangeLimitTable();
		// Values are looked up at offset + value, so negative sums still fall on valid indexes.
		int offset = table.getOffset();
		// A luma of 250 plus a chroma term of 200 overflows; -180 underflows.
		assertEquals((byte) 255, table.getTable()[offset + 250 + 200]);
		// 20 - 180 = -160 clamps to 0.
		assertEquals(0, table.getTable()[offset + 20 - 180]);
		// An in-range value passes through unchanged. 128 is written as (byte) 128 because Java
		// bytes are signed.
		assertEquals((byte) 128, table.getTable()[offset + 128]);
	}

	@Test
	void bitsAreCopiedMostSignificantFirst()
	{
		byte[] source = { (byte) 0b1011_0000 };
		byte[] target = { (byte) 0xFF };
		// Bits 1..3 of the source (0, 1, 1) replace bits 4..6 of the target.
		BitCopier.copyBits(source, 1, target, 4, 3);
		assertEquals((byte) 0b1111_0111, target[0]);
	}

	@Test
	void intsAndBytesMapLeastSignificantByteFirst()
	{
		int[] pixels = { 0x44332211, 0x88776655 };
		byte[] bytes = new byte[6];
		// The int array is read as little-endian bytes 11 22 33 44 55 66 77 88. Starting at byte
		// offset 1, six bytes give 22 through 77.
		IntByteCopier.ArrayCopy.copy(pixels, 1, bytes, 0, 6);
		assertArrayEquals(new byte[] { 0x22, 0x33, 0x44, 0x55, 0x66, 0x77 }, bytes);

		int[] back = new int[2];
		// The six bytes are written from byte offset 2 of back, filling bytes 00 00 22 33 and 44
		// 55 66 77.
		IntByteCopier.ArrayCopy.copy(bytes, 0, back, 2, 6);
		assertEquals(0x33220000, back[0]);
		assertEquals(0x77665544, back[1]);
	}

	@Test
	void longListShiftsOnInsertAndRemove()
	{
		LongList list = new LongList(1);
		list.add(10);
		list.add(30);
		// Inserting at index 1 gives 10, 20, 30, and removing index 0 then leaves 20, 30.
		list.insert(1, 20);
		list.removeAt(0);
		assertEquals(2, list.size());
		assertEquals(20, list.get(0));
		assertEquals(30, list.get(1));
		assertTrue(list.contains(30));
		assertFalse(list.contains(10));
		assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
		// With size 2, get(2) and insert(4) are both out of range.
		assertThrows(IndexOutOfBoundsException.class, () -> list.insert(4, 1));
	}

	@Test
	void styleSetWalksValuesInAscendingOrder()
	{
		StyleSet set = new StyleSet(4);
		set.add(32773);
		set.add(3);
		set.add(1);
		set.remove(3);
		StyleSet.IndexIterator it = set.iterator();
		// Values come back in ascending order whatever the insertion order, and the removed 3 is
		// skipped.
		assertEquals(1, it.next());
		assertEquals(32773, it.next());
		assertFalse(it.hasNext());
		// A negative value reports false rather than throwing.
		assertFalse(set.contains(-1));
	}

	@Test
	void gdiCharsetsMapToTheirCodePages()
	{
		// ANSI_CHARSET (0) gives 1252 even though the caller passes 437. SHIFTJIS_CHARSET (128)
		// and RUSSIAN_CHARSET (204) follow.
		assertEquals(1252, CharsetConverter.toCodePage(0, 437));
		assertEquals(932, CharsetConverter.toCodePage(128, 1252));
		assertEquals(1251, CharsetConverter.toCodePage(204, 1252));
		// DEFAULT_CHARSET and SYMBOL_CHARSET keep the caller's code page.
		assertEquals(1250, CharsetConverter.toCodePage(1, 1250));
		assertEquals(1252, CharsetConverter.toCodePage(2, 1252));
	}
}
