/*
 * Finds a font in a collection by family name, by position, or by either, depending on which
 * setters were called; each setter also raises a flag, so a criterion never set never matches.
 */
package com.aspose.drawing.internal.fontdata;

public class FontSelector implements com.aspose.drawing.internal.fontdata.FontLookup
{
    private String name;
    private boolean hasName = false;
    private int index;
    private boolean hasIndex = false;

    public FontSelector()
    {

    }


    public FontSelector(String name)
    {
        setName(name);
    }

    public FontSelector(int index)
    {

        setIndex(index);
    }

    public final String getName()
    {
        return this.name;
    }

    public final void setName(String value)
    {
        this.name = value;
        this.hasName = true;
    }

    public final int getIndex()
    {
        return this.index;
    }

    public final void setIndex(int value)
    {
        this.index = value;
        this.hasIndex = true;
    }

    @Override
    public final com.aspose.drawing.internal.fontdata.FontRecord find(com.aspose.drawing.internal.fonts4.ObjectListProvider fontCollection)
    {
        // Walks the items in order and returns the first that matches either criterion, testing
        // the name first for each item. Example: with name "Arial" and index 0, item 0 is returned
        // even if its family differs. With neither criterion set, or no match, the result is null.
        int i = 0;
        for (com.aspose.drawing.internal.fontdata.FontRecord font : fontCollection.getItems())
        {
            if (hasName && com.aspose.drawing.internal.uri.StringFormatter.isEqual(font.getFamily(), name))
            {
                return font;
            }
            else if (hasIndex && i == index)
            {
                return font;
            }
            i++;
        }
        return null;
    }
}
