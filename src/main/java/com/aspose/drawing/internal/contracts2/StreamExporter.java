package com.aspose.drawing.internal.contracts2;

import com.aspose.drawing.internal.imaging2.Exportable;
import com.aspose.drawing.system.io.MemoryStream;

public interface StreamExporter extends Exportable {
    /**
     * Writes this item into the given stream.
     */
    void export(MemoryStream stream);
}
