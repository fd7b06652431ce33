/*
 * After the common header, writes a BoundsRecord's bounds through QuadShortWriter. Any record that
 * is not a BoundsRecord fails the cast after the header is already written.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BoundsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds bounds.
/// </summary>
public class ExcludeClipRectRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		BoundsRecord record = (BoundsRecord )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		return true;
	}
}
