/*
 * Re-encodes every run of a ChangingElementList and packs the results into one offset table. Each
 * run's bytes are interpreted through a new DictionaryInterpreter and FontDictionaryContext. That
 * context's output stream is collected in an OffsetTrackingBuffer, and TableWriter writes the
 * resulting list into a new byte array.
 */
package com.aspose.drawing.internal.encoding;

import com.aspose.drawing.internal.cffreading.CffDataWriter;
import com.aspose.drawing.internal.cffdata.ChangingElementList;
import com.aspose.drawing.internal.cffdata.GlyphMetrics;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.type1.DictionaryInterpreter;
import com.aspose.drawing.internal.type1.FontDictionaryContext;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Arrays;

public class BlockEncoder
{
    public final byte[] encode(CompressionSettings settings, ChangingElementList list)
    {
        int start = 0;
        int end = 0;

        // One-element arrays act as out parameters, so getRunBounds can hand back both bounds of
        // run j.
        int[] startArgument = new int[]{start};
        int[] endArgument = new int[]{end};

        OffsetTrackingBuffer buffer = new OffsetTrackingBuffer(list.getFlag());
        for (int j = 0; j < list.getCount(); j++)
        {
            startArgument[0] = start;
            endArgument[0] = end;

            // The second bound is used as a length: a run reported as (10, 4) is sliced from index
            // 10 up to 14.
            list.getRunBounds(j, startArgument, endArgument);

            start = startArgument[0];
            end = endArgument[0];

            // A new interpreter and context are built for each run, so each run's output goes to
            // its own stream.
            DictionaryInterpreter selectedBuilder = new DictionaryInterpreter();
            FontDictionaryContext font = new FontDictionaryContext(selectedBuilder, new GlyphMetrics(), true);
            font.setCompressionSettings(settings);

            selectedBuilder.setFontProgram(font);

            selectedBuilder.run(new TokenSource(Arrays.copyOfRange(list.getData(), start, start + end)));
            // The stream is rewound and closed before toArray takes its bytes.
            font.getStream().seek(0L, 0);
            font.getStream().close();

            buffer.append(font.getStream().toArray());
        }

        MemoryStream result = new MemoryStream();

        try
        {
            CffDataWriter writer = new CffDataWriter(result);

            TableWriter table = new TableWriter(writer);
            // The combined table is written from offset 0 of the new stream, and dispose in the
            // finally block runs even when writing throws.
            table.writeTable(buffer.build(), 0L);

            result.close();
            return result.toArray();

        }
        finally
        {
            if (result != null)
            {
                result.dispose();
            }
        }
    }
}
