/*
 * Adds markup to TypeFormatter output through two of its hooks: class names are wrapped in "+*"
 * and "*+", and member names in bold color markup chosen by the member kind.
 */
package com.aspose.drawing.internal.typeformat;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Provides basic customization for Confluence / Jira Rich-Text
 */
public class HtmlTypeFormatter extends TypeFormatter
{
    @Override
    public String decorateName(final String name)
    {
        return StringFormatter.format("+*{0}*+", new Object[]{name});
    }

    @Override
    public String decorateMemberName(String name, TypeFormatter.MemberKind memberKind)
    {
        String color = null;
        // Every MemberKind constant has a case, so color is set for any non-null kind.
        switch (memberKind)
        {
            case Ctor:
                color = "teal";
                break;
            case Field:
                color = "olive";
                break;
            case Method:
                color = "navy";
                break;
        }

        return StringFormatter.format("*{{color:{0}}}{1}{{color}}*", new Object[]{color, name});
    }
}
