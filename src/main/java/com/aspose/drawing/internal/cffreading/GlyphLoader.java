/*
 * Parses a slice of dictionary data into a FontContext's top dictionary. When that dictionary
 * gives a private dictionary location and size, it reads and parses those bytes too. It then reads
 * the local subrs index when an offset was found, and finally stores the subr bias that the owner
 * computes from the local subr count. It shares the owner's reader, so it moves the stream
 * position.
 */
package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.cffdata.FontContext;
import com.aspose.drawing.internal.parsing.TokenSource;

import java.util.Arrays;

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

		com.aspose.drawing.internal.type1.DictionaryInterpreter dataParse = new com.aspose.drawing.internal.type1.DictionaryInterpreter();

		dataParse.setFontProgram(new com.aspose.drawing.internal.type1.FontDictionaryContext(dataParse, context.getTopDict(), false));

		// Only bytes from startCharstring up to, but not including, endCharstring are parsed.
		dataParse.run(new TokenSource(Arrays.copyOfRange(data, startCharstring, endCharstring)));

		//Build the subrs
		if ((context.getTopDict().lastRight > 0) && (context.getTopDict().lastTop > 0))
		{
			// lastRight serves as the private dictionary's position and lastTop as its byte
			// length; both must be positive to get here.
			this.reader.seek(context.getTopDict().lastRight);
			// The length is checked against the remaining bytes before allocating, so an oversized
			// value throws instead.
			if (context.getTopDict().lastTop > this.reader.getLength() - this.reader.getPosition())
			{
				throw new EndOfStreamException();
			}
			byte[] dataPrivate = new byte[(int)context.getTopDict().lastTop];
			for (int i = 0; i < dataPrivate.length; i++)
			{
				dataPrivate[i] = this.reader.readByte();
			}

			com.aspose.drawing.internal.type1.DictionaryInterpreter dictionaryPrivate = new com.aspose.drawing.internal.type1.DictionaryInterpreter();

			dictionaryPrivate.setFontProgram(new com.aspose.drawing.internal.type1.PrivateDictionaryContext(dictionaryPrivate, context.getPrivateDict()));

			dictionaryPrivate.run(new TokenSource(dataPrivate));
			// Long.MIN_VALUE marks that no subrs offset was parsed; the offset counts from the
			// private dictionary's start.
			if (context.getPrivateDict().subrsOffset != Long.MIN_VALUE)
			{
				this.reader.seek(context.getTopDict().lastRight + context.getPrivateDict().subrsOffset);
				this.indexReader.readIndex(context.getLocalSubrs());
			}
		}

		// This runs even without a private dictionary, so the bias then comes from whatever count
		// the local subrs list already holds.
		context.getSubrBias().setValue(this.owner.getSubrBias(context.getLocalSubrs().getCount() & 65535));
	}
}
