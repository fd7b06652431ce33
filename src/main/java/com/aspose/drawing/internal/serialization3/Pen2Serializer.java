/*
 * Writes a Pen2 as a presence flag and then thirteen fields in fixed order. The ints and floats
 * are written directly, the brush goes through SerializationUtil keyed on the Brush2 type, and the
 * dash pattern and compound array go through the float array serializer. deserialize reads the
 * fields back in the same order into locals before building the pen, since the constructor needs
 * the brush and the width, which sit at different places in the stream.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.R.SerializationUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class Pen2Serializer implements ObjectSerializer {
    @Override
    public final void serialize(Object o, BinaryWriter w) {

        // A leading flag tells whether a value follows.
        w.writeBoolean(o != null);
        if (o == null)
        {
            return;
        }

        ObjectSerializer bPIDS = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));

        Pen2 p2 = (Pen2)o;

        w.writeInt(p2.getKind());
        w.writeFloat(p2.getWidth());
        w.writeFloat(p2.getDashOffset());
        w.writeInt(p2.getStartCap());
        w.writeInt(p2.getEndCap());
        w.writeInt(p2.getLineJoin());
        // The brush is written through SerializationUtil with Brush2 as the declared type, and
        // deserialize reads it back with that same declared type.
        SerializationUtil.write(p2.getBrush(), TypeHelper.getType(Brush2.class), w);
        w.writeFloat(p2.getMiterLimit());
        w.writeFloat(p2.getDashScale());
        w.writeInt(p2.getDashStyle());

        // The same float array serializer writes the dash pattern and then the compound array, and
        // the reader takes them back in that order.
        bPIDS.serialize(p2.getDashPattern(), w);
        bPIDS.serialize(p2.getCompoundArray(), w);
        w.writeInt(p2.getDashCap());
    }

    @Override
    public final Object deserialize(BinaryStreamReader r) {
        if (!r.readBoolean()) {
            return null;
        }

        ObjectSerializer bPIDs = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));

        int kind = r.readInt();
        float width = r.readFloat();
        float dashOffset = r.readFloat();
        int startCap = r.readInt();
        int endCap = r.readInt();
        int lineJoin = r.readInt();
        Brush2 brush = (Brush2) SerializationUtil.read(TypeHelper.getType(Brush2.class), r);
        float miterLimit = r.readFloat();
        float dashScale = r.readFloat();
        int dashStyle = r.readInt();

        float[] dashPattern = TypeHelper.cast(bPIDs.deserialize(r), float[].class);
        float[] compoundArray = TypeHelper.cast(bPIDs.deserialize(r), float[].class);
        int dashCap = r.readInt();

        // The width reaches the pen only through the constructor. The other values go through
        // setters whose order differs from the stream; this is possible because all of them are
        // already read.
        Pen2 o = new Pen2(brush, width);
        o.setKind(kind);
        o.setDashOffset(dashOffset);
        o.setStartCap(startCap);
        o.setEndCap(endCap);
        o.setLineJoin(lineJoin);
        o.setMiterLimit(miterLimit);
        o.setDashScale(dashScale);
        o.setDashPattern(dashPattern);
        o.setDashStyle(dashStyle);
        o.setCompoundArray(compoundArray);
        o.setDashCap(dashCap);

        return o;
    }
}
