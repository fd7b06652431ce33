/*
 * Chained-context subtable, format 2, that reuses ChainContextPosFormat2 parsing and only changes
 * the reported format name.
 */
package com.aspose.drawing.internal.opentype;

public class ChainContextFormat2 extends ChainContextPosFormat2 {
    ChainContextFormat2(long offset, int format) {
        super(offset, format);
    }

    @Override
    public String getFormatName()
    {
        return "Chain context substitution Format2";
    }

}
