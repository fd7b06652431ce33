/*
 * Builds xmpG names: three at the top level, plus colorant channel names for RGB, CMYK and Lab in
 * nested classes. Each nested class is initialized separately on first use, so reading only
 * RgbColorants builds just its three strings.
 */
package com.aspose.drawing.internal.xmpgraphics;

import com.aspose.drawing.internal.system.StringExtensions;

public final class XmpGraphicsProperties {
    public static final String mode = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":mode"});
    public static final String swatchName = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":swatchName"});
    /**
     * Same local name ":type" as DublinCoreProperties.type; only the prefix tells the two apart.
     */
    public static final String type = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":type"});

    private XmpGraphicsProperties() {
        //not called
    }

    /**
     * Final and privately constructed like the outer class, and reached as
     * XmpGraphicsProperties.RgbColorants.
     */
    public static final class RgbColorants {
        public static final String blue = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":blue"});
        public static final String green = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":green"});
        public static final String red = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":red"});

        private RgbColorants() {
            //not called
        }
    }

    /**
     * Its four strings are built only when this nested class is first touched, independently of
     * the outer class.
     */
    public static final class CmykColorants {
        public static final String black = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":black"});
        public static final String cyan = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":cyan"});
        public static final String magenta = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":magenta"});
        public static final String yellow = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":yellow"});

        private CmykColorants() {
            //not called
        }
    }
    public static final class LabColorants {
        /**
         * The fields are named labA, labB and labL, but their local names are single upper-case
         * letters, e.g. ":A".
         */
        public static final String labA = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":A"});
        public static final String labB = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":B"});
        public static final String labL = StringExtensions.concat(new String[]{XmpGraphicsNamespace.prefix, ":L"});

        private LabColorants() {
            //not called
        }
    }
}
