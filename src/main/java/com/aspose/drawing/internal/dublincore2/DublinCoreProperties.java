/*
 * Supplies fifteen Dublin Core property names. Each one is formed by passing the dc prefix and a
 * colon-led local name to StringExtensions.concat. The class has no state beyond these strings and
 * no behaviour.
 */
package com.aspose.drawing.internal.dublincore2;

import com.aspose.drawing.internal.system.StringExtensions;

/**
 * Final with a private constructor, so it is used only through its static fields.
 */
public final class DublinCoreProperties {
    /**
     * Because concat is a method call, these fields are not compile-time constants. They are
     * computed once when the class initializes, are not inlined into callers, and cannot serve as
     * switch case labels or annotation values. DublinCoreNamespace.prefix, by contrast, is a
     * literal constant: reading it inlines "dc" without initializing DublinCoreNamespace. Here the
     * inputs are "dc" and ":title".
     */
    public static final String title = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":title"});
    public static final String contributor = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":contributor"});
    public static final String coverage = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":coverage"});
    public static final String creator = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":creator"});
    public static final String date = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":date"});
    public static final String description = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":description"});
    public static final String format = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":format"});
    public static final String identifier = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":identifier"});
    public static final String language = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":language"});
    public static final String publisher = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":publisher"});
    public static final String relation = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":relation"});
    public static final String rights = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":rights"});
    public static final String source = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":source"});
    public static final String subject = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":subject"});
    public static final String type = StringExtensions.concat(new String[]{DublinCoreNamespace.prefix, ":type"});

    private DublinCoreProperties() {
        //not called
    }
}
