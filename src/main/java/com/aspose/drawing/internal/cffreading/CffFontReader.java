package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.cffdata.FontContext;
import com.aspose.drawing.internal.font.TrueTypeFont;

/** 
 Reads a CFF font, dividing the data into simple processing parts.
*/
public class CffFontReader
{
	/** 
	 Instance of Reader for read and preparation all data.
	*/
	private final CffDataReader reader;

	/** 
	 The font being filled.
	*/
	private final TrueTypeFont font;

	/** 
	 Instance of IndexReader for read and preparation some index.
	*/
	private final CffIndexReader indexReader;

	/** 
	 Instance of GlyphLoader class for reading glyph object.
	*/
	private final GlyphLoader glyphLoader;

	/** 
	 Instance of EncodingReader class for reading encoding.
	*/
	private final EncodingReader encodingReader;

	/** 
	 Instance of CharsetReader class for reading charset.
	*/
	private final CharsetReader charsetReader;

	/** 
	 Instance of GlyphDataReader class for reading glyph data.
	*/
	private final GlyphDataReader glyphDataReader;

	private byte offSize;

	/** 
	 Constructor for reading CFF data.
	 
	 @param reader Reader for CFF file.
	 @param font   CfF font object.
	*/
	public CffFontReader(CffDataReader reader, TrueTypeFont font)
	{
		this.reader = reader;
		this.font = font;
		this.indexReader = new CffIndexReader(reader);

		this.glyphLoader = new GlyphLoader(this, reader);
		this.encodingReader = new EncodingReader(font, reader);
		this.charsetReader = new CharsetReader(font, reader);
		this.glyphDataReader = new GlyphDataReader(font, reader);
	}

	/** 
	 A method read and declaring all read data.
	 
	 @return Reference to all font data.
	*/
	public final TrueTypeFont read()
	{

		int counter = 0;
		int offsetStartCharstring = 0;
		int offsetEndCharstring = 0;

		//All processing for header
		this.reader.readByte();
		this.reader.readByte();
		this.offSize = this.reader.readByte();

		this.reader.readCard8();

		this.reader.seek(this.offSize & 255);
		this.font.getTables().getFontInfo().setLow(this.offSize & 255);

		//For all indexes we use IndexReader.read method
		this.indexReader.readIndex(this.font.getTables().getNameIndex());
		this.indexReader.readIndex(this.font.getTables().getTopDictIndex());
		this.indexReader.readIndex(this.font.getTables().getStringIndex());
		this.indexReader.readIndex(this.font.getTables().getGlobalSubrIndex());

		this.font.setDefaultStyle(new FontContext(true));

		int[] tempOffsetStartCharstring = new int[1];
		int[] tempOffsetEndCharstring = new int[1];
		this.font.getTables().getTopDictIndex().getRunBounds(counter, tempOffsetStartCharstring, tempOffsetEndCharstring);
		offsetStartCharstring = tempOffsetStartCharstring[0];
		offsetEndCharstring = tempOffsetEndCharstring[0];
		this.glyphLoader.loadGlyph(this.font.getDefaultStyle(), this.font.getTables().getTopDictIndex().getData(), offsetStartCharstring, offsetEndCharstring);

		this.reader.seek(this.font.getDefaultStyle().getTopDict().charStringsOffset);
		this.indexReader.readIndex(this.font.getTables().getCharStringsIndex());
		this.encodingReader.readEncoding(this.font.getTables().getCodeTables());

		if (!this.font.isCidFont())
		{
			this.charsetReader.readCharset(this.font.getTables().getCharsetTables());
		}

		//Processing Glyphs,CIDGlyphs and GlyphData
		if (this.font.isCidFont())
		{
			this.reader.seek(this.font.getDefaultStyle().getTopDict().fdArrayOffset);
			this.indexReader.readIndex(this.font.getTables().getFontDictIndex());
			this.font.setStyles(new FontContext[this.font.getTables().getFontDictIndex().getCount()]);

			for (int styleIndex = 0; styleIndex < this.font.getTables().getFontDictIndex().getCount(); styleIndex++)
			{
				this.font.getStyles()[styleIndex] = new FontContext(false);

				tempOffsetStartCharstring[0] = offsetStartCharstring;
				tempOffsetEndCharstring[0] = offsetEndCharstring;
				this.font.getTables().getFontDictIndex().getRunBounds(styleIndex, tempOffsetStartCharstring, tempOffsetEndCharstring);
				offsetStartCharstring = tempOffsetStartCharstring[0];
				offsetEndCharstring = tempOffsetEndCharstring[0];

				this.glyphLoader.loadGlyph(this.font.getStyles()[styleIndex], this.font.getTables().getFontDictIndex().getData(), offsetStartCharstring, offsetEndCharstring);
			}

			this.glyphDataReader.readGlyphData(this.font.getTables().getGlyphData());
		}
		this.font.getTables().getFontInfo().setHigh(this.getSubrBias(this.font.getTables().getGlobalSubrIndex().getCount() & 65535));
		return this.font;
	}

	/** 
	 Calculate subr bias.
	 
	 @param val CffLine count for read subroutines.
	 @return Value of subr bias.
	*/
	public final int getSubrBias(int val)
	{
		int subrBias;
		if (this.font.getDefaultStyle().getTopDict().charstringType == 1)
		{
			subrBias = 0;
		}
		else
		{
			if ((val & 65535) < 1240)
			{
				subrBias = 107;
			}
			else if ((val & 65535) < 33900)
			{
				subrBias = 1131;
			}
			else
			{
				subrBias = 32768;
			}
		}

		return subrBias;
	}
}
