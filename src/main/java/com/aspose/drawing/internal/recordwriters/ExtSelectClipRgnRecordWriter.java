package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SetRegionRecord;
import com.aspose.drawing.internal.serialization6.DelegatingRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a region record; the region data is written only when its size is not zero.
/// </summary>
public class ExtSelectClipRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		SetRegionRecord record = (SetRegionRecord )__record;

		bw.write(record.getDataSize() & 0xFFFFFFFFL);
		bw.write( record.getRegionMode() & 0xFFFFFFFFL);

		// The size and the mode are always written; when the size is zero the record ends after
		// them and no region data follows.
		if ((record.getDataSize() & 0xFFFFFFFFL) > 0)
			(new DelegatingRecordWriter()).write(bw, record.getData());
		return true;
	}
}
