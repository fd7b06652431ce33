/*
 * Reads a whole font stream as ASCII text and pulls the /FontName value out with a regular
 * expression, so "/FontName /Foo def" yields Foo, then builds a FontRecord from that name and the
 * source. parse stores the source and then reads the name, so the source must be set before
 * readFontName runs; a DrawingException passes through unchanged, while any other runtime failure
 * is wrapped in a FontParserException.
 */
package com.aspose.drawing.internal.fontparser;

import com.aspose.drawing.internal.errors2.DrawingException;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.fontio.FontRecordParser;
import com.aspose.drawing.internal.fonterrors.FontParserException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.regex.MatchCollection;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public class Type1FontParser implements FontRecordParser
{
    private FontStreamSource source;
    private FontRecord font;
    // Captures the value of the /FontName entry up to its "def" or "readonly def"
    private static Regex fontNamePattern = new Regex("\\/FontName[^\\/]*?\\/(?<name>(.)*?)((\\Wdef)|(\\Wreadonly def))", 0);

    @Override
    public final FontRecord parse(FontStreamSource source)
    {
        try
        {
            this.source = source;
            parseHeader();
            readFontName();
            return font;
        }
        catch (DrawingException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw new FontParserException("Unexpected font parsing exception", ex);
        }
    }

    private void parseHeader()
    {
    }

    private void readFontName()
    {
        String fontNameString = StringFormatter.EMPTY;
        Stream s = source.getStream();
        try
        {
            s.setPosition(0);

            // The buffer is sized from the stream length cast to int and filled by a single read
            // call starting at position 0.
            byte[] bytes = new byte[(int)s.getLength()];
            s.read(bytes, 0, (int)s.getLength());

            final String asciiString = ByteEncoder.getAscii().getString(bytes);
            final MatchCollection match = Type1FontParser.fontNamePattern.matches(asciiString);
            // With no match the name stays the empty default, and a record is still built.
            if (match.getCount() > 0)
            {
                fontNameString = match.getMatch(0).getGroups().get("name").getValue();
            }

            font = new FontRecord(fontNameString, fontNameString, 1, new FontFileRef(source));
        }
        finally
        {
            // The stream is closed only when the source reports that it can seek, whether or not
            // the reading above succeeded.
            if (source != null && source.canSeek())
            {
                s.close();
            }
        }
    }
}
