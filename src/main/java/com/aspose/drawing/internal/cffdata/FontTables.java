/*
 * Groups a PixelRange, a BitmapRunData, six ChangingElementList instances, a CodeTables and a
 * CharsetTables. Each is created in the constructor and held in a final field. The getters always
 * hand out the same instance, so readers fill these objects in place and later code reads them
 * back.
 */
package com.aspose.drawing.internal.cffdata;

import com.aspose.drawing.internal.cfftables.CharsetTables;
import com.aspose.drawing.internal.cfftables.CodeTables;

public class FontTables
{
    private final PixelRange rangeState;
    private final BitmapRunData runTable;
    private final ChangingElementList refLine;
    private final ChangingElementList codingLine;
    private final ChangingElementList prevLine;
    private final ChangingElementList nextLine;
    private final ChangingElementList tempLine;
    private final ChangingElementList outputLine;
    private final CodeTables glyphIndexMap;
    private final CharsetTables nameTable;

    public FontTables()
    {
        this.rangeState = new PixelRange();
        this.runTable = new BitmapRunData();
        // The six index lists are separate objects, so filling one never changes another.
        this.refLine = new ChangingElementList();
        this.codingLine = new ChangingElementList();
        this.prevLine = new ChangingElementList();
        this.nextLine = new ChangingElementList();
        this.tempLine = new ChangingElementList();
        this.outputLine = new ChangingElementList();
        this.glyphIndexMap = new CodeTables();
        this.nameTable = new CharsetTables();
    }

    /**
     * CffSubsetWriter uses the low value of its tables' font info as the CFF header byte count.
     */
    public final PixelRange getFontInfo()
    {
        return this.rangeState;
    }

    public final BitmapRunData getGlyphData()
    {
        return this.runTable;
    }

    /**
     * Its start and end offsets give the size of the name index that CffSubsetWriter copies after
     * the header.
     */
    public final ChangingElementList getNameIndex()
    {
        return this.refLine;
    }

    public final ChangingElementList getTopDictIndex()
    {
        return this.codingLine;
    }

    public final ChangingElementList getStringIndex()
    {
        return this.prevLine;
    }

    public final ChangingElementList getGlobalSubrIndex()
    {
        return this.nextLine;
    }

    public final ChangingElementList getCharStringsIndex()
    {
        return this.tempLine;
    }

    public final ChangingElementList getFontDictIndex()
    {
        return this.outputLine;
    }

    public final CodeTables getCodeTables()
    {
        return this.glyphIndexMap;
    }

    public final CharsetTables getCharsetTables()
    {
        return this.nameTable;
    }
}
