/*
 * After the common header, writes a BoxRecord's box through QuadShortWriter, which produces every
 * body byte. A record that is not a BoxRecord fails the cast after the header is written.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BoxRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds a box.
/// </summary>
public class EllipseRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		BoxRecord record = (BoxRecord )__record;

		(new QuadShortWriter()).write(bw, record.getBox());

		return true;
	}
}
