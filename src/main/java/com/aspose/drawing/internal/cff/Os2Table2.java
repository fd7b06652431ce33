/*
 * Reads and writes a font's cmap table. readFields scans the encoding records and notes the first
 * Unicode subtable of each format. It decodes only the format 12 subtable when there is one, and
 * returns the code-to-glyph pairs in ascending code order. writeFields derives a code-to-glyph map
 * from each glyph's character list, packs it into runs of consecutive codes and glyphs, and writes
 * one format 4 subtable. calculateSize repeats that derivation, so both agree only when given the
 * same FontInfo.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The 'cmap' table of a converted font. Reading gives the character code (as decimal text) to
 * glyph index map of the font's Unicode subtable (3/10 or 0/x format 12, else 3/1 or 0/x format
 * 4); writing makes one Windows Unicode subtable of format 4 from the characters of each glyph.
 */
public class Os2Table2 extends FontTable
{
    public Os2Table2(long offset, long length, long checkSum)
    {
        super("cmap", offset, length, checkSum);
    }

    public Os2Table2(Dictionary<String, Object> fields)
    {
        super("cmap");
        this.fields = fields;
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader reader, FontInfo fontInfo)
    {
        reader.setPosition(this.offset);
        reader.readUInt16(); // version
        int count = reader.readUInt16();
        long format4 = -1;
        long format12 = -1;
        for (int i = 0; i < count; i++)
        {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            // Subtable offsets count from the start of the cmap table.
            long subtableOffset = this.offset + reader.readUInt32();
            boolean unicode = platformId == 0 || (platformId == 3 && (encodingId == 1 || encodingId == 10));
            if (!unicode)
            {
                continue;
            }
            // Peeks at the subtable's format, then restores the position so the next encoding
            // record is read in place.
            long position = reader.getPosition();
            reader.setPosition(subtableOffset);
            int format = reader.readUInt16();
            reader.setPosition(position);
            if (format == 12 && format12 < 0)
            {
                format12 = subtableOffset;
            }
            else if (format == 4 && format4 < 0)
            {
                format4 = subtableOffset;
            }
        }

        // A TreeMap keeps the codes in ascending order for the result.
        Map<Long, Long> map = new TreeMap<Long, Long>();
        if (format12 >= 0)
        {
            readFormat12(reader, format12, map);
        }
        else if (format4 >= 0)
        {
            readFormat4(reader, format4, map);
        }

        Dictionary<String, Object> result = new Dictionary<String, Object>();
        for (Map.Entry<Long, Long> entry : map.entrySet())
        {
            result.addItem(NumberFormatter.format(entry.getKey().longValue()), entry.getValue());
        }
        return result;
    }

    private static void readFormat12(FontDataReader reader, long start, Map<Long, Long> map)
    {
        // The group count sits after the 2-byte format, 2-byte reserved field, 4-byte length and
        // 4-byte language.
        reader.setPosition(start + 12);
        long groups = reader.readUInt32();
        for (long g = 0; g < groups; g++)
        {
            long first = reader.readUInt32();
            long last = reader.readUInt32();
            long glyph = reader.readUInt32();
            // Codes above 0xFFFF are skipped; glyphs run on from the group's first glyph, so a
            // group 0x41 to 0x43 starting at glyph 10 maps 0x42 to 11.
            for (long code = first; code <= last && code <= 0xFFFF; code++)
            {
                map.put(code, glyph + code - first);
            }
        }
    }

    private static void readFormat4(FontDataReader reader, long start, Map<Long, Long> map)
    {
        // segCountX2 is at byte 6, and the end-code array starts at byte 14 after the search
        // fields.
        reader.setPosition(start + 6);
        int segCount = reader.readUInt16() / 2;
        reader.setPosition(start + 14);
        int[] ends = new int[segCount];
        for (int i = 0; i < segCount; i++)
        {
            ends[i] = reader.readUInt16();
        }
        reader.readUInt16(); // reserved pad
        int[] starts = new int[segCount];
        for (int i = 0; i < segCount; i++)
        {
            starts[i] = reader.readUInt16();
        }
        int[] deltas = new int[segCount];
        for (int i = 0; i < segCount; i++)
        {
            deltas[i] = reader.readUInt16();
        }
        long rangeOffsetsStart = reader.getPosition();
        int[] rangeOffsets = new int[segCount];
        for (int i = 0; i < segCount; i++)
        {
            rangeOffsets[i] = reader.readUInt16();
        }
        for (int i = 0; i < segCount; i++)
        {
            // Code 0xFFFF is never recorded.
            for (int code = starts[i]; code <= ends[i] && code < 0xFFFF; code++)
            {
                int glyph;
                if (rangeOffsets[i] == 0)
                {
                    // The mask makes the addition wrap modulo 65536: code 65 with delta 65535
                    // gives glyph 64.
                    glyph = (code + deltas[i]) & 0xFFFF;
                }
                else
                {
                    // The offset counts bytes from the segment's own idRangeOffset entry.
                    reader.setPosition(rangeOffsetsStart + 2L * i + rangeOffsets[i] + 2L * (code - starts[i]));
                    glyph = reader.readUInt16();
                    if (glyph != 0)
                    {
                        glyph = (glyph + deltas[i]) & 0xFFFF;
                    }
                }
                // Glyph 0 means no glyph, so such codes are left out.
                if (glyph != 0)
                {
                    map.put((long) code, (long) glyph);
                }
            }
        }
    }

    /**
     * The characters of each glyph, sorted, ending with 0xFFFF (glyph 0) as format 4 requires.
     */
    private static TreeMap<Integer, Integer> charToGlyph(FontInfo fontInfo)
    {
        TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();
        PathData[] glyphs = fontInfo.getTableRecords();
        for (int glyph = 0; glyph < glyphs.length; glyph++)
        {
            for (int k = 0; k < glyphs[glyph].getIndices().size(); k++)
            {
                int code = glyphs[glyph].getIndices().get_Item(k);
                // The first glyph that lists a code keeps it; negative codes and 0xFFFF are
                // skipped here.
                if (code >= 0 && code < 0xFFFF && !map.containsKey(code))
                {
                    map.put(code, glyph);
                }
            }
        }
        // The sentinel always gives at least one segment, so segCount is never 0 when writing.
        map.put(0xFFFF, 0);
        return map;
    }

    /**
     * Runs of consecutive characters mapped to consecutive glyphs, as {start, end, first glyph}.
     */
    private static List<int[]> segmentsOf(TreeMap<Integer, Integer> map)
    {
        List<int[]> segments = new ArrayList<int[]>();
        int[] last = null;
        for (Map.Entry<Integer, Integer> entry : map.entrySet())
        {
            int code = entry.getKey();
            int glyph = entry.getValue();
            // A run grows only while both the code and the glyph go up by one: 65 to 3 and 66 to 4
            // form {65, 66, 3}, and 67 to 10 starts a new run.
            if (last != null && code == last[1] + 1 && glyph == last[2] + (code - last[0]))
            {
                last[1] = code;
            }
            else
            {
                last = new int[] { code, code, glyph };
                segments.add(last);
            }
        }
        return segments;
    }

    @Override
    public void writeFields(ByteWriter writer, FontInfo fontInfo)
    {
        TreeMap<Integer, Integer> map = charToGlyph(fontInfo);
        List<int[]> segments = segmentsOf(map);
        int segCount = segments.size();
        // power ends as the largest power of two not above segCount and log as its exponent: 5
        // segments give 4 and 2, so searchRange is 8 and rangeShift 2.
        int power = 1;
        int log = 0;
        while (power * 2 <= segCount)
        {
            power *= 2;
            log++;
        }
        // Header: version 0, one encoding record for platform 3 encoding 1, with its subtable at
        // offset 12, after the 4-byte header and the 8-byte record.
        writer.writeUInt16(0);
        writer.writeUInt16(1);
        writer.writeUInt16(3);
        writer.writeUInt16(1);
        writer.writeUInt32(12L);
        writer.writeUInt16(4);
        // Length: 14 header bytes, 2 pad bytes, and four 2-byte arrays per segment; the language
        // is 0.
        writer.writeUInt16(16 + 8 * segCount);
        writer.writeUInt16(0);
        writer.writeUInt16(segCount * 2);
        writer.writeUInt16(power * 2);
        writer.writeUInt16(log);
        writer.writeUInt16(segCount * 2 - power * 2);
        // one segment a run of consecutive characters and glyphs: end codes, pad, start codes, deltas, no range offsets
        for (int[] segment : segments)
        {
            writer.writeUInt16(segment[1]);
        }
        writer.writeUInt16(0);
        for (int[] segment : segments)
        {
            writer.writeUInt16(segment[0]);
        }
        for (int[] segment : segments)
        {
            // Chosen so that start + delta equals the glyph modulo 65536: start 65 with glyph 3
            // gives -62, written as 65474.
            writer.writeUInt16((segment[2] - segment[0]) & 0xFFFF);
        }
        for (int i = 0; i < segCount; i++)
        {
            // Zero range offsets make readers use the deltas alone.
            writer.writeUInt16(0);
        }
    }

    @Override
    public long calculateSize(FontInfo fontInfo)
    {
        // 12 bytes of header and record plus the format 4 subtable size written by writeFields.
        return 12 + 16 + 8L * segmentsOf(charToGlyph(fontInfo)).size();
    }
}
