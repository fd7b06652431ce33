package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.cffdata.FontContext;

/** 
 Loads glyph information.
*/
public class GlyphLoader
{
	private final CffDataReader reader;
	private final CffFontReader owner;
	private final CffIndexReader indexReader;

	public GlyphLoader(CffFontReader owner, CffDataReader reader)
	{

		this.reader = reader;
		this.owner = owner;
		this.indexReader = new CffIndexReader(reader);
	}

	public final void loadGlyph(FontContext context, byte[] data, int startCharstring, int endCharstring)
	{

		com.aspose.drawing.internal.type1.TopDictParser dataParse = new com.aspose.drawing.internal.type1.TopDictParser();

		dataParse.setHandler(new com.aspose.drawing.internal.type1.TopDictHandler(dataParse, context.getHeader(), false));

		dataParse.parse(new com.aspose.drawing.internal.bytesegments.ByteSegment(data, startCharstring, endCharstring));

		//Build the subrs
		if ((context.getHeader().privateOffset > 0) && (context.getHeader().privateSize > 0))
		{
			this.reader.seek(context.getHeader().privateOffset);
			if (context.getHeader().privateSize > this.reader.getLength() - this.reader.getPosition())
			{
				throw new EndOfStreamException();
			}
			byte[] dataPrivate = new byte[(int)context.getHeader().privateSize];
			for (int i = 0; i < dataPrivate.length; i++)
			{
				dataPrivate[i] = this.reader.readByte();
			}

			com.aspose.drawing.internal.type1.PrivateDictParser dictionaryPrivate = new com.aspose.drawing.internal.type1.PrivateDictParser();

			dictionaryPrivate.setHandler(new com.aspose.drawing.internal.type1.PrivateDictHandler(dictionaryPrivate, context.getPoint()));

			dictionaryPrivate.parse(new com.aspose.drawing.internal.bytesegments.ByteSegment(dataPrivate));
			if (context.getPoint().index != Long.MIN_VALUE)
			{
				this.reader.seek(context.getHeader().privateOffset + context.getPoint().index);
				this.indexReader.readIndex(context.getLineData());
			}
		}

		context.getCounter().setSubrBias(this.owner.getSubrBias(context.getLineData().getCount() & 65535));
	}
}
