/*
 * Adds nothing of its own; it is a ChainContextFormat2Applier created by MarkBaseLookup, and it
 * passes its table, lookup, flags and class-definition factory straight to the parent constructor.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.opentype.ChainContextFormat2Applier;
import com.aspose.drawing.internal.opentype.ChainContextPosFormat2;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.MatcherFactory;

public class MarkBaseSubtable extends ChainContextFormat2Applier
{
    public MarkBaseSubtable( ChainContextPosFormat2 table, LookupTable lookupTable, int flags, MatcherFactory classDefinitionFactory)
    {
        super(table, lookupTable, flags, classDefinitionFactory);
    }
}
