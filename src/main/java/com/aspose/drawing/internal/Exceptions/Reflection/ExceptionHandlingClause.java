/*
 * Read-only record of one exception handling clause: a try range, a handler range, a catch type, a
 * filter offset and a flags value. The fields are package-private, so code in this package fills
 * them after the package-private constructor. toString renders them, adding the catch type only
 * when one is present and the filter offset only when flags equals Filter.
 */
package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class ExceptionHandlingClause
{
    /**
     * Null when the clause has no catch type; toString then leaves it out.
     */
    RuntimeType catch_type;
    int filter_offset;
    int flags;
    int try_offset, try_length;
    int handler_offset, handler_length;

    ExceptionHandlingClause()
    {
    }

    public RuntimeType getCatchType()
    {
        return catch_type;
    }

    public int getFilterOffset()
    {
        return filter_offset;
    }

    public int getFlags()
    {
        // toString compares this value against ExceptionHandlingClauseOptions.Filter.
        return flags;
    }

    public int getHandlerLength()
    {
        return handler_length;
    }

    public int getHandlerOffset()
    {
        return handler_offset;
    }

    public int getTryLength()
    {
        return try_length;
    }

    public int getTryOffset()
    {
        return try_offset;
    }

    public String toString()
    {
        // The base text always lists the flags and both ranges, for example "Flags=0, TryOffset=0,
        // TryLength=10, HandlerOffset=10, HandlerLength=5".
        String s = StringFormatter.format("Flags={0}, TryOffset={1}, TryLength={2}, HandlerOffset={3}, HandlerLength={4}", new Object[]{flags, try_offset, try_length, handler_offset, handler_length});
        if (catch_type != null)
        {
            s = StringFormatter.format("{0}, CatchType={1}", new Object[]{s, catch_type});
        }
        // Uses exact equality, so a flags value that combines Filter with another bit does not add
        // the filter offset.
        if (flags == com.aspose.drawing.internal.Exceptions.Reflection.ExceptionHandlingClauseOptions.Filter)
        {
            s = StringFormatter.format(Culture.getCurrent(), "{0}, FilterOffset={1}", new Object[]{s, filter_offset});
        }
        return s;
    }
}
