/*
 * Holds one image resource as an id, a name and a payload, and checks the id range and a non-null
 * payload when built; ImageResourceCodec writes these blocks out and reads them back.
 */
package com.aspose.drawing.internal.imageresources;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.ShortFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ImageResourceBlock
{
    private final short id;
    private final String name;
    private final byte[] data;
    
    public ImageResourceBlock(short id, String name, byte[] data) {
        // Ids outside 1000 to 10000 inclusive are rejected, so 999 or 10001 throw. A null name
        // passes here but makes writePascalString throw later.
        if (id < 1000 || id > 10000) {
            throw new ArgumentException(StringFormatter.concat(new String[] { "Invalid id: ", ShortFormatter.format(id) }));
        }
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.id = id;
        this.data = data;
        this.name = name;
    }
    
    public ImageResourceBlock(short id, byte[] data) {
        this(id, StringFormatter.EMPTY, data);
    }
    
    public final short getId() {
        return id;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final byte[] getData() {
        return this.data;
    }
}
