package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xmp.XmpMeta;

/**
 * Parser for &lt;x:xmpmeta&gt; section. Represents ox:xmpmeta section
 */
public interface XmpMetaAttributesParser {
    /**
     * Does the Xml documents has the meta data or not
     *
     * @param xmlDocument Xml document
     * @return True if section exists. Otherwise it returns false
     */
    boolean hasMetaElement(XmlDocument xmlDocument);

    /**
     * Parse the meta data
     *
     * @param xmlDocument Xml document
     * @return XmpMeta Meta data
     */
    XmpMeta parseMetaAttributes(XmlDocument xmlDocument);
}
