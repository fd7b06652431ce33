/*
 * Picks one FontRecord out of the records an ObjectListProvider supplies.
 */
package com.aspose.drawing.internal.fontdata;

public interface FontLookup
{
    com.aspose.drawing.internal.fontdata.FontRecord find(com.aspose.drawing.internal.fonts4.ObjectListProvider fontCollection);
}
