/*
 * Abstract font origin that opens a data stream and reports an index and a collection flag.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.system.io.Stream;

public abstract class FontSource
{
    public abstract Stream openStream();

    public abstract int getIndex();

    public abstract boolean isCollection();
}
