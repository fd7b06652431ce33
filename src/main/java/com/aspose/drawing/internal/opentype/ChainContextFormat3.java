/*
 * Chained-context subtable, format 3, that reuses ChainContextPosFormat3 parsing with its own
 * format name.
 */
package com.aspose.drawing.internal.opentype;

public class ChainContextFormat3 extends ChainContextPosFormat3 {

    ChainContextFormat3(long offset, int format) {
        super(offset, format);
    }

    @Override
    public String getFormatName()
    {
        return "Chain context substitution Format 3";
    }
}
