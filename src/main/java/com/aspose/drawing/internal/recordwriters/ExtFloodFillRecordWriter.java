/*
 * Writes the common header, then the pen through UnsignedPairWriter, the brush through
 * ColorMaskWriter and finally the handle, always in this fixed order.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PenBrushRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record holding a pen, a brush and a handle.
/// </summary>
public class ExtFloodFillRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		PenBrushRecord record = (PenBrushRecord )__record;

		(new UnsignedPairWriter()).write(bw, record.getPen());

		(new ColorMaskWriter()).write(bw, record.getBrush());


		// The mask yields the int's unsigned value, so a handle of -1 is passed on as 4294967295.
		bw.write( record.getHandle() & 0xFFFFFFFFL);

		return true;
	}
}
