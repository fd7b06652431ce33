package com.aspose.drawing.internal.rangelimit;

/**
 * The range limit table that converters share; its content never changes.
 */
public final class RangeLimitTables
{
    private static final RangeLimitTable INSTANCE = new RangeLimitTable();

    private RangeLimitTables()
    {
    }

    public static RangeLimitTable getInstance()
    {
        return INSTANCE;
    }
}
