/*
 * Writes a one-page PDF through PdfWriter3 into a MemoryStream and reads the bytes back as
 * ISO-8859-1 text. In that charset each byte maps to one char, so string indexes equal byte
 * offsets.
 */
package com.aspose.drawing.internal.pdfwriter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.system.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * A closed document ends with a cross-reference table that startxref points at, and its info
 * dictionary holds each document property under its own key.
 */
class PdfWriter3Test {
    private static String writeOnePage(PdfWriter3 writer, MemoryStream stream) {
        writer.beginPage(100, 100);
        writer.endPage();
        // close runs before the bytes are taken, so the trailer and startxref are part of the
        // text.
        writer.close();
        return new String(stream.toArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    void startxrefPointsAtTheXrefTable() {
        MemoryStream stream = new MemoryStream();
        String text = writeOnePage(new PdfWriter3(stream, new PdfOptions()), stream);

        String tail = text.substring(text.lastIndexOf("startxref") + "startxref".length()).trim();
        // The offset is the number between the last startxref keyword and the following '%'.
        int startXref = Integer.parseInt(tail.substring(0, tail.indexOf('%')).trim());
        assertTrue(text.startsWith("xref", startXref), text);
    }

    @Test
    void infoDictionaryWritesEachPropertyUnderItsOwnKey() {
        MemoryStream stream = new MemoryStream();
        PdfWriter3 writer = new PdfWriter3(stream, new PdfOptions());
        writer.getResources().setTitle("A");
        writer.getResources().setSubject("B");
        writer.getResources().setCreator("C");
        // The footer is set as well, but the asserted run holds only title, subject and creator,
        // in that order and adjacent.
        writer.getResources().setFooter("D");
        String text = writeOnePage(writer, stream);

        // Each value is written as UTF-16BE after the FE FF byte-order mark, so "A" appears as FE
        // FF 00 41.
        assertTrue(text.contains("/Title(\u00fe\u00ff\0A)/Subject(\u00fe\u00ff\0B)/Creator(\u00fe\u00ff\0C)"), text);
    }
}
