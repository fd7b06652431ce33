/*
 * Reads a font collection: it checks the header tag, skips the version, reads the font count and
 * one 32-bit offset per font, and parses each font with NameTableParser from its own copy of the
 * source set to that offset. The result is the parsed FontRecords in header order, empty when the
 * count is zero.
 */
package com.aspose.drawing.internal.truetype2;

public class FontCollectionReader implements com.aspose.drawing.internal.fonts4.ObjectListProvider
{
    private static final String TTC_SIGNATURE = "ttcf"; //$NON-NLS-1$

    private final com.aspose.drawing.internal.fontdata.FontStreamSource source;

    public FontCollectionReader(com.aspose.drawing.internal.fontdata.FontStreamSource streamSource)
    {
        source = streamSource;
    }

    public FontCollectionReader(String fontPath)
    {
        source = new com.aspose.drawing.internal.fontdata.FileFontSource(fontPath);
    }

    @Override
    public final com.aspose.drawing.internal.fontdata.FontRecord[] getItems()
    {
        try
        {
            com.aspose.drawing.internal.enums2.ObjectList records = new com.aspose.drawing.internal.enums2.ObjectList();
            com.aspose.drawing.internal.fontio.FontReader reader = new com.aspose.drawing.internal.fontio.FontReader(source);
            try
            {
                // The first four ASCII bytes must match TTC_SIGNATURE, or parsing stops with
                // ParseException2.
                if (com.aspose.drawing.internal.uri.StringFormatter.compare(reader.readString(4, "us-ascii"), TTC_SIGNATURE, true) != 0)
                {
                    throw new com.aspose.drawing.internal.exceptions.ParseException2("Incorrect TTC file header.");
                }

                reader.skipVersion();
                // The count is cast to int, so a value of 2^31 or more becomes negative and the
                // allocation throws, which the RuntimeException handler below turns into a
                // ParseException2.
                long[] offsets = new long[(int)reader.readUInt32()];
                for (int i = 0; i < offsets.length; i++)
                {
                    offsets[i] = reader.readUInt32();

                    // Each font gets its own copy, so setting its offset leaves the shared source
                    // and the earlier fonts' sources untouched; the mask keeps the low 32 bits.
                    com.aspose.drawing.internal.fontdata.FontStreamSource streamSource = (com.aspose.drawing.internal.fontdata.FontStreamSource)this.source.copy();
                    streamSource.setOffset(offsets[i] & 4294967295L);

                    records.add(new com.aspose.drawing.internal.truetype.NameTableParser().parse(streamSource));
                }
            }
            finally
            {
                if (reader != null)
                {
                    reader.dispose();
                }


            }

            return com.aspose.drawing.internal.arrays4.TypeHelper.convertArray(records.toArray(com.aspose.drawing.internal.arrays4.TypeHelper.arrayFactory(com.aspose.drawing.internal.fontdata.FontRecord.class)), com.aspose.drawing.internal.fontdata.FontRecord[].class);
        }
        catch (com.aspose.drawing.internal.errors.DrawingException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw new com.aspose.drawing.internal.exceptions.ParseException2("Unexpected font parsing exception", ex);
        }
    }

}
