/*
 * Builds a DesignLogFont in two steps from the same stream position. It first reads a FullLogFont
 * through LogFontReader, then reads a design vector through IntArrayReader.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.emf.DesignLogFont;
import com.aspose.drawing.internal.emf.FullLogFont;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.uri.StringFormatter;

public class BrushRecordReader extends RecordReader
{
    public BrushRecordReader() {}

    @Override
    public DesignLogFont read(BinaryStreamReader reader)
    {
        FullLogFont fullLogFont = new LogFontReader().read(reader);
        DesignLogFont logFont = new DesignLogFont(fullLogFont);

        // If IntArrayReader throws ArgumentOutOfRangeException, setDesignVector is skipped and the
        // font is still returned. Any bytes the failed read had already consumed stay consumed.
        try
        {
            logFont.setDesignVector(new IntArrayReader().read(reader));
        }
        catch (ArgumentOutOfRangeException e)
        {
            // a malformed design vector is only logged
            Debug.writeLine(StringFormatter.concat(new String[]{"ArgumentOutOfRangeException in EmfDesignVectorReader:",
                    e.getMessage()}));
        }

        return logFont;
    }
}
