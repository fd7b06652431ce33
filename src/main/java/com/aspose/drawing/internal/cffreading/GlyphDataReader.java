package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.cffdata.BitmapRunData;
import com.aspose.drawing.internal.font.TrueTypeFont;

/** 
 A class for reading glyph data.
*/
public class GlyphDataReader
{
	/** 
	 A CFF data reader.
	*/
	private final CffDataReader reader;
	private final TrueTypeFont font;

	/** 
	 Constructor for GlyphDataReader class.
	 
	 @param font   A TrueType font.
	 @param reader A CFF data reader.
	*/
	public GlyphDataReader(TrueTypeFont font, CffDataReader reader)
	{

		this.reader = reader;

		this.font = font;
	}

	/** 
	 A method for reading glyph data fro a run.
	 
	 @param runData A run data.
	*/
	public final void readGlyphData(BitmapRunData runData)
	{

		this.reader.seek(this.font.getDefaultStyle().getTopDict().fdSelectOffset);

		runData.setMode(this.reader.readByte());

		int size = 0;

		switch (runData.getMode())
		{
			case 0:
				size = this.font.getGlyphCount();
				break;
			case 3:
				size = (this.reader.readCount() & 65535) * 3 + 2;
				break;
			default:
				break;
		}

		runData.setRunData(new byte[size]);

		for (int i = 0; i < runData.getRunData().length; i++)
		{
			runData.getRunData()[i] = this.reader.readByte();
		}
	}
}
