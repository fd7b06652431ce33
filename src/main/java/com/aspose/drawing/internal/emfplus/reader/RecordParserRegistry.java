package com.aspose.drawing.internal.emfplus.reader;

import com.aspose.drawing.internal.operators.BeginContainerNoParamsRecordParser;
import com.aspose.drawing.internal.operators.BeginContainerRecordParser;
import com.aspose.drawing.internal.operators.ClearRecordParser;
import com.aspose.drawing.internal.operators.CommentRecordParser;
import com.aspose.drawing.internal.operators.DrawArcRecordParser;
import com.aspose.drawing.internal.operators.DrawBeziersRecordParser;
import com.aspose.drawing.internal.operators.DrawClosedCurveRecordParser;
import com.aspose.drawing.internal.operators.DrawCurveRecordParser;
import com.aspose.drawing.internal.operators.DrawDriverStringRecordParser;
import com.aspose.drawing.internal.operators.DrawEllipseRecordParser;
import com.aspose.drawing.internal.operators.DrawImagePointsRecordParser;
import com.aspose.drawing.internal.operators.DrawImageRecordParser;
import com.aspose.drawing.internal.operators.DrawLinesRecordParser;
import com.aspose.drawing.internal.operators.DrawPathRecordParser;
import com.aspose.drawing.internal.operators.DrawPieRecordParser;
import com.aspose.drawing.internal.operators.DrawRectsRecordParser;
import com.aspose.drawing.internal.operators.DrawStringRecordParser;
import com.aspose.drawing.internal.operators.EndContainerRecordParser;
import com.aspose.drawing.internal.operators.EndOfFileRecordParser;
import com.aspose.drawing.internal.operators.FillClosedCurveRecordParser;
import com.aspose.drawing.internal.operators.FillEllipseRecordParser;
import com.aspose.drawing.internal.operators.FillPathRecordParser;
import com.aspose.drawing.internal.operators.FillPieRecordParser;
import com.aspose.drawing.internal.operators.FillPolygonRecordParser;
import com.aspose.drawing.internal.operators.FillRectsRecordParser;
import com.aspose.drawing.internal.operators.FillRegionRecordParser;
import com.aspose.drawing.internal.operators.GetDcRecordParser;
import com.aspose.drawing.internal.operators.HeaderRecordParser;
import com.aspose.drawing.internal.operators.MultiplyWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.ObjectRecordParser;
import com.aspose.drawing.internal.operators.OffsetClipRecordParser;
import com.aspose.drawing.internal.operators.ResetClipRecordParser;
import com.aspose.drawing.internal.operators.ResetWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.RestoreRecordParser;
import com.aspose.drawing.internal.operators.RotateWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.SaveRecordParser;
import com.aspose.drawing.internal.operators.ScaleWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.SerializableObjectRecordParser;
import com.aspose.drawing.internal.operators.SetAntiAliasModeRecordParser;
import com.aspose.drawing.internal.operators.SetClipPathRecordParser;
import com.aspose.drawing.internal.operators.SetClipRectRecordParser;
import com.aspose.drawing.internal.operators.SetClipRegionRecordParser;
import com.aspose.drawing.internal.operators.SetCompositingModeRecordParser;
import com.aspose.drawing.internal.operators.SetCompositingQualityRecordParser;
import com.aspose.drawing.internal.operators.SetInterpolationModeRecordParser;
import com.aspose.drawing.internal.operators.SetPageTransformRecordParser;
import com.aspose.drawing.internal.operators.SetPixelOffsetModeRecordParser;
import com.aspose.drawing.internal.operators.SetRenderingOriginRecordParser;
import com.aspose.drawing.internal.operators.SetTextContrastRecordParser;
import com.aspose.drawing.internal.operators.SetTextRenderingHintRecordParser;
import com.aspose.drawing.internal.operators.SetTsClipRecordParser;
import com.aspose.drawing.internal.operators.SetTsGraphicsRecordParser;
import com.aspose.drawing.internal.operators.SetWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.TranslateWorldTransformRecordParser;
import com.aspose.drawing.internal.operators.UnknownRecordParser;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/// <summary>
/// Provide access to all record parsers.
/// </summary>
public final class RecordParserRegistry
{
    private static final Dictionary<Short, RecordParser> parsersByType;
    private static final UnknownRecordParser unknownParser = new UnknownRecordParser();

    static
    {
        parsersByType = new Dictionary<Short, RecordParser>();

        parsersByType.addItem((short) 16437, new OffsetClipRecordParser());
        parsersByType.addItem((short) 16433, new ResetClipRecordParser());
        parsersByType.addItem((short) 16435, new SetClipPathRecordParser());
        parsersByType.addItem((short) 16434, new SetClipRectRecordParser());
        parsersByType.addItem((short) 16436, new SetClipRegionRecordParser());
        parsersByType.addItem((short) 16387, new CommentRecordParser());
        parsersByType.addItem((short) 16386, new EndOfFileRecordParser());
        parsersByType.addItem((short) 16388, new GetDcRecordParser());
        parsersByType.addItem((short) 16385, new HeaderRecordParser());
        parsersByType.addItem((short) 16393, new ClearRecordParser());
        parsersByType.addItem((short) 16402, new DrawArcRecordParser());
        parsersByType.addItem((short) 16409, new DrawBeziersRecordParser());
        parsersByType.addItem((short) 16407, new DrawClosedCurveRecordParser());
        parsersByType.addItem((short) 16408, new DrawCurveRecordParser());
        parsersByType.addItem((short) 16438, new DrawDriverStringRecordParser());
        parsersByType.addItem((short) 16399, new DrawEllipseRecordParser());
        parsersByType.addItem((short) 16410, new DrawImageRecordParser());
        parsersByType.addItem((short) 16411, new DrawImagePointsRecordParser());
        parsersByType.addItem((short) 16397, new DrawLinesRecordParser());
        parsersByType.addItem((short) 16405, new DrawPathRecordParser());
        parsersByType.addItem((short) 16401, new DrawPieRecordParser());
        parsersByType.addItem((short) 16395, new DrawRectsRecordParser());
        parsersByType.addItem((short) 16412, new DrawStringRecordParser());
        parsersByType.addItem((short) 16406, new FillClosedCurveRecordParser());
        parsersByType.addItem((short) 16398, new FillEllipseRecordParser());
        parsersByType.addItem((short) 16404, new FillPathRecordParser());
        parsersByType.addItem((short) 16400, new FillPieRecordParser());
        parsersByType.addItem((short) 16396, new FillPolygonRecordParser());
        parsersByType.addItem((short) 16394, new FillRectsRecordParser());
        parsersByType.addItem((short) 16403, new FillRegionRecordParser());
        parsersByType.addItem((short) 16392, new ObjectRecordParser());
        parsersByType.addItem((short) 16440, new SerializableObjectRecordParser());
        parsersByType.addItem((short) 16414, new SetAntiAliasModeRecordParser());
        parsersByType.addItem((short) 16419, new SetCompositingModeRecordParser());
        parsersByType.addItem((short) 16420, new SetCompositingQualityRecordParser());
        parsersByType.addItem((short) 16417, new SetInterpolationModeRecordParser());
        parsersByType.addItem((short) 16418, new SetPixelOffsetModeRecordParser());
        parsersByType.addItem((short) 16413, new SetRenderingOriginRecordParser());
        parsersByType.addItem((short) 16416, new SetTextContrastRecordParser());
        parsersByType.addItem((short) 16415, new SetTextRenderingHintRecordParser());
        parsersByType.addItem((short) 16423, new BeginContainerRecordParser());
        parsersByType.addItem((short) 16424, new BeginContainerNoParamsRecordParser());
        parsersByType.addItem((short) 16425, new EndContainerRecordParser());
        parsersByType.addItem((short) 16422, new RestoreRecordParser());
        parsersByType.addItem((short) 16421, new SaveRecordParser());
        parsersByType.addItem((short) 16442, new SetTsClipRecordParser());
        parsersByType.addItem((short) 16441, new SetTsGraphicsRecordParser());
        parsersByType.addItem((short) 16428, new MultiplyWorldTransformRecordParser());
        parsersByType.addItem((short) 16427, new ResetWorldTransformRecordParser());
        parsersByType.addItem((short) 16431, new RotateWorldTransformRecordParser());
        parsersByType.addItem((short) 16430, new ScaleWorldTransformRecordParser());
        parsersByType.addItem((short) 16432, new SetPageTransformRecordParser());
        parsersByType.addItem((short) 16426, new SetWorldTransformRecordParser());
        parsersByType.addItem((short) 16429, new TranslateWorldTransformRecordParser());
    }

    /// <summary>
    /// Returns the parser registered for records of specified type, if it exists. Otherwise returns
    /// the parser for unknown records.
    /// </summary>
    /// <param name="recordType">Record type.</param>
    /// <returns>Parser for the record type.</returns>
    public static RecordParser getParser(short recordType)
    {
        RecordParser parser = unknownParser;
        if (parsersByType.containsKey(recordType))
        {
            parser = parsersByType.get_Item(recordType);
        }

        return parser;
    }
}
