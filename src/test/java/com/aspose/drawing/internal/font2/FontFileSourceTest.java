package com.aspose.drawing.internal.font2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Face counts of font files and font data.
 */
class FontFileSourceTest
{
    /** A collection of two faces that share one table directory holding an empty name table. */
    private static byte[] collectionOfTwoFaces()
    {
        ByteBuffer b = ByteBuffer.allocate(54);
        b.putInt(0x74746366).putInt(0x00010000).putInt(2).putInt(20).putInt(20);
        b.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        b.put("name".getBytes()).putInt(0).putInt(48).putInt(6);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 6);
        return b.array();
    }

    @Test
    void faceCountIsTheNumberOfFacesInTheFileOrData(@TempDir Path dir) throws Exception
    {
        Path file = dir.resolve("two.ttc");
        Files.write(file, collectionOfTwoFaces());

        assertEquals(2, new FileFontSource(file.toString()).getFaceCount());
        assertEquals(2, new MemoryFontFile(collectionOfTwoFaces()).getFaceCount());
    }
}
