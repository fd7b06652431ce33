/*
 * Maps record type codes to parser instances through a static table built once at class
 * initialization. The table holds one parser object per code, and a single SeekOperator is handed
 * back by getParser for any code not in the table. Callers take a record type and ask getParser
 * for the matching parser. The same instance serves every record of its type, so anything a parser
 * keeps between calls is shared by all those records and by every thread using this class.
 */
package com.aspose.drawing.internal.emfplus.reader;

import com.aspose.drawing.internal.operators.AttributeListReader;
import com.aspose.drawing.internal.operators.BrushRecordReader;
import com.aspose.drawing.internal.operators.ChoiceObjectOperator;
import com.aspose.drawing.internal.operators.ChunkedObjectReader;
import com.aspose.drawing.internal.operators.ClipReader;
import com.aspose.drawing.internal.operators.ColorOperator;
import com.aspose.drawing.internal.operators.ColorReader;
import com.aspose.drawing.internal.operators.CompositeOperator;
import com.aspose.drawing.internal.operators.ConditionalObjectOperator;
import com.aspose.drawing.internal.operators.ConditionalReferenceOperator;
import com.aspose.drawing.internal.operators.DecodeOperator;
import com.aspose.drawing.internal.operators.DocumentHeaderReader;
import com.aspose.drawing.internal.operators.DualObjectOperator;
import com.aspose.drawing.internal.operators.EmptyRecordReader;
import com.aspose.drawing.internal.operators.EncodedOperator;
import com.aspose.drawing.internal.operators.ExtendedOperator;
import com.aspose.drawing.internal.operators.ExtendedPenReader;
import com.aspose.drawing.internal.operators.FillPathReader;
import com.aspose.drawing.internal.operators.FilterChainOperator;
import com.aspose.drawing.internal.operators.FilterOperator;
import com.aspose.drawing.internal.operators.GuidObjectReader;
import com.aspose.drawing.internal.operators.ImageReader;
import com.aspose.drawing.internal.operators.IndirectLengthOperator;
import com.aspose.drawing.internal.operators.InlineOperator;
import com.aspose.drawing.internal.operators.IntegerOperator;
import com.aspose.drawing.internal.operators.LengthOperator;
import com.aspose.drawing.internal.operators.ModeReader;
import com.aspose.drawing.internal.operators.NoDataRecordReader;
import com.aspose.drawing.internal.operators.ObjectChoiceOperator;
import com.aspose.drawing.internal.operators.ObjectOperator;
import com.aspose.drawing.internal.operators.ObjectRefReader;
import com.aspose.drawing.internal.operators.ObjectWithFilterOperator;
import com.aspose.drawing.internal.operators.OptionalByteReader;
import com.aspose.drawing.internal.operators.OptionalObjectOperator;
import com.aspose.drawing.internal.operators.PairCodeReader;
import com.aspose.drawing.internal.operators.PairRefReader;
import com.aspose.drawing.internal.operators.PairValueReader;
import com.aspose.drawing.internal.operators.PaletteEntryReader;
import com.aspose.drawing.internal.operators.PaletteReader;
import com.aspose.drawing.internal.operators.PenReader;
import com.aspose.drawing.internal.operators.RectangleArrayReader;
import com.aspose.drawing.internal.operators.ReferenceOperator;
import com.aspose.drawing.internal.operators.ReservedRecordReader;
import com.aspose.drawing.internal.operators.RestoreStackReader;
import com.aspose.drawing.internal.operators.ScaledFilterOperator;
import com.aspose.drawing.internal.operators.ScanRecordReader;
import com.aspose.drawing.internal.operators.SeekOperator;
import com.aspose.drawing.internal.operators.SimpleIntegerOperator;
import com.aspose.drawing.internal.operators.SingleValueReader;
import com.aspose.drawing.internal.operators.StreamDataOperator;
import com.aspose.drawing.internal.operators.StrokePathReader;
import com.aspose.drawing.internal.operators.TextReader;
import com.aspose.drawing.internal.operators.ValueOperator;
import com.aspose.drawing.internal.operators.ValueWrapReader;
import com.aspose.drawing.internal.operators.WrapOperator;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/// <summary>
/// Provide access to all record parsers.
/// </summary>
public final class RecordParserRegistry
{
    /**
     * Keys are boxed Short values. getParser autoboxes its argument, and Short compares by value,
     * so any equal code finds its entry.
     */
    private static final Dictionary<Short, RecordParser> parsersByType;
    /**
     * Fallback returned for every code that has no entry. Like the registered parsers, this one
     * instance is shared by all callers.
     */
    private static final SeekOperator unknownParser = new SeekOperator();

    /**
     * Runs once when the class is initialized, so the table is complete before getParser can
     * return. The shown code never changes the table afterwards.
     */
    static
    {
        // Created inside the static block, after unknownParser's initializer has run, because
        // static initializers execute in textual order.
        parsersByType = new Dictionary<Short, RecordParser>();

        // Insertion order does not matter for lookup. The 54 keys cover 16385 to 16442 except
        // 16389, 16390, 16391 and 16439, and those four fall back to the seek parser.
        parsersByType.addItem((short) 16437, new PairValueReader());
        parsersByType.addItem((short) 16433, new EmptyRecordReader());
        parsersByType.addItem((short) 16435, new FillPathReader());
        parsersByType.addItem((short) 16434, new ObjectRefReader());
        parsersByType.addItem((short) 16436, new ClipReader());
        parsersByType.addItem((short) 16387, new IndirectLengthOperator());
        parsersByType.addItem((short) 16386, new WrapOperator());
        // After 16388 the next registered key is 16392, so 16389 through 16391 are left
        // unregistered.
        parsersByType.addItem((short) 16388, new ReservedRecordReader());
        // 16385 is the smallest registered key, so any code below it gets the fallback.
        parsersByType.addItem((short) 16385, new DocumentHeaderReader());
        parsersByType.addItem((short) 16393, new ReferenceOperator());
        parsersByType.addItem((short) 16402, new ConditionalObjectOperator());
        parsersByType.addItem((short) 16409, new FilterOperator());
        parsersByType.addItem((short) 16407, new ScaledFilterOperator());
        parsersByType.addItem((short) 16408, new FilterChainOperator());
        // 16438 and 16440 are both registered, but 16439 is not.
        parsersByType.addItem((short) 16438, new ExtendedOperator());
        parsersByType.addItem((short) 16399, new OptionalObjectOperator());
        parsersByType.addItem((short) 16410, new ChoiceObjectOperator());
        parsersByType.addItem((short) 16411, new ObjectWithFilterOperator());
        parsersByType.addItem((short) 16397, new ConditionalReferenceOperator());
        parsersByType.addItem((short) 16405, new ValueOperator());
        parsersByType.addItem((short) 16401, new ObjectChoiceOperator());
        parsersByType.addItem((short) 16395, new EncodedOperator());
        parsersByType.addItem((short) 16412, new StreamDataOperator());
        parsersByType.addItem((short) 16406, new DecodeOperator());
        parsersByType.addItem((short) 16398, new ObjectOperator());
        parsersByType.addItem((short) 16404, new IntegerOperator());
        parsersByType.addItem((short) 16400, new CompositeOperator());
        parsersByType.addItem((short) 16396, new InlineOperator());
        parsersByType.addItem((short) 16394, new ColorOperator());
        parsersByType.addItem((short) 16403, new SimpleIntegerOperator());
        // 16392 is the lowest key of the long consecutive run that reaches up to 16438.
        parsersByType.addItem((short) 16392, new ChunkedObjectReader());
        parsersByType.addItem((short) 16440, new GuidObjectReader());
        parsersByType.addItem((short) 16414, new PenReader());
        parsersByType.addItem((short) 16419, new ColorReader());
        parsersByType.addItem((short) 16420, new PaletteReader());
        parsersByType.addItem((short) 16417, new ImageReader());
        parsersByType.addItem((short) 16418, new StrokePathReader());
        parsersByType.addItem((short) 16413, new PairCodeReader());
        parsersByType.addItem((short) 16416, new PaletteEntryReader());
        parsersByType.addItem((short) 16415, new TextReader());
        parsersByType.addItem((short) 16423, new DualObjectOperator());
        parsersByType.addItem((short) 16424, new ModeReader());
        parsersByType.addItem((short) 16425, new LengthOperator());
        parsersByType.addItem((short) 16422, new SingleValueReader());
        parsersByType.addItem((short) 16421, new RestoreStackReader());
        // 16442 is the largest key. Every code above it, and every negative short, gets the
        // fallback.
        parsersByType.addItem((short) 16442, new RectangleArrayReader());
        parsersByType.addItem((short) 16441, new ExtendedPenReader());
        parsersByType.addItem((short) 16428, new AttributeListReader());
        parsersByType.addItem((short) 16427, new NoDataRecordReader());
        parsersByType.addItem((short) 16431, new ValueWrapReader());
        parsersByType.addItem((short) 16430, new PairRefReader());
        parsersByType.addItem((short) 16432, new OptionalByteReader());
        parsersByType.addItem((short) 16426, new BrushRecordReader());
        // Last insertion; once it runs, the table holds all 54 entries.
        parsersByType.addItem((short) 16429, new ScanRecordReader());
    }

    /// <summary>
    /// Returns the parser registered for records of specified type, if it exists. Otherwise returns
    /// the parser for unknown records.
    /// </summary>
    /// <param name="recordType">Record type.</param>
    /// <returns>Parser for the record type.</returns>
    public static RecordParser getParser(short recordType)
    {
        // Starting from the fallback means the method never returns null.
        RecordParser parser = unknownParser;
        // Two lookups are made: containsKey decides and get_Item fetches. Example: 16433 returns
        // the EmptyRecordReader instance, while 16439 or -1 returns the shared SeekOperator.
        if (parsersByType.containsKey(recordType))
        {
            parser = parsersByType.get_Item(recordType);
        }

        // Each code maps to exactly one parser object, and it is the same object on every call.
        return parser;
    }
}
