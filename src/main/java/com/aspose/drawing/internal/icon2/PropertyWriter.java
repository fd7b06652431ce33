/*
 * A disposable sink for named byte, object and string values, with explicit flush and close.
 */
package com.aspose.drawing.internal.icon2;

import com.aspose.drawing.internal.uri.Disposable;

public interface PropertyWriter extends Disposable 
    {
    void putBytes(String name, byte[] value);

    void putObject(String name, Object value);

    void putString(String name, String value);

    void flush();

    void close();

}
