/*
 * Writes a subset of a Type 1 font program held by a SubsetFontProgram. The original font bytes
 * are copied through "currentfile eexec" and its line ending. In place of the original encrypted
 * section, the code writes a rebuilt private section that keeps only those CharStrings entries
 * whose text contains one of the writer's glyph names. That section is encrypted byte by byte with
 * Type1Cipher and framed by a PFB binary segment header. The original tail is then copied from the
 * first run of '0' characters on, stepping back over a PFB segment header when one precedes it.
 * The rebuilt bytes also replace the font info's private data. Fonts of any other type produce no
 * output.
 */
package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bytes.ByteStrings;
import com.aspose.drawing.internal.type1.crypto.Type1Cipher;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.glyphs.ChangeBuffer;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts2.FontProgram;
import com.aspose.drawing.internal.fonts2.SubsetFontProgram;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class Type1FontSubsetter extends com.aspose.drawing.internal.fontengine.FontSaver {
    @Override
    public void save() {
        if (TypeHelper.isInstanceOf(this.font, SubsetFontProgram.class)) {
            SubsetFontProgram subsetFont = (SubsetFontProgram) this.font;

            // .notdef is forced into the glyph set so the subset always keeps that entry.
            if (!subsetFont.getStateHolder().contains(GlyphName.NOTDEF))
                subsetFont.getStateHolder().add(GlyphName.NOTDEF);

            // The whole original program is loaded from the first table's stream; its length is
            // cast to int before reading.
            Stream source = this.font.getDefinition().getTables()[0].getStream().getStream();
            byte[] fontBytes;
            BinaryStreamReader reader = new BinaryStreamReader(source);
            try {
                fontBytes = reader.readBytes((int) source.getLength());
            } finally {
                if (reader != null)
                    reader.dispose();
            }

            // Collects the rebuilt private section, which is later stored back and encrypted.
            MemoryStream privateBuffer = new MemoryStream();
            BinaryWriter writer = new BinaryWriter(output);

            try {
                byte[] eexecMarker = ByteEncoder.getInstance().getBytes("currentfile eexec");

                byte[] charStringsMarker = ByteEncoder.getInstance().getBytes("/CharStrings");
                byte[] cr = ByteEncoder.getInstance().getBytes("\r");
                byte[] lf = ByteEncoder.getInstance().getBytes("\n");
                byte[] endMarker = ByteEncoder.getInstance().getBytes("end");
                byte[] endMarker2 = ByteEncoder.getInstance().getBytes("end");
                byte[] slash = ByteEncoder.getInstance().getBytes("/");
                byte[] readMarker1 = ByteEncoder.getInstance().getBytes("-|");
                byte[] readMarker2 = ByteEncoder.getInstance().getBytes("RD");
                byte[] defineMarker1 = ByteEncoder.getInstance().getBytes("|-\r");
                byte[] defineMarker2 = ByteEncoder.getInstance().getBytes("|-\n");
                byte[] defineMarker3 = ByteEncoder.getInstance().getBytes("ND\r");
                byte[] defineMarker4 = ByteEncoder.getInstance().getBytes("ND\n");
                byte[] zeros = ByteEncoder.getInstance().getBytes("0000000000000000000000000000000000000000000000000000000000000000");
                byte[] segmentHeader = new byte[]{(byte) 0x80, 1};
                int counter = 0;
                // The private data is scanned as plain text for the markers below and rewritten
                // into privateBuffer.
                byte[] privateSection = ((FontProgram) subsetFont.getFontProgram()).getInfo().getPrivateData();
                // Each entry copies bytes from distinct positions of the private data, so one
                // entry never needs more room than that data's length, with 65535 as the minimum
                // size.
                byte[] charStringBuffer = new byte[Math.max(65535, privateSection.length)];

                // Bytes are echoed until the eexec marker is found. If it never occurs, the file
                // is copied unchanged and nothing is subset.
                for (int index = 0; index < fontBytes.length; ++index) {
                    writer.write(fontBytes[index]);
                    if (index != fontBytes.length - 1 && ByteStrings.matchesAt(fontBytes, index, eexecMarker)) {
                        // The marker's first byte was already written above, so only the remaining
                        // length − 1 bytes are copied here.
                        writer.write(fontBytes, index + 1, eexecMarker.length - 1);
                        int position = index + eexecMarker.length;
                        // Up to two CR or LF bytes after the marker are copied, covering "\r\n",
                        // "\r", "\n" and similar endings.
                        for (int i = 0; i < 2; ++i) {
                            if (ByteStrings.matchesAt(fontBytes, position, cr) || ByteStrings.matchesAt(fontBytes, position, lf)) {
                                writer.write(fontBytes[position]);
                                ++position;
                            }
                        }

                        // rebuild the private section, keeping only the CharStrings of used glyphs
                        BinaryWriter privateWriter = new BinaryWriter(privateBuffer);
                        try {
                            int privateIndex = 0;

                            for (; privateIndex < privateSection.length; ++privateIndex) {
                                // Bytes before /CharStrings are copied verbatim (see the else
                                // branch). From the marker on, the rest of that line and up to two
                                // line-end bytes are copied before the entries begin.
                                if (ByteStrings.matchesAt(privateSection, privateIndex, charStringsMarker)) {
                                    while (true) {
                                        if (privateIndex < privateSection.length && !ByteStrings.matchesAt(privateSection, privateIndex, cr) && !ByteStrings.matchesAt(privateSection, privateIndex, lf)) {
                                            privateWriter.write(privateSection[privateIndex]);
                                            ++privateIndex;
                                            continue;
                                        }
                                        break;
                                    }

                                    for (int i = 0; i != 2; ++i) {
                                        if (ByteStrings.matchesAt(privateSection, privateIndex, cr)) {
                                            privateWriter.write(privateSection[privateIndex]);
                                            ++privateIndex;
                                        } else {
                                            if (ByteStrings.matchesAt(privateSection, privateIndex, lf)) {
                                                privateWriter.write(privateSection[privateIndex]);
                                                ++privateIndex;
                                            }
                                        }
                                    }

                                    while (privateIndex < privateSection.length) {
                                        TextBuilder nameBuilder = new TextBuilder();

                                        // At "end" the remainder of the private data is copied
                                        // unchanged. Setting the index to the length also ends the
                                        // enclosing for loop.
                                        if (ByteStrings.matchesAt(privateSection, privateIndex, endMarker) || ByteStrings.matchesAt(privateSection, privateIndex, endMarker2)) {
                                            privateWriter.write(privateSection, privateIndex, privateSection.length - privateIndex);
                                            privateIndex += privateSection.length - privateIndex;

                                            break;
                                        }

                                        // An entry starts at '/'. Its name and length text, such
                                        // as "/A 45 ", are buffered up to the RD or -| operator,
                                        // and the same text is used to decide whether to keep it.
                                        if (ByteStrings.matchesAt(privateSection, privateIndex, slash)) {
                                            int length = 0;
                                            while (true) {
                                                if (privateIndex >= privateSection.length || ByteStrings.matchesAt(privateSection, privateIndex, readMarker1) || ByteStrings.matchesAt(privateSection, privateIndex, readMarker2)) {
                                                    break;
                                                }

                                                charStringBuffer[length++] = privateSection[privateIndex];

                                                nameBuilder.append((char) (privateSection[privateIndex] & 0xff));
                                                ++privateIndex;
                                            }

                                            // The test is containment, so an entry's text such as
                                            // "/A 45 " matches the name "A".
                                            boolean keep = matchesAnyName(nameBuilder.toString(), subsetFont.getWriter());

                                            // The operator and the binary charstring are copied up
                                            // to a define marker: "|-" or "ND" followed by CR or
                                            // LF. Dropped entries are still stepped over.
                                            while (privateIndex < privateSection.length && !ByteStrings.matchesAt(privateSection, privateIndex, defineMarker1) && !ByteStrings.matchesAt(privateSection, privateIndex, defineMarker2) && !ByteStrings.matchesAt(privateSection, privateIndex, defineMarker3) && !ByteStrings.matchesAt(privateSection, privateIndex, defineMarker4)) {
                                                if (keep)
                                                    charStringBuffer[length++] = privateSection[privateIndex];

                                                ++privateIndex;
                                            }

                                            if (keep && privateIndex + 2 < privateSection.length) {
                                                charStringBuffer[length++] = privateSection[privateIndex];
                                                charStringBuffer[length++] = privateSection[privateIndex + 1];
                                                charStringBuffer[length++] = privateSection[privateIndex + 2];
                                            }

                                            // The three marker bytes are skipped whether or not
                                            // they were copied.
                                            privateIndex += 3;

                                            for (int j = 0; j != 2; ++j) {
                                                if (ByteStrings.matchesAt(privateSection, privateIndex, cr)) {
                                                    if (keep)
                                                        charStringBuffer[length++] = privateSection[privateIndex];

                                                    ++privateIndex;
                                                } else {
                                                    if (ByteStrings.matchesAt(privateSection, privateIndex, lf)) {
                                                        if (keep)
                                                            charStringBuffer[length++] = privateSection[privateIndex];

                                                        ++privateIndex;
                                                    }
                                                }
                                            }

                                            // Only kept entries reach the output; a dropped entry
                                            // leaves no bytes at all.
                                            if (keep)
                                                privateWriter.write(charStringBuffer, 0, length);
                                        } else {
                                            // Bytes between entries that are not '/' are skipped
                                            // and not copied.
                                            ++privateIndex;
                                        }
                                    }
                                } else {
                                    privateWriter.write(privateSection[privateIndex]);
                                }
                            }
                        } finally {
                            if (privateWriter != null) {
                                privateWriter.dispose();
                            }
                        }


                        // Stores the subset private data back on the font info, so the encryption
                        // below and any later reader see the reduced entries.
                        subsetFont.getInfo().setPrivateData(privateBuffer.toArray());

                        // Every byte goes in order through one cipher instance created with key 0.
                        Type1Cipher cipher = new Type1Cipher(0);
                        byte[] encoded = new byte[subsetFont.getInfo().getPrivateData().length];
                        for (int k = 0; k < subsetFont.getInfo().getPrivateData().length; ++k) {
                            encoded[k] = cipher.encrypt(subsetFont.getInfo().getPrivateData()[k]);
                        }

                        // PFB binary segment header with little-endian length
                        writer.write((byte) 0x80);
                        writer.write((byte) 2);
                        // The length is written little-endian; for example, 0x012345 is written as
                        // 45 23 01 00.
                        writer.write((byte) encoded.length);
                        writer.write((byte) (encoded.length >> 8));
                        writer.write((byte) (encoded.length >> 16));
                        writer.write((byte) (encoded.length >> 24));

                        writer.write(encoded);

                        // Skips the original encrypted bytes by searching for the first run of 64
                        // '0' characters, which starts the cleartext trailer.
                        while (position < fontBytes.length - 1 && ByteStrings.matchesAt(fontBytes, position, zeros) == false) {
                            position++;
                        }

                        // When the original is a PFB file, a six-byte ASCII segment header
                        // precedes the zeros; stepping back keeps that header in the copied tail.
                        if (ByteStrings.matchesAt(fontBytes, position - 6, segmentHeader))
                            position -= 6;

                        // After the tail is written, the break ends the byte loop, so nothing else
                        // is echoed.
                        writer.write(fontBytes, position, fontBytes.length - position);
                        break;
                    }
                }
            } finally {
                if (writer != null)
                    writer.dispose();
            }
        }
    }

    /**
     * Returns true as soon as any glyph name occurs inside text and false when none does,
     * including when the collection is empty. The iterator is disposed either way.
     */
    private static boolean matchesAnyName(String text, ChangeBuffer names) {
        Iterator iterator = names.iterator();

        try {
            while (iterator.hasNext()) {
                String name = (String) iterator.next();

                if (StringFormatter.indexOf(text, name) != -1)
                    return true;
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        return false;
    }
}
