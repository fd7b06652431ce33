/*
 * Writes a font's CFF program to the output only when the font is a TrueTypeFontInstance; any
 * other font type produces no output. It first adds .notdef to the instance's state holder. It
 * then reads the header, the name index and the top DICT index from the font's first table into a
 * scratch memory stream. Finally it copies the underlying table stream byte for byte into a
 * CffDataWriter over output. Every reader, writer and stream is disposed in a finally block.
 */
package com.aspose.drawing.internal.cff2;

import com.aspose.drawing.internal.cffdata.ChangingElementList;
import com.aspose.drawing.internal.encoding.BlockEncoder;
import com.aspose.drawing.internal.encoding.CompressionSettings;
import com.aspose.drawing.internal.cffreading.CffDataReader;
import com.aspose.drawing.internal.cffreading.CffDataWriter;
import com.aspose.drawing.internal.cffreading.CffIndexReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.font.TrueTypeFont;
import com.aspose.drawing.internal.fontengine.FontSaver;
import com.aspose.drawing.internal.font.TrueTypeFontInstance;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.typing.TypeCast;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Writes a CFF font subset to the output stream.
 */
public class CffSubsetWriter extends FontSaver
{
    @Override
    public void save()
    {
        // A null result skips the whole save, so nothing is written for other font types.
        TrueTypeFontInstance ttInstance = TypeCast.as(this.font, TrueTypeFontInstance.class);
        if (ttInstance != null)
        {
            CffDataWriter dWriter = new CffDataWriter(output, false);
            try
            {
                TrueTypeFontInstance ttFont = (TrueTypeFontInstance)this.font;
                TrueTypeFont ttFontTables = (TrueTypeFont)ttInstance.getFontProgram();

                // the .notdef glyph is always part of the subset
                if (!ttFont.getStateHolder().contains(GlyphName.NOTDEF))
                {
                    ttFont.getStateHolder().add(GlyphName.NOTDEF);
                }

                MemoryStream memStr = new MemoryStream();
                try
                {
                    CffDataReader cffReader =
                        new CffDataReader(this.font.getDefinition().getTables()[0].getStream(), 0L);
                    try
                    {
                        CompressionSettings cs = new CompressionSettings();

                        // Header
                        byte[] hBuf = cffReader.readBytes(ttFontTables.getTables().getFontInfo().getLow());
                        memStr.write(hBuf, 0, hBuf.length);

                        // Name
                        byte[] nameBuf =
                            cffReader.readBytes((int)(ttFontTables.getTables().getNameIndex().getEndOffset()
                                - ttFontTables.getTables().getNameIndex().getStartOffset() + 1L));

                        memStr.write(nameBuf, 0, nameBuf.length);

                        // Top DICT Index
                        CffIndexReader dictReader = new CffIndexReader(cffReader);
                        ChangingElementList dictOffsets = new ChangingElementList();
                        dictReader.readIndex(dictOffsets);

                        BlockEncoder topDictEncoder = new BlockEncoder();
                        topDictEncoder.encode(cs, dictOffsets);
                    }
                    finally
                    {
                        if (cffReader != null)
                        {
                            cffReader.dispose();
                        }
                    }
                }
                finally
                {
                    if (memStr != null)
                    {
                        memStr.dispose();
                    }
                }

                // A second reader over the underlying stream reads as many bytes as that stream's
                // length.
                BinaryStreamReader br =
                    new BinaryStreamReader(this.font.getDefinition().getTables()[0].getStream().getStream());
                byte[] buf;
                try
                {
                    buf = br.readByteArray(
                        (int)this.font.getDefinition().getTables()[0].getStream().getStream().getLength());
                }
                finally
                {
                    if (br != null)
                    {
                        br.dispose();
                    }
                }
                // These copied table bytes are what reach the output through dWriter.
                dWriter.writeBytes(buf);
            }
            finally
            {
                if (dWriter != null)
                {
                    dWriter.dispose();
                }
            }
        }
    }
}
