/*
 * Wraps an XmlTextReader opened from a stream or a file path and offers cursor helpers. These find
 * the next node inside the current element, skip to an element's end tag, read attributes as
 * strings, numbers, booleans or GuidFormatter values, and read text content. Both constructors
 * call moveToContent, so the cursor is on content before any helper runs. Attribute lookups walk
 * the attributes and then call moveToElement, returning the cursor to the owning element for the
 * next lookup. Node kinds are compared as raw type numbers: 15 is the end tag that isAtEndElement
 * tests for.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.util2.WriterFactory;
import com.aspose.drawing.internal.xml.XmlTextReader;
import com.aspose.drawing.system.io.Stream;

public class XmlDocumentReader {
    private final XmlTextReader reader;

    public XmlDocumentReader(Stream stream) {
        // Rewinds to position 0, so a stream that was just written is read from its start.
        stream.setPosition(0l);
        reader = WriterFactory.openReader(stream);
        reader.moveToContent();
    }

    public XmlDocumentReader(String filePath, Hashtable2 arguments) {
        reader = WriterFactory.openDocument(filePath, arguments);
        reader.moveToContent();
    }

    /**
     * Only the exact, case-sensitive spellings "1", "true" and "t" are true; "True" or "yes" read
     * as false.
     */
    private static boolean isTrueValue(String value) {
        return "1".equals(value) || "true".equals(value) || "t".equals(value);
    }

    public boolean findElement(String elementName) {
        return this.findElementWithFlags(elementName, 0);
    }

    public boolean findElementWithFlags(String elementName, int options) {
        // Returns the cursor from an attribute to its element before scanning.
        reader.moveToElement();
        if (this.isAtStart()) {
            // An empty element with the searched name has no children, so the search ends at once.
            if (StringFormatter.areEqual(this.getCurrentName(), elementName)) {
                return false;
            }
        }

        // options: 1 also stops at text, 2 at significant whitespace, 4 at whitespace
        while (reader.read()) {
            switch (reader.getNodeType()) {
                // Node type 1 always stops the search with true, whatever the options say.
                case 1:
                    return true;
                case 3:
                    if ((options & 1) != 0) {
                        return true;
                    } else {
                        break;
                    }

                case 13:
                    if ((options & 4) != 0) {
                        return true;
                    } else {
                        break;
                    }

                case 14:
                    if ((options & 2) != 0) {
                        return true;
                    } else {
                        break;
                    }

                case 15:
                    // An end tag with a different name just leaves the switch, and reading goes
                    // on.
                    if (this.isAtEndElement(elementName)) {
                        return false;
                    }
            }
        }

        // Input ran out without a match or the named end tag.
        return false;
    }

    public void skipToEndElement() {
        reader.moveToElement();
        // An empty element has no end tag to skip to, so the cursor stays put.
        if (isAtStart()) {
            return;
        }

        String elementName = this.getCurrentName();
        while (!this.isAtEndElement(elementName)) {
            reader.read();
            // Each child element is skipped whole, so a nested element with the same name cannot
            // end the loop early.
            if (reader.getNodeType() == 1) {
                reader.skip();
            }
        }

    }

    public boolean isAtEndElement(String elementName) {
        return reader.getNodeType() == 15 && StringFormatter.areEqual(getCurrentName(), elementName);
    }

    public String findValue(String attributeName, String defaultValue) {
        String value = defaultValue;
        // Only the first attribute with a matching name is used. If none matches, defaultValue is
        // returned.
        while (reader.moveToNextAttribute()) {
            if (StringFormatter.areEqual(this.getCurrentName(), attributeName)) {
                value = reader.getValue();
                break;
            }
        }

        reader.moveToElement();
        return value;
    }

    public int getIntAttribute(String attributeName, int defaultValue) {
        String value = this.findValue(attributeName, null);
        // A missing attribute yields defaultValue. A present one is parsed without a fallback.
        return value != null ? NumberFormatter.parseInt(value) : defaultValue;
    }

    public double getDoubleAttribute(String attributeName, double defaultValue) {
        String value = this.findValue(attributeName, null);
        return value != null ? NumberFormatter.parseDouble(value) : defaultValue;
    }

    public boolean getBooleanAttribute(String attributeName, boolean defaultValue) {
        String value = this.findValue(attributeName, null);
        if (value == null) {
            return defaultValue;
        }

        // A present attribute that is not a true spelling gives false, not defaultValue.
        return isTrueValue(value);
    }

    public GuidFormatter getUriAttribute(String attributeName, GuidFormatter defaultValue) {
        String value = findValue(attributeName, null);
        return value != null ? new GuidFormatter(value) : defaultValue;
    }

    public boolean read() {
        // Does not advance. It only returns the cursor from an attribute to its element and
        // reports moveToElement's result.
        return this.reader.moveToElement();
    }

    public boolean moveToNonNamespaceAttribute() {
        while (this.reader.moveToNextAttribute()) {
            // Attributes whose local name is exactly "xmlns" are passed over. Returns false when
            // no attributes remain.
            if (!"xmlns".equals(this.reader.getLocalName())) {
                return true;
            }
        }

        return false;
    }

    public String readText() {
        return reader.readElementString();
    }

    public int readIntText() {
        return NumberFormatter.parseInt(this.readText());
    }

    public boolean readBoolText() {
        return NumberFormatter.parseBoolean(this.readText());
    }

    public String readString() {
        String text = reader.readString();
        // Then steps past following nodes of types 13 and 3, the whitespace and text kinds in
        // findElementWithFlags.
        while (reader.getNodeType() == 13 || reader.getNodeType() == 3) {
            reader.read();
        }

        return text;
    }

    public String getLocalName() {
        return this.reader.getLocalName();
    }

    public String getCurrentName() {
        return this.reader.getName();
    }

    private boolean isAtStart() {
        // True for a self-closing element such as <a/>, which has no end tag.
        return this.reader.isEmptyElement();
    }

    public String getValue() {
        return this.reader.getValue();
    }

    public int readInt() {
        // These parse the value of the current node, so the cursor should be on an attribute or a
        // text node.
        return NumberFormatter.parseInt(this.getValue());
    }

    public double readDouble() {
        return NumberFormatter.parseDouble(this.getValue());
    }

    public boolean readBool() {
        return isTrueValue(this.getValue());
    }

    public int readUnsignedInt() {
        // Parsed as long and masked to 32 bits, so "4294967295" becomes 0xFFFFFFFF and is returned
        // as -1.
        return (int) (NumberFormatter.parseLong(this.reader.getValue()) & 4294967295l);
    }

    public String getNodeValue() {
        return this.reader.getNodeValue();
    }

}
