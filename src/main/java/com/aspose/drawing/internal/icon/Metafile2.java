/*
 * Abstract base for parsed metafiles that hold a list of records, with factories that detect the
 * format and hand the reading to a format-specific reader. Reading a stream tries the EMF reader
 * first and falls back to the WMF reader on the same stream. Rendering to a bitmap is delegated to
 * a renderer built from this instance. Equality and hashing both go through the record list, and
 * dispose drops that list.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.metafile.read.EmfMetafileReader;
import com.aspose.drawing.internal.metafile.read.WmfMetafileReader;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

public abstract class Metafile2 extends ImageSource
{
    private RecordList records = new RecordList();

	protected Metafile2()
	{
	}

	public Metafile2(int width, int height)
	{		
	}

	/**
	 * The stream is disposed in the finally block whether reading succeeds or throws.
	 */
	public static Metafile2 fromFile(String filename)	
	{
		FileStream fs = null;

		try
		{
			fs = new FileStream(filename, 3);
			return fromStream(fs);
		}
		finally 
		{
			if (fs != null)
				fs.dispose();
		}
	}

	public static Metafile2 fromStream(Stream stream)	
	{
		EmfMetafileReader reader = new EmfMetafileReader(stream);

		if (reader.isValid())
		{
			return reader.readMetafile();
		}

		// Reached only when the EMF reader rejects the stream.
		WmfMetafileReader wmfReader = new WmfMetafileReader(stream);

		if (wmfReader.isValid())
		{
			return wmfReader.readMetafile();
		}

		// Neither reader accepted the data.
		throw new ArgumentException("Unable to read Metafile.");
	}

	public final RecordList getRecords()
	{
		return records;
	}

	public final void setRecords(RecordList value)
	{
		records = value;
	}

	public abstract int getRecordCount();
	
	public abstract Rectangle getBounds();

	protected final boolean equalsMetafile(Metafile2 other)
	{
		return ObjectUtils.areEqual(this.records, other.records);
	}

	@Override
	public boolean equals(java.lang.Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		// Requires the exact same runtime class, so two different subclasses with equal records
		// are still unequal.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return equalsMetafile((Metafile2)((obj instanceof Metafile2) ? obj : null));
	}

	@Override
	public int hashCode()
	{
		// Matches equals, which compares only the records; a disposed instance hashes to 0.
		return records != null ? records.hashCode() : 0;
	}

	@Override
	public void saveToFile(String filename)	
	{
		FileStream fs = null;

		try
		{
			fs = new FileStream(filename, 2);
			saveToStream(fs);
		}
		finally
		{
			if (fs != null)
				fs.dispose();
		}
	}

	@Override
	public Bitmap toBitmap()
	{
		return MetafileRenderer.create(this).toBitmap();
	}

	public final Bitmap renderBitmap(int unit, int dpi)
	{
		return MetafileRenderer.create(this).createBitmap(unit, dpi);
	}

	@Override
	public void dispose()
	{
		// After this, getRecords returns null and hashCode returns 0.
		this.records = null;
	}
}
