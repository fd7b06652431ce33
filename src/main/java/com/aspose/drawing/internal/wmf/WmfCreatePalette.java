/*
 * Reads a palette through the palette reader into an OwnerRecord, checks its start index, and only
 * then puts the record in rec[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.OwnerRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;
import com.aspose.drawing.internal.wmf2.WmfPaletteReader;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads a palette record; the palette start value must be 0x0300.
 */
public class WmfCreatePalette extends RecordHeaderReader {
	/**
	 * Reads the specified record from stream
	 *
	 */
	@Override
	public boolean read(Record[] rec, Stream stm) {
		OwnerRecord record = new OwnerRecord(rec[0]);														

		BinaryStreamReader brst = new BinaryStreamReader(stm);								
		record.setOwner(new WmfPaletteReader().read(brst));
		// Masking compares only the low 16 bits, so a start index stored sign-extended still
		// matches by its 16-bit value. Any mismatch throws WmfParseException and leaves rec[0]
		// unchanged.
		if ((record.getOwner().getStartIndex() & 0xFFFF) != 0x0300)
			throw new WmfParseException("Invalid Pallete Start value for WmfPallete");
														
		rec[0] = record;														
		return true;														
	}
}
