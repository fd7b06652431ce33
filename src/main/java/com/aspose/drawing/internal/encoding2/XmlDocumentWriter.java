/*
 * Writes XML through an XmlTextWriter built over an output stream, with namespaces off and
 * optional tab indentation. Helpers write elements, attributes, comments and byte data emitted as
 * lines of text. Text passes through escapeText, which drops characters outside the XML character
 * ranges. The static sanitizeNames maps invalid XML names to unique valid ones. writeStartElement
 * opens the document and root element, and writeEndDocument closes the current element, ends the
 * document and flushes. The buffer field is reused by every escapeText call on an instance.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.util.DictionaryFactory;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.util2.WriterFactory;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xml.XmlTextWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents an XmlDocumentWriter to easily write an xml
 */

public class XmlDocumentWriter {
    private final XmlTextWriter writer;
    private final TextBuilder buffer;

    public XmlDocumentWriter(Stream output, ByteEncoder encoder, boolean enableIndentation) {
        // For code page 65000 with an empty preamble, the UTF-7 preamble bytes go straight to the
        // output before the writer exists, so they come before any XML.
        if (encoder.getCodePage() == 65000 && encoder.getPreamble().length == 0) {
            byte[] byteOrderMark = CodePages.getUtf7Preamble();
            output.write(byteOrderMark, 0, byteOrderMark.length);
        }

        writer = WriterFactory.createStreamWriter(output, encoder);
        buffer = new TextBuilder(2048);
        writer.setNamespaces(false);
        if (enableIndentation) {
            // When enabled, nested elements are indented with one tab character.
            writer.setFormatting(1);
            writer.setIndentation(1);
            writer.setIndentChar('\t');
        }
    }

    public XmlDocumentWriter(Stream output, boolean enableIndentation) {
        this(output, ByteEncoder.getDefault(), enableIndentation);
    }

    private static boolean containsInvalidChars(String text) {
        // Null and empty text count as having no invalid characters.
        if (StringFormatter.isNullOrEmpty(text)) {
            return false;
        }

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!isValidXmlChar(text.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    private static boolean isValidXmlChar(char c) {
        // Allowed are tab, LF, CR, U+0020 to U+D7FF and U+E000 to U+FFFD. Surrogate code units
        // D800 to DFFF fall outside, so characters stored as surrogate pairs count as invalid.
        return c == '\t' || c == '\n' || c == '\r' || (c >= ' ' && c <= '\ud7ff')
                || (c >= '\ue000' && c <= '\ufffd');
    }

    public static IDictionary sanitizeNames(IDictionary names) {
        // Stays null when every key is valid, so callers get null instead of an empty map.
        IDictionary sanitizedNames = null;
        TextBuilder sb = new TextBuilder(1024);
        Set<String> usedReplacements = new HashSet<String>();
        // Each invalid key gets an entry mapping it to its replacement. Valid keys get no entry.
        for (String name : (ICollectionView<String>) names.getKeys()) {
            if (!isValidXmlName(name)) {
                if (sanitizedNames == null) {
                    sanitizedNames = DictionaryFactory.create();
                }

                toXmlName(name, sb);

                String candidate = sb.toString();
                String sanitized = candidate;
                // The bare candidate is tried first, then candidate_1 up to candidate_998,
                // skipping any existing key or earlier replacement. With keys "a b" and "a_b", "a
                // b" maps to "a_b_1". If every try collides, the name gets no entry.
                for (int count = 1; count < 1000; ++count) {
                    if (!names.containsKey(sanitized) && !usedReplacements.contains(sanitized)) {
                        sanitizedNames.add(name, sanitized);
                        usedReplacements.add(sanitized);
                        break;
                    }

                    sanitized = StringFormatter.format("{0}_{1}", new Object[] { candidate, Integer.valueOf(count) });
                }
            }
        }

        return sanitizedNames;
    }

    private static boolean isValidXmlName(String name) {
        // Empty names are invalid. The first character must be a name-start character and the rest
        // name characters.
        if (name.length() == 0 || !isNameStartChar(name.charAt(0))) {
            return false;
        }

        for (int i = 1; i < name.length(); ++i) {
            if (!isNameChar(name.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private static void toXmlName(String name, TextBuilder sb) {
        // Clears the shared builder. Each invalid character becomes '_' in place, so the length is
        // kept: "1x" becomes "_x".
        sb.setLength(0);
        if (name.length() == 0) {
            return;
        }

        sb.appendChar(isNameStartChar(name.charAt(0)) ? name.charAt(0) : '_');
        for (int i = 1; i < name.length(); ++i) {
            sb.appendChar(isNameChar(name.charAt(i)) ? name.charAt(i) : '_');
        }
    }

    private static boolean isNameStartChar(char c) {
        // These are the XML name-start ranges limited to single UTF-16 units. ':' is absent, so a
        // prefixed name such as "a:b" counts as invalid.
        return (c >= 'A' && c <= 'Z') || c == '_' || (c >= 'a' && c <= 'z')
                || (c >= '\u00c0' && c <= '\u00d6') || (c >= '\u00d8' && c <= '\u00f6')
                || (c >= '\u00f8' && c <= '\u02ff') || (c >= '\u0370' && c <= '\u037d')
                || (c >= '\u037f' && c <= '\u1fff') || (c >= '\u200c' && c <= '\u200d')
                || (c >= '\u2070' && c <= '\u218f') || (c >= '\u2c00' && c <= '\u2fef')
                || (c >= '\u3001' && c <= '\ud7ff') || (c >= '\uf900' && c <= '\ufdcf')
                || (c >= '\ufdf0' && c <= '\ufffd');
    }

    private static boolean isNameChar(char c) {
        // Adds '-', '.', digits, U+00B7 and the combining ranges, which may follow but not begin a
        // name.
        return isNameStartChar(c) || c == '-' || c == '.' || (c >= '0' && c <= '9')
                || c == '\u00b7' || (c >= '\u0300' && c <= '\u036f')
                || (c >= '\u203f' && c <= '\u2040');
    }

    public XmlTextWriter getWriter() {
        return this.writer;
    }

    public void writeStartElement(String name) {
        // Also begins the document, so nested elements are opened with writeName instead.
        this.writer.writeStartDocument(true);
        writeName(name);
    }

    public void writeEndDocument() {
        // Closes one element, the root opened by writeStartElement, before ending the document.
        // The flush pushes buffered output to the stream.
        this.writer.writeEndElement();
        this.writer.writeEndDocument();
        this.writer.flush();
    }

    public void writeName(String name) {
        writer.writeStartElement(name);
    }

    public void writeEndElement() {
        writer.writeEndElement();
    }

    public void writeEndElementNamed(String name) {
        // The name is ignored; whatever element is open is closed.
        writer.writeEndElement();
    }

    public void writeNodeEnd() {
        writer.writeFullEndElement();
    }

    public void writeNodeEndNamed(String name) {
        // The name is ignored here as well.
        writer.writeFullEndElement();
    }

    public void writeComment(String comment) {
        writer.writeComment(comment);
    }

    public void writeElement(String name) {
        // A null value passes through escapeText unchanged to writeString.
        this.writeElementWithValue(name, null);
    }

    public void writeText(String text) {
        writer.writeString(escapeXml(text));
    }

    public void writeElementWithValue(String name, String value) {
        this.writeName(name);
        this.writeText(value);
        this.writeEndElement();
    }

    public void writeElementIfNotEmpty(String name, String value) {
        // Null or empty values write nothing, not even the element.
        if (!StringFormatter.isNullOrEmpty(value)) {
            this.writeElementWithValue(name, value);
        }


    }

    public void writeAttribute(String name, DateTimeValue value) {
        // Writes a child element, not an attribute, and only for years after 1, so dates in year 1
        // are omitted.
        if (value.getYear() > 1) {
            this.writeElementWithValue(name, NumberFormatter.formatDateTime(value));
        }

    }

    public void writeIntAttribute(String name, int value) {
        // Also writes a child element holding the formatted number.
        this.writeElementWithValue(name, NumberFormatter.formatInt(value));
    }

    public void writeAttributeWithText(String name, String value) {
        // A real attribute on the open element, with its value filtered by escapeXml.
        writer.writeAttributeString(name, escapeXml(value));
    }

    public void writeStream(Stream stream) {
        MemoryStream memoryStream = TypeHelper.tryCast(stream, MemoryStream.class);
        // For a MemoryStream the backing buffer is used directly. Only the first getLength() bytes
        // are encoded, even if the buffer is larger.
        if (memoryStream != null) {
            this.writeBytes(memoryStream.getBuffer(), 0, (int) stream.getLength());
        } else {
            this.writeBytes(ByteWriter.readAllBytes(stream), 0, (int) stream.getLength());
        }

    }

    public void writeBytes(byte[] buffer, int offset, int count) {
        LineWrapEncoder encoder = new LineWrapEncoder(buffer, offset, count);
        while (!encoder.isAtEnd()) {
            // Each encoded line is written as text and followed by a raw CRLF.
            this.writeText(encoder.nextLine());
            writer.writeRaw("\r\n");
        }
    }

    public String escapeText(String text, boolean useSpace) {
        // Text without invalid characters, including null, is returned as the same instance with
        // no copy.
        if (!containsInvalidChars(text)) {
            return text;
        }

        buffer.setLength(0);
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (isValidXmlChar(c)) {
                buffer.appendChar(c);
            } else if (useSpace) {
                buffer.append(" ");
            }
        }

        return buffer.toString();
    }

    public String escapeXml(String text) {
        // Only removes characters outside the XML ranges. It does not replace '<' or '&'.
        return this.escapeText(text, false);
    }
}
