package com.aspose.drawing.internal.encoding2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.io.MemoryStream;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Writes a small document through XmlDocumentWriter (indented) and reads it back through
 * XmlDocumentReader.
 */
class XmlDocumentTest
{
    private static MemoryStream writeSample()
    {
        MemoryStream stream = new MemoryStream();
        XmlDocumentWriter writer = new XmlDocumentWriter(stream, ByteEncoder.getUtf8(), true);
        writer.writeStartElement("root");
        writer.writeName("item");
        writer.writeAttributeWithText("key", "v\u0001alue");
        writer.writeText("a<b&c");
        writer.writeEndElement();
        writer.writeIntAttribute("count", 42);
        writer.writeEndDocument();
        return stream;
    }

    @Test
    void writerIndentsChildElementsAndEscapesText()
    {
        String text = new String(writeSample().toArray(), StandardCharsets.UTF_8);

        assertTrue(text.contains("standalone=\"yes\"?>"), text);
        assertTrue(text.endsWith("\r\n<root>\r\n\t<item key=\"value\">a&lt;b&amp;c</item>\r\n\t<count>42</count>\r\n</root>"),
                text);
    }

    @Test
    void readerFindsElementsAttributesAndText()
    {
        XmlDocumentReader reader = new XmlDocumentReader(writeSample());

        assertEquals("root", reader.getCurrentName());
        assertTrue(reader.findElement("root"));
        assertEquals("item", reader.getCurrentName());
        assertEquals("value", reader.findValue("key", null));
        assertEquals(7, reader.getIntAttribute("missing", 7));
        assertEquals("a<b&c", reader.readText());
        assertTrue(reader.findElement("root"));
        assertEquals(42, reader.readIntText());
        assertFalse(reader.findElement("root"));
    }
}
