/*
 * Writes a StringFormat as a presence flag, seven int properties, the first tab offset and the tab
 * stop array, which is handled by the serializer registered for float[]. deserialize rebuilds it
 * from the same sequence, mirroring serialize field for field, so adding or moving a property
 * means changing both methods together.
 */
package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class StringFormatSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object obj, BinaryWriter w) {
        boolean hasValue = obj != null;
        w.writeBoolean(hasValue);
        if (!hasValue) return;
        StringFormat sf = (StringFormat)obj;

        // Format flags are the only value deserialize passes to the StringFormat constructor; the
        // other six ints are applied through setters.
        w.writeInt(sf.getFormatFlags());
        w.writeInt(sf.getAlignment());
        w.writeInt(sf.getLineAlignment());
        w.writeInt(sf.getHotkeyPrefix());
        w.writeInt(sf.getTrimming());
        w.writeInt(sf.getDigitSubstitutionMethod());
        w.writeInt(sf.getDigitSubstitutionLanguage());
        w.writeFloat(sf.getFirstTabOffset());

        ObjectSerializer serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(float[].class));
        // The tab stop array is written last, after the offset, and is read back with the same
        // float[] serializer.
        serializer.serialize(sf.getTabStops(new float[1]), w);
    }

    @Override
    public final Object deserialize(BinaryStreamReader r) {
        final boolean hasValue = r.readBoolean();
        if (!hasValue) return null;

        final int formatFlags = r.readInt();
        final int alignment = r.readInt();
        final int lineAlignment = r.readInt();
        final int hotkeyPrefix = r.readInt();
        final int trimming = r.readInt();
        final int digitSubstitutionMethod = r.readInt();
        final int digitSubstitutionLanguage = r.readInt();
        final float firstTabOffset = r.readFloat();
        float[] tabStops = null;

        ObjectSerializer serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(float[].class));
        Object r_obj = serializer.deserialize(r);
        tabStops = (float[]) TypeHelper.typeAs(r_obj, float[].class);

        StringFormat sf = new StringFormat(formatFlags);
        sf.setAlignment(alignment);
        sf.setLineAlignment(lineAlignment);
        sf.setHotkeyPrefix(hotkeyPrefix);
        sf.setTrimming(trimming);
        sf.setDigitSubstitutionMethod(digitSubstitutionMethod);
        sf.setDigitSubstitutionLanguage(digitSubstitutionLanguage);
        // Tab stops are restored only when the offset is non-negative and an array was read. For
        // example, an offset of -1 skips setTabStops, and the new format keeps the tab stops its
        // constructor gives it.
        if (firstTabOffset >= 0 && tabStops != null)
            sf.setTabStops(firstTabOffset, tabStops);

        return sf;
    }
}
