package com.aspose.drawing.internal.pdfwriter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.system.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * A closed document ends with a cross-reference table that startxref points at.
 */
class PdfWriter3Test {
    private static String writeOnePage(PdfWriter3 writer, MemoryStream stream) {
        writer.beginPage(100, 100);
        writer.endPage();
        writer.close();
        return new String(stream.toArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    void startxrefPointsAtTheXrefTable() {
        MemoryStream stream = new MemoryStream();
        String text = writeOnePage(new PdfWriter3(stream, new PdfOptions()), stream);

        String tail = text.substring(text.lastIndexOf("startxref") + "startxref".length()).trim();
        int startXref = Integer.parseInt(tail.substring(0, tail.indexOf('%')).trim());
        assertTrue(text.startsWith("xref", startXref), text);
    }
}
