/*
 * Maps record type ids to the serializer that writes each record body, falling back to a default
 * serializer for any id without an entry. The table is filled once by the static initializer when
 * the class loads and is afterwards only read through getHandler, which RecordWriter calls once
 * per record. Each id holds a single serializer instance returned for every record of that type,
 * so any state a serializer kept between calls would be shared. The 54 registered ids all lie
 * between 16385 and 16442, inside the short range, so the casts keep their values.
 */
package com.aspose.drawing.internal.serialization7;

import com.aspose.drawing.internal.serializers.BeginContainerNoParamsSerializer;
import com.aspose.drawing.internal.serializers.BeginContainerSerializer;
import com.aspose.drawing.internal.serializers.ClearSerializer;
import com.aspose.drawing.internal.serializers.CommentSerializer;
import com.aspose.drawing.internal.serializers.DefaultRecordSerializer;
import com.aspose.drawing.internal.serializers.DrawArcSerializer;
import com.aspose.drawing.internal.serializers.DrawBeziersSerializer;
import com.aspose.drawing.internal.serializers.DrawClosedCurveSerializer;
import com.aspose.drawing.internal.serializers.DrawCurveSerializer;
import com.aspose.drawing.internal.serializers.DrawDriverStringSerializer;
import com.aspose.drawing.internal.serializers.DrawEllipseSerializer;
import com.aspose.drawing.internal.serializers.DrawImagePointsSerializer;
import com.aspose.drawing.internal.serializers.DrawImageSerializer;
import com.aspose.drawing.internal.serializers.DrawLinesSerializer;
import com.aspose.drawing.internal.serializers.DrawPathSerializer;
import com.aspose.drawing.internal.serializers.DrawPieSerializer;
import com.aspose.drawing.internal.serializers.DrawRectsSerializer;
import com.aspose.drawing.internal.serializers.DrawStringSerializer;
import com.aspose.drawing.internal.serializers.EndContainerSerializer;
import com.aspose.drawing.internal.serializers.EndOfFileSerializer;
import com.aspose.drawing.internal.serializers.FillClosedCurveSerializer;
import com.aspose.drawing.internal.serializers.FillEllipseSerializer;
import com.aspose.drawing.internal.serializers.FillPathSerializer;
import com.aspose.drawing.internal.serializers.FillPieSerializer;
import com.aspose.drawing.internal.serializers.FillPolygonSerializer;
import com.aspose.drawing.internal.serializers.FillRectsSerializer;
import com.aspose.drawing.internal.serializers.FillRegionSerializer;
import com.aspose.drawing.internal.serializers.GetDcSerializer;
import com.aspose.drawing.internal.serializers.HeaderSerializer;
import com.aspose.drawing.internal.serializers.MultiplyWorldTransformSerializer;
import com.aspose.drawing.internal.serializers.ObjectSerializer;
import com.aspose.drawing.internal.serializers.OffsetClipSerializer;
import com.aspose.drawing.internal.serializers.ResetClipSerializer;
import com.aspose.drawing.internal.serializers.ResetWorldTransformSerializer;
import com.aspose.drawing.internal.serializers.RestoreSerializer;
import com.aspose.drawing.internal.serializers.RotateWorldTransformSerializer;
import com.aspose.drawing.internal.serializers.SaveSerializer;
import com.aspose.drawing.internal.serializers.ScaleWorldTransformSerializer;
import com.aspose.drawing.internal.serializers.SerializableObjectSerializer;
import com.aspose.drawing.internal.serializers.SetAntiAliasModeSerializer;
import com.aspose.drawing.internal.serializers.SetClipPathSerializer;
import com.aspose.drawing.internal.serializers.SetClipRectSerializer;
import com.aspose.drawing.internal.serializers.SetClipRegionSerializer;
import com.aspose.drawing.internal.serializers.SetCompositingModeSerializer;
import com.aspose.drawing.internal.serializers.SetCompositingQualitySerializer;
import com.aspose.drawing.internal.serializers.SetInterpolationModeSerializer;
import com.aspose.drawing.internal.serializers.SetPageTransformSerializer;
import com.aspose.drawing.internal.serializers.SetPixelOffsetModeSerializer;
import com.aspose.drawing.internal.serializers.SetRenderingOriginSerializer;
import com.aspose.drawing.internal.serializers.SetTextContrastSerializer;
import com.aspose.drawing.internal.serializers.SetTextRenderingHintSerializer;
import com.aspose.drawing.internal.serializers.SetTsClipSerializer;
import com.aspose.drawing.internal.serializers.SetTsGraphicsSerializer;
import com.aspose.drawing.internal.serializers.SetWorldTransformSerializer;
import com.aspose.drawing.internal.serializers.TranslateWorldTransformSerializer;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public final class RecordRegistry
{
	/**
	 * Keys are boxed Short values, which is why getHandler boxes its id with Short.valueOf before
	 * looking it up.
	 */
	private static final Dictionary<Short, RecordBase> handlers = new Dictionary<Short, RecordBase>();
	/**
	 * Returned for any id not in handlers, including 16389, 16390, 16391 and 16439, the gaps in
	 * the registered range; the same instance serves every unknown id.
	 */
	private static final DefaultRecordSerializer defaultHandler = new DefaultRecordSerializer();
	/**
	 * Runs after the two field initializers above because Java runs static initializers in textual
	 * order, so handlers already exists when entries are added.
	 */
	static
	{
		// Each entry binds one type id to a serializer instance created here and kept for the life
		// of the class; lookup is by key, so the order of entries carries no meaning.
		handlers.addItem((short)16437, new OffsetClipSerializer());

		// These four ids, 16433 to 16436, together with 16437 above, form the contiguous run given
		// to the clip serializers.
		handlers.addItem((short)16433, new ResetClipSerializer());
		handlers.addItem((short)16435, new SetClipPathSerializer());
		handlers.addItem((short)16434, new SetClipRectSerializer());
		handlers.addItem((short)16436, new SetClipRegionSerializer());

		// The comment, end-of-file, get-DC and header serializers take the four lowest ids, 16385
		// to 16388; the clear, draw, fill and object serializers then use 16392 to 16412, skipping
		// 16389 to 16391.
		handlers.addItem((short)16387, new CommentSerializer());
		handlers.addItem((short)16386, new EndOfFileSerializer());
		handlers.addItem((short)16388, new GetDcSerializer());
		handlers.addItem((short)16385, new HeaderSerializer());
		handlers.addItem((short)16393, new ClearSerializer());
		handlers.addItem((short)16402, new DrawArcSerializer());
		handlers.addItem((short)16409, new DrawBeziersSerializer());
		handlers.addItem((short)16407, new DrawClosedCurveSerializer());
		handlers.addItem((short)16408, new DrawCurveSerializer());
		handlers.addItem((short)16438, new DrawDriverStringSerializer());
		handlers.addItem((short)16399, new DrawEllipseSerializer());
		handlers.addItem((short)16410, new DrawImageSerializer());
		handlers.addItem((short)16411, new DrawImagePointsSerializer());
		handlers.addItem((short)16397, new DrawLinesSerializer());
		handlers.addItem((short)16405, new DrawPathSerializer());
		handlers.addItem((short)16401, new DrawPieSerializer());
		handlers.addItem((short)16395, new DrawRectsSerializer());
		handlers.addItem((short)16412, new DrawStringSerializer());
		handlers.addItem((short)16406, new FillClosedCurveSerializer());
		handlers.addItem((short)16398, new FillEllipseSerializer());
		handlers.addItem((short)16404, new FillPathSerializer());
		handlers.addItem((short)16400, new FillPieSerializer());
		handlers.addItem((short)16396, new FillPolygonSerializer());
		handlers.addItem((short)16394, new FillRectsSerializer());
		handlers.addItem((short)16403, new FillRegionSerializer());
		handlers.addItem((short)16392, new ObjectSerializer());

		// These setting serializers cover 16413 and 16415 to 16420, with 16414 registered further
		// down.
		handlers.addItem((short)16417, new SetInterpolationModeSerializer());
		handlers.addItem((short)16418, new SetPixelOffsetModeSerializer());
		handlers.addItem((short)16415, new SetTextRenderingHintSerializer());
		handlers.addItem((short)16416, new SetTextContrastSerializer());
		handlers.addItem((short)16413, new SetRenderingOriginSerializer());
		handlers.addItem((short)16419, new SetCompositingModeSerializer());
		handlers.addItem((short)16420, new SetCompositingQualitySerializer());

		// Container, save and restore serializers use the consecutive ids 16421 to 16425.
		handlers.addItem((short)16423, new BeginContainerSerializer());
		handlers.addItem((short)16424, new BeginContainerNoParamsSerializer());
		handlers.addItem((short)16425, new EndContainerSerializer());
		handlers.addItem((short)16422, new RestoreSerializer());
		handlers.addItem((short)16421, new SaveSerializer());

		// World-transform serializers use 16426 to 16431, split between this group and the next,
		// and 16439, between 16438 and the serializable-object id 16440, has no entry.
		handlers.addItem((short)16442, new SetTsClipSerializer());
		handlers.addItem((short)16441, new SetTsGraphicsSerializer());
		handlers.addItem((short)16428, new MultiplyWorldTransformSerializer());
		handlers.addItem((short)16427, new ResetWorldTransformSerializer());
		handlers.addItem((short)16431, new RotateWorldTransformSerializer());
		handlers.addItem((short)16430, new ScaleWorldTransformSerializer());
		handlers.addItem((short)16440, new SerializableObjectSerializer());
		handlers.addItem((short)16414, new SetAntiAliasModeSerializer());

		handlers.addItem((short)16432, new SetPageTransformSerializer());
		handlers.addItem((short)16426, new SetWorldTransformSerializer());
		handlers.addItem((short)16429, new TranslateWorldTransformSerializer());
	}

	/**
	 * Assigns the default first, so a miss returns defaultHandler and only registered ids reach
	 * get_Item. For example, id 16385 returns the header serializer and 16389 returns
	 * defaultHandler. Never returns null, since the default and every registered value are created
	 * with new.
	 */
	public static RecordBase getHandler(short id)
	{
		RecordBase result;
		result = RecordRegistry.defaultHandler;
		if (RecordRegistry.handlers.containsKey(Short.valueOf(id)))
		{
			result = RecordRegistry.handlers.get_Item(Short.valueOf(id));
		}
		return result;
	}
}
