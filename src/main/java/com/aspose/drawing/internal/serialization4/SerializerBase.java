package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serializer.ObjectSerializer;

/**
 * Writes a Region as a presence flag, then the length and bytes of its region data; deserialize
 * rebuilds the region from those bytes.
 */
public class SerializerBase implements ObjectSerializer {
    @Override
    public final void serialize(Object obj, BinaryWriter w) {
        boolean hasValue = obj != null;
        w.writeBoolean(hasValue);
        if (!hasValue) return;
        byte[] data = ((Region) obj).getRegionData().getData();
        w.writeInt(data.length);
        w.write(data);
    }

    @Override
    public final Object deserialize(BinaryStreamReader r) {
        if (!r.readBoolean()) return null;
        int length = r.readInt();
        return new Region(RegionData.fromData(r.readBytes(length)));
    }
}
