/*
 * Writes each record of an EMF Context to the stream, in list order, using the writer that
 * EmfWriterRegistry returns for its type. Each record's stored offset must equal the stream
 * position before it is written. Afterwards the stream is moved to the end given by that offset
 * plus the record's size, so records sit back to back at their recorded offsets. A metafile that
 * is not a Context is rejected.
 */
package com.aspose.drawing.internal.metafile.write;

import com.aspose.drawing.internal.Exceptions.Exception;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfWriterRegistry;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdi.EmfRecordType;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Saves EMF metafile to stream.
/// </summary>
public class EmfMetafileWriter extends MetafileWriter
{
	/// <summary>
	/// Creates writer of the EMF metafile to stream.
	/// </summary>
	/// <param name="stream">Stream, to which EMF metafile will be saved.</param>
	public EmfMetafileWriter(Stream stream)
	{
		super(stream);
	}

	/// <summary>
	/// Creates writer of the EMF metafile to file.
	/// </summary>
	/// <param name="fileName">File name of the result metafile.</param>
	public EmfMetafileWriter(String fileName)
	{
		super(fileName);
	}
		
	@Override
	protected void writeRecords(Metafile2 metafile)
	{
		Context context = TypeHelper.as(metafile, Context.class);
		if(context != null)
		{
			BinaryWriter binaryWriter = new BinaryWriter(getStream());
			for (int i = 0; i < context.getRecords().size(); i++)
			{
				MetaRecord element = (MetaRecord) context.getRecords().getAt(i);
				EmfRecordWriter recordWriter = EmfWriterRegistry.getWriter(element.getType());
				if(recordWriter == null)
				{
					throw new WmfDataException(StringFormatter.concat(new String[] {"Unable to write record:", EnumExtensions.toString(EmfRecordType.class, element.getType())}));
				}
				else if(element.getOffset() != binaryWriter.getBaseStream().getPosition())
				{
					throw new Exception(StringFormatter.concat(new String[] {"Invalid writer position. Record index=", NumberFormatter.format(i)}));
				}
				recordWriter.write(element, binaryWriter);
				// This value is the gap left after the writer: offset 100 plus size 20 with the
				// stream at 112 gives 8 bytes to skip, and a zero or negative gap leaves the
				// position unchanged.
				int writedBytes = (int) (element.getOffset() + element.getSize() - binaryWriter.getBaseStream().getPosition());
				if(writedBytes > 0)
				{
					binaryWriter.getBaseStream().seek(writedBytes, 1);
				}
			}
		}
		else
		{
			throw new WmfDataException("Metafile is not EMF image");
		}
	}
}
