/*
 * Parses a CFF font program from a font record. parse takes the record's first table as the data
 * source, builds an empty TrueTypeFont, and loadTables fills it through CffFontReader. loadTables
 * depends on both fields, so parse must set them first. Failures come out as DrawingException
 * subclasses, except that an early end of stream is tolerated when the global error mode is 1.
 */
package com.aspose.drawing.internal.cff2;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.cffreading.CffDataReader;
import com.aspose.drawing.internal.cffreading.CffFontReader;
import com.aspose.drawing.internal.errors2.DrawingException;
import com.aspose.drawing.internal.font.TrueTypeFont;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonterrors.FontDataException;
import com.aspose.drawing.internal.fontparsing.FontParser;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;

public class CffFontParser extends FontParser
{
    private FontFileRef fontStream;

    private TrueTypeFont font;

    @Override
    public Font2 parse(FontRecord fontRecord)
    {
        try
        {
            fontStream = fontRecord.getTables()[0];
            font = new TrueTypeFont(fontRecord);
            loadTables();
        }
        catch (EndOfStreamException e)
        {
            // In error mode 1 a truncated stream is not an error, and the font built so far is
            // returned.
            if (FontSettings.getInstance().getErrorMode() != 1)
            {
                throw new FontDataException("Unexpected font parsing exception", e);
            }
        }
        catch (DrawingException e)
        {
            // Already a library exception, such as FontDataException, so it is passed on without
            // another wrapper.
            throw e;
        }
        catch (RuntimeException e)
        {
            throw new FontDataException("Unexpected font parsing exception", e);
        }

        return font;
    }

    private void loadTables()
    {
        // The reader starts at the stream's own offset rather than at zero.
        CffDataReader cffReader =
            new CffDataReader(fontStream.getStream(), fontStream.getStream().getOffset());

        try
        {
            CffFontReader fontReader = new CffFontReader(cffReader, font);
            // read returns the font to keep; if it throws, font stays the instance created in
            // parse.
            font = fontReader.read();
        }
        finally
        {
            if (cffReader != null)
            {
                cffReader.dispose();
            }
        }
    }
}
