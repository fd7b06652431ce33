/*
 * Lists the fonts in a TrueType collection. It checks the ttcf header, reads the table of font
 * offsets and hands a copy of the source, set to each offset, to TrueTypeFontReader. The
 * definitions of all member fonts are returned as one array, in offset order.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.internal.fonts4.FontDefinitionProvider;
import com.aspose.drawing.internal.errors.DrawingException;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.exceptions.ParseException2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.TrueTypeFontReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TrueTypeCollectionParser implements FontDefinitionProvider {
    private final FontStreamSource source;
    private final String fileName;

    private static final String TTC_TAG = "ttcf";

    public TrueTypeCollectionParser(FontStreamSource source, String fileName) {
        this.source = source;
        this.fileName = fileName;
    }

    public TrueTypeCollectionParser(String fileName) {
        this.source = new FileFontSource(fileName);
        this.fileName = fileName;
    }

    /**
     * Needs more than four bytes that start with ASCII ttcf; null input or input of four bytes or
     * fewer gives false.
     */
    public static boolean isTtc(byte[] data) {
        return data != null && data.length > TTC_TAG.length() && TTC_TAG.equals(ByteEncoder.forName("us-ascii").decode(data, 0, TTC_TAG.length()));
    }

    @Override
    public final FontDefinitionExt[] getFontDefinitions() {
        try {
            ObjectList fonts = new ObjectList();

            FontReader reader = new FontReader(source);
            try {
                // The tag is compared ignoring case, so TTCF is accepted too.
                if (0 != StringFormatter.compareTo(reader.readString(4, "us-ascii"), TTC_TAG, true))
                    throw new ParseException2("Incorrect TTC file header.");

                reader.skipVersion();

                // Each offset points to one font inside the collection
                long count = reader.readUInt32() & 0xFFFFFFFFL;
                // Each offset takes four bytes, so e.g. a count of 3 needs 12 bytes left; a larger
                // count is rejected before the array is allocated.
                if (count * 4 > reader.length() - reader.position())
                    throw new ParseException2("Incorrect number of fonts in TTC file header.");
                long[] offs = new long[(int) count];
                for (int i = 0; i < offs.length; ++i) {
                    offs[i] = reader.readUInt32();

                    // Each font gets its own copy of the source, so setting its offset leaves the
                    // collection's source untouched.
                    FontStreamSource cs = (FontStreamSource) source.copy();
                    cs.setOffset(offs[i] & 0xFFFFFFFFL);

                    TrueTypeFontReader r = new TrueTypeFontReader(cs, fileName);
                    for (FontDefinitionExt font : r.getFontDefinitions())
                        fonts.add(font);
                }
            } finally {
                if (reader != null)
                    reader.dispose();
            }

            return TypeHelper.toArray(fonts.toArray(TypeHelper.typeOf(FontDefinitionExt.class)), FontDefinitionExt[].class);
        } catch (DrawingException e) {
            throw (e);
        } catch (RuntimeException v) {
            // Runtime failures other than DrawingException are wrapped in ParseException2.
            throw new ParseException2("Unexpected font parsing exception", v);
        }
    }
}
