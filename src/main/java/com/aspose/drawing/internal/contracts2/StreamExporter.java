/*
 * Adds to DataSink a single export method that receives a MemoryStream.
 */
package com.aspose.drawing.internal.contracts2;

import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.system.io.MemoryStream;

public interface StreamExporter extends DataSink {
    void export(MemoryStream stream);
}
