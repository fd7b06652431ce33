/*
 * Writes a Pen as a flat binary record and reads it back into a new Pen. The record is a presence
 * flag, then width, caps, line join, the two custom caps, miter limit, alignment, transform, pen
 * type, brush, dash style, dash offset, dash pattern and compound array. Nested objects go through
 * serializers from SerializerFactory or SerializationUtil. deserialize must read in exactly the
 * order serialize writes, so adding or moving a field means changing both methods, or every later
 * field is misread.
 */
package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Pen;
import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.R.SerializationUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PenSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object obj, BinaryWriter w) {
        // A null pen becomes a lone false flag, which deserialize turns back into null.
        boolean hasValue = obj != null;
        w.writeBoolean(hasValue);
        if (!hasValue) return;
        Pen pen = (Pen)obj;
        w.writeFloat(pen.getWidth());
        w.writeInt(pen.getStartCap());
        w.writeInt(pen.getEndCap());
        w.writeInt(pen.getDashCap());
        w.writeInt(pen.getLineJoin());

        final ObjectSerializer r_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(CustomLineCap.class));
        r_serializer.serialize(pen.getCustomStartCap(), w);
        r_serializer.serialize(pen.getCustomEndCap(), w);
        w.writeFloat(pen.getMiterLimit());
        w.writeInt(pen.getAlignment());

        final ObjectSerializer m_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(Matrix.class));
        m_serializer.serialize(pen.getTransform(), w);

        // Pen type is written, but deserialize reads and discards it, so it has no effect on the
        // rebuilt pen.
        w.writeInt(pen.getPenType());
        SerializationUtil.write(pen.getBrush(), TypeHelper.typeOf(Brush.class), w);

        w.writeInt(pen.getDashStyle());
        w.writeFloat(pen.getDashOffset());
        final ObjectSerializer fa_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(float[].class));
        fa_serializer.serialize(pen.getDashPattern(), w);
        fa_serializer.serialize(pen.getCompoundArray(), w);
    }

    @Override
    public final Object deserialize(BinaryStreamReader r) {
        final boolean hasValue = r.readBoolean();
        if (!hasValue) return null;

        final float width = r.readFloat();
        final int startCap = r.readInt();
        final int endCap = r.readInt();
        final int dashCap = r.readInt();
        final int lineJoin = r.readInt();

        final ObjectSerializer r_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(CustomLineCap.class));
        CustomLineCap customStartCap = (CustomLineCap)r_serializer.deserialize(r);
        CustomLineCap customEndCap = (CustomLineCap)r_serializer.deserialize(r);
        final float miterLimit = r.readFloat();
        final int alignment = r.readInt();

        final ObjectSerializer t_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(Matrix.class));
        Matrix transform = (Matrix)t_serializer.deserialize(r);
        r.readInt(); //skip pen type
        Brush brush = (Brush)SerializationUtil.read(TypeHelper.typeOf(Brush.class), r);

        final int dashStyle = r.readInt();
        final float dashOffset = r.readFloat();
        final ObjectSerializer fa_serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(float[].class));
        // typeAs gives null when the value is not a float array, and the null check further down
        // then treats the pattern as absent.
        float[] dashPattern = TypeHelper.typeAs(fa_serializer.deserialize(r), float[].class);
        float[] compoundArray = TypeHelper.typeAs(fa_serializer.deserialize(r), float[].class);

        // The pen is built from the brush and width, and the remaining fields are then applied
        // through setters.
        Pen pen = new Pen(brush, width);
        pen.setStartCap(startCap);
        pen.setEndCap(endCap);
        pen.setDashCap(dashCap);
        pen.setLineJoin(lineJoin);
        pen.setCustomStartCap(customStartCap);
        pen.setCustomEndCap(customEndCap);
        pen.setMiterLimit(miterLimit);
        pen.setAlignment(alignment);

        pen.setDashStyle(dashStyle);
        pen.setDashOffset(dashOffset);
        pen.setCompoundArray(compoundArray);

        // Transform and dash pattern are applied only when non-null, so the new pen keeps its own
        // values otherwise, whereas compoundArray is passed on even when null.
        if (transform != null)
            pen.setTransform(transform);
        if (dashPattern != null)
            pen.setDashPattern(dashPattern);

        return pen;
    }
}
