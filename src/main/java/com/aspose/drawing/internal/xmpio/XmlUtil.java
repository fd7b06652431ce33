/*
 * Static helpers that escape XML special characters and strip the xmlns: prefix from
 * namespace-declaration names. The private constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.xmpio;

import com.aspose.drawing.internal.uri.StringFormatter;

public final class XmlUtil {
    private XmlUtil() {
    }


    /**
     * The escapeName flag is not read, so the result is always the same as escapeXml(name).
     */
    public static String normalizeName(final String name, final boolean escapeName) {
        return escapeXml(name);
    }


    /**
     * A name starting with xmlns: is split on every colon, and the pieces after the first are
     * joined with no separator. So "xmlns:dc" gives "dc" and "xmlns:a:b" gives "ab". Any other
     * name is returned unchanged.
     */
    public static String getLocalName(final String fullName) {
        if (StringFormatter.startsWith(fullName, "xmlns:")) {
            final String[] tokens = StringFormatter.split(fullName, new char[]{':'});
            String returnValue = StringFormatter.EMPTY;
            for (int i = 1; i < tokens.length; i++)
                returnValue = StringFormatter.concat(returnValue, tokens[i]);

            return returnValue;
        } else {
            return fullName;
        }
    }


    public static String escapeXml(final String unescaped) {
        // Null or empty input is returned as it is, with no replacement done.
        if (StringFormatter.isNullOrEmpty(unescaped))
            return unescaped;

        String escaped = unescaped;

        // Ampersands go first so the entities added below are not escaped again
        escaped = StringFormatter.replace(escaped, "&", "&amp;");
        escaped = StringFormatter.replace(escaped, "'", "&apos;");
        escaped = StringFormatter.replace(escaped, "<", "&lt;");
        escaped = StringFormatter.replace(escaped, ">", "&gt;");
        escaped = StringFormatter.replace(escaped, "\"", "&quot;");

        return escaped;
    }
}
