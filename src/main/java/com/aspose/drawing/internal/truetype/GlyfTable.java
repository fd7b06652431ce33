/*
 * Builds a TrueType 'glyf' table and its 'loca' offsets from three packed input streams: a glyph
 * stream of outlines and counts, a push stream of instruction arguments, and an instruction stream
 * of raw bytecode. buildTable drives the work. readGlyphs decodes each glyph into a SimpleGlyph or
 * CompositeGlyph, pulling pushes and instructions from the other two streams as each glyph needs
 * them, then checks that all three streams were consumed exactly. assembleTable serializes the
 * glyphs with 4-byte padding, builds the matching loca table in short or long form, and gathers
 * font-wide bounds and metric extremes into a GlyfResult. The three readers are instance state
 * shared by the read methods, so glyphs must be read strictly in order.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.collections.ObjectList;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public class GlyfTable {
    /**
     * Code bytes in the push stream, compared against signed bytes as read; a code equal to none
     * of them is itself the value. PUSH_WORD and PUSH_WORD_2 share one value, as do PUSH_NEGATE
     * and PUSH_NEGATE_2.
     */
    private static final byte PUSH_WORD = -3;
    private static final byte PUSH_BYTE_506 = -2;
    private static final byte PUSH_BYTE_253 = -1;
    private static final byte PUSH_WORD_2 = -3;
    private static final byte PUSH_NEGATE = -6;
    private static final byte PUSH_NEGATE_2 = -6;
    /**
     * Repeat codes in the push stream; readPushes expands them into three or five values.
     */
    private static final byte REPEAT_2 = -5;
    private static final byte REPEAT_3 = -4;
    /**
     * Raw arrays kept alongside the readers: readCompositeGlyph copies component bytes straight
     * out of glyphBytes, and readPushes peeks at pushBytes without moving its reader.
     */
    private final byte[] glyphBytes;
    private final byte[] pushBytes;
    private final byte[] instructionBytes;
    /**
     * Cursors shared by the read methods; their positions carry over from glyph to glyph, and
     * readGlyphs rewinds them to zero after a full pass.
     */
    private final ByteReader glyphReader;
    private final ByteReader pushReader;
    private final ByteReader instructionReader;

    public GlyfTable(byte[] glyphData, byte[] pushData, byte[] instructionData) {
        glyphBytes = glyphData;
        this.pushBytes = pushData;
        this.instructionBytes = instructionData;
        glyphReader = new ByteReader(glyphData);
        pushReader = new ByteReader(pushData);
        instructionReader = new ByteReader(instructionData);
    }

    /**
     * Serializes the glyphs back to back, each padded with zero bytes up to a multiple of 4 so its
     * start offset matches buildLocaTable. For example, a glyph of size 13 takes 16 bytes: writeTo
     * fills 13 and the position skips 3, which stay zero from array creation.
     */
    private static byte[] writeGlyphs(Glyph[] glyphs) {
        int total = 0;
        for (Glyph glyph : glyphs) {
            total += (glyph.size() + 4 - 1) & ~3;
        }

        byte[] bytes = new byte[total];
        BigEndianWriter writer = new BigEndianWriter(bytes);
        for (Glyph glyph : glyphs) {
            glyph.writeTo(writer);
            int padding = ((glyph.size() + 4 - 1) & ~3) - glyph.size();
            writer.setPosition(writer.getPosition() + padding);
        }

        return bytes;
    }

    /**
     * Writes glyphs.length + 1 offsets, the last being the total padded glyf length, so each
     * glyph's extent is the gap between neighbouring entries. The short form stores offset / 2,
     * which loses nothing because padded offsets are multiples of 4. Glyph sizes 54 and 20 give
     * padded offsets 0, 56, 76, stored as 0, 28, 38.
     */
    private static byte[] buildLocaTable(boolean longLoca, Glyph[] glyphs) {
        byte[] bytes = new byte[(glyphs.length + 1) * (longLoca ? 4 : 2)];
        BigEndianWriter writer = new BigEndianWriter(bytes);
        long offset = 0L;
        for (int i = 0; i <= glyphs.length; ++i) {
            if (longLoca) {
                writer.writeUInt32(offset);
            } else {
                writer.writeUInt16((int)(offset / 2L & (long)0xFFFFL));
            }

            // The offset advances after writing, so entry i holds the start of glyph i; the extra
            // final pass adds nothing.
            offset += (long) ((i < glyphs.length ? (glyphs[i].size() + 4 - 1) & ~3 : 0));
        }

        return bytes;
    }

    private static void appendByte(ObjectList list, byte value) {
        list.add(value);
    }

    /**
     * Appends the 16 bits of value high byte first, the order push-word instructions take; 300
     * becomes 0x01, 0x2C.
     */
    private static void appendShort(ObjectList list, short value) {
        list.add((byte)(value >> 8 & 255));
        list.add((byte)(value & 255));
    }

    /**
     * Reads a 16-bit unsigned count from the glyph stream. PUSH_WORD is followed by a big-endian
     * two-byte value, PUSH_BYTE_253 and PUSH_BYTE_506 add 253 or 506 to the next byte, and any
     * other code byte is the value itself. For example, PUSH_BYTE_253 then 5 gives 258, and a lone
     * 0x0A gives 10.
     */
    private static int readUnsignedPushValue(ByteReader reader) {
        int result = 0;
        byte code = reader.readByte();
        int value;
        if (code == PUSH_WORD) {
            value = reader.readByte() & 255;
            value <<= 8;
            value |= reader.readByte() & 255;
            value &= '\uffff';
        } else if (code == PUSH_BYTE_253) {
            value = reader.readByte() & 255;
            value += 253;
            value &= '\uffff';
        } else if (code == PUSH_BYTE_506) {
            value = reader.readByte() & 255;
            value += 506;
            value &= '\uffff';
        } else {
            value = code & 255;
        }

        return value;
    }

    /**
     * Reads one signed push value. PUSH_WORD_2 introduces a raw big-endian 16-bit value. Otherwise
     * an optional PUSH_NEGATE_2 prefix flips the sign of what follows, PUSH_BYTE_253 and
     * PUSH_BYTE_506 add a fixed base to the next byte, and any other code byte is the magnitude
     * itself.
     */
    private static short readPushValue(ByteReader reader) {
        byte code = reader.readByte();
        short value;
        int sign;
        short absValue;
        if (code == PUSH_WORD_2) {
            absValue = (short)(reader.readByte() & 255);
            absValue <<= 8;
            absValue |= (short)(reader.readByte() & 255);
            absValue &= '\uffff';
            value = absValue;
        } else {
            sign = 1;
            if (code == PUSH_NEGATE_2) {
                sign = -1;
                code = reader.readByte();
            }

            if (code == PUSH_BYTE_253) {
                absValue = (short)(reader.readByte() & 255);
                absValue += 250;
            } else if (code == PUSH_BYTE_506) {
                absValue = (short)(reader.readByte() & 255);
                absValue += 500;
            } else {
                absValue = (short)(code & 255);
            }

            value = (short)(absValue * sign);
        }

        return value;
    }

    /**
     * Reads glyphCount glyphs and chooses the loca form. Offsets are scanned as cumulative padded
     * sizes, and once any glyph's end offset halved exceeds 65535 the short form can no longer
     * hold it; an end offset of 131072 halves to 65536 and forces long loca. Both return paths
     * hand the same glyphs to assembleTable.
     */
    public final GlyfTable.GlyfResult buildTable(int glyphCount, HorizontalMetricsTable metrics) {
        GlyfTable.Glyph[] glyphs = this.readGlyphs(glyphCount);
        long position = 0L;
        boolean longLoca = false;
        int i = 0;

        while(true) {
            if (i < glyphCount) {
                if ((position + (long) (((glyphs[i].size() + 4 - 1) & ~3))) / 2L > 65535L) {
                    longLoca = true;
                    break;
                }

                position += (long) (((glyphs[i].size() + 4 - 1) & ~3));
                ++i;
                continue;
            }

            return this.assembleTable(glyphs, longLoca, metrics);
        }

        return this.assembleTable(glyphs, longLoca, metrics);
    }

    /**
     * Serializes the glyphs and folds their headers into font-wide figures, seeding every extreme
     * from glyph 0, so at least one glyph is required. For each glyph i, metrics supplies the left
     * side bearing and advance width. Right bearing is advance - lsb - (xMax - xMin) and extent is
     * lsb + (xMax - xMin): advance 600, lsb 50 and a box 400 wide give right bearing 150 and
     * extent 450. Results are cast to short, so out-of-range values wrap.
     */
    private GlyfTable.GlyfResult assembleTable(Glyph[] glyphs, boolean longLoca, HorizontalMetricsTable metrics) {
        Glyph first = glyphs[0];
        GlyfTable.GlyfResult result = new GlyfTable.GlyfResult();
        result.glyf = writeGlyphs(glyphs);
        result.longLoca = longLoca;
        result.loca = buildLocaTable(longLoca, glyphs);
        result.xMax = first.xMax;
        result.yMax = first.yMax;
        result.xMin = first.xMin;
        result.yMin = first.yMin;
        result.maxInstructionSize = first.instructions.length & '\uffff';
        GlyfTable.CompositeGlyph composite = TypeHelper.asType(first, GlyfTable.CompositeGlyph.class);
        // maxComponents stays zero unless some glyph is composite.
        if (composite != null) {
            result.maxComponents = composite.componentCount;
        }

        short leftBearing = metrics.getLeftSideBearing(0);
        int advanceWidth = metrics.getAdvanceWidth(0);
        short minRight = (short)(advanceWidth - leftBearing - (first.xMax - first.xMin));
        short maxExtent = (short)(leftBearing + (first.xMax - first.xMin));
        result.minLeftBearing = leftBearing;
        result.advanceWidthMax = advanceWidth;
        result.minRightBearing = minRight;
        result.maxExtent = maxExtent;

        for(int i = 1; i < glyphs.length; ++i) {
            Glyph glyph = glyphs[i];
            // Empty simple glyphs carry xMin/yMin 32767 and xMax/yMax -32768 from readSimpleGlyph,
            // so they never widen the bounds here.
            if (glyph.xMax > result.xMax) {
                result.xMax = glyph.xMax;
            }

            if (glyph.yMax > result.yMax) {
                result.yMax = glyph.yMax;
            }

            if (glyph.xMin < result.xMin) {
                result.xMin = glyph.xMin;
            }

            if (glyph.yMin < result.yMin) {
                result.yMin = glyph.yMin;
            }

            // Instruction lengths are compared as unsigned 16-bit values.
            if ((result.maxInstructionSize & '\uffff') < glyph.instructions.length) {
                result.maxInstructionSize = glyph.instructions.length & '\uffff';
            }

            if (TypeHelper.isType(glyph, GlyfTable.CompositeGlyph.class)) {
                result.maxComponents = Math.max(result.maxComponents, ((GlyfTable.CompositeGlyph)glyph).componentCount);
            }

            leftBearing = metrics.getLeftSideBearing(i);
            advanceWidth = metrics.getAdvanceWidth(i);
            minRight = (short)(advanceWidth - leftBearing - (glyph.xMax - glyph.xMin));
            maxExtent = (short)(leftBearing + (glyph.xMax - glyph.xMin));
            if (leftBearing < result.minLeftBearing) {
                result.minLeftBearing = leftBearing;
            }

            if (minRight < result.minRightBearing) {
                result.minRightBearing = minRight;
            }

            // Advance widths are compared as unsigned 16-bit values, so a width with the top bit
            // set still counts as large.
            if ((advanceWidth & '\uffff') > (result.advanceWidthMax & '\uffff')) {
                result.advanceWidthMax = advanceWidth;
            }

            if (maxExtent > result.maxExtent) {
                result.maxExtent = maxExtent;
            }
        }

        return result;
    }

    /**
     * Decodes glyphs in order, each starting with a signed contour count: negative means
     * composite, anything else a simple glyph. Each stream must then be consumed exactly, and
     * leftover bytes in any of them throw InvalidOperationException.
     */
    private Glyph[] readGlyphs(int glyphCount) {
        GlyfTable.Glyph[] glyphs = new GlyfTable.Glyph[glyphCount];

        for(int i = 0; i < glyphCount; ++i) {
            short contourCount = this.glyphReader.readInt16();
            glyphs[i] = contourCount < 0 ? this.readCompositeGlyph() : this.readSimpleGlyph(contourCount);
        }

        if (this.glyphReader.getPosition() != this.glyphReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph data array");
        } else if (this.pushReader.getPosition() != this.pushReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph push data array");
        } else if (this.instructionReader.getPosition() != this.instructionReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph instructions array");
        } else {
            // Rewinding lets a later buildTable call decode the same streams again from the start.
            this.glyphReader.setPosition(0);
            this.pushReader.setPosition(0);
            this.instructionReader.setPosition(0);
            return glyphs;
        }
    }

    /**
     * Reads the bounding box, then walks component records only to learn their total length. Each
     * record has flags and a glyph index, arguments of 4 bytes when bit 1 is set or 2 otherwise,
     * and a transform of 2, 4 or 8 bytes for bits 8, 64 or 128. The walk stops at the first record
     * without bit 32, and the bytes covered are copied unchanged into body.
     */
    private CompositeGlyph readCompositeGlyph() {
        GlyfTable.CompositeGlyph glyph = new GlyfTable.CompositeGlyph();
        glyph.xMin = this.glyphReader.readInt16();
        glyph.yMin = this.glyphReader.readInt16();
        glyph.xMax = this.glyphReader.readInt16();
        glyph.yMax = this.glyphReader.readInt16();
        int start = this.glyphReader.getPosition();

        int flags;
        do {
            // Counts every record, including the last, for maxComponents.
            ++glyph.componentCount;
            flags = this.glyphReader.readUInt16();
            this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);
            if ((flags & '\uffff' & 1) == 1) {
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 4);
            } else {
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);
            }

            if ((flags & '\uffff' & 8) == 8) {
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);
            } else if ((flags & '\uffff' & 64) == 64) {
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 4);
            } else if ((flags & '\uffff' & 128) == 128) {
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 8);
            }
        } while((flags & '\uffff' & 32) == 32);

        glyph.body = new byte[this.glyphReader.getPosition() - start];
        System.arraycopy(this.glyphBytes, start, glyph.body, 0, glyph.body.length);
        // Only the last record's flags decide whether instructions follow.
        if ((flags & '\uffff' & 256) == 256) {
            this.readInstructions(glyph);
        }

        return glyph;
    }

    /**
     * Decodes a simple glyph. A contour count of 32767 marks an extended header carrying the real
     * count and an explicit bounding box, which is then kept as read; otherwise the box is
     * computed from the decoded points, starting from inverted extremes. The glyph stream supplies
     * endpoints, then one flag byte per point, then each point's coordinate bytes, in that order.
     * Instructions follow only when there is at least one contour.
     */
    private SimpleGlyph readSimpleGlyph(short contourCount) {
        GlyfTable.Point2 min = new GlyfTable.Point2();
        min.x = 32767;
        min.y = 32767;
        GlyfTable.Point2 max = new GlyfTable.Point2();
        max.x = -32768;
        max.y = -32768;
        int extended = 0;
        if (contourCount == 32767) {
            contourCount = this.glyphReader.readInt16();
            min.x = this.glyphReader.readInt16();
            min.y = this.glyphReader.readInt16();
            max.x = this.glyphReader.readInt16();
            max.y = this.glyphReader.readInt16();
            extended = 1;
        }

        GlyfTable.SimpleGlyph glyph = new GlyfTable.SimpleGlyph();
        glyph.contours = contourCount;
        glyph.endPoints = new int[contourCount];
        int pointCount = 0;

        // Each stored value is the gap from the previous endpoint, summed modulo 65536; gaps 3 and
        // 4 give endpoints 3 and 7.
        for(int i = 0; i < contourCount; ++i) {
            pointCount = (pointCount & '\uffff') + (readUnsignedPushValue(this.glyphReader) & '\uffff') & '\uffff';
            glyph.endPoints[i] = pointCount & '\uffff';
        }

        // The last endpoint is an index, so the point count is one more; endpoints 3 and 7 mean 8
        // points.
        if ((pointCount & '\uffff') > 0 || contourCount > 0) {
            ++pointCount;
        }

        glyph.body = new byte[pointCount & '\uffff'];
        glyph.xCoords = new short[pointCount & '\uffff'];
        glyph.yCoords = new short[pointCount & '\uffff'];
        // All flags come before any coordinate bytes, so they are read in a separate pass.
        byte[] flags = new byte[pointCount & '\uffff'];

        int i;
        for(i = 0; i < (pointCount & '\uffff'); ++i) {
            flags[i] = this.glyphReader.readByte();
        }

        GlyfTable.Point2 sum = new GlyfTable.Point2();

        // Coordinates stay as deltas in xCoords and yCoords, and the running sum gives absolute
        // positions for the box. Deltas (10,0) then (5,-3) place points at (10,0) and (15,-3), so
        // x spans 10..15 and y spans -3..0; the starting origin itself is not counted.
        for(i = 0; i < (pointCount & '\uffff'); ++i) {
            byte[] onCurveHolder = new byte[]{0};
            GlyfTable.Point2 delta = this.decodePoint(flags[i], onCurveHolder).copy();
            byte onCurve = onCurveHolder[0];
            // body keeps one flag byte per point holding only the on-curve bit, written back as
            // the output flags.
            glyph.body[i] = onCurve;
            glyph.xCoords[i] = delta.x;
            glyph.yCoords[i] = delta.y;
            sum.x += delta.x;
            sum.y += delta.y;
            if (extended == 0) {
                if (min.x > sum.x) {
                    min.x = sum.x;
                }

                if (min.y > sum.y) {
                    min.y = sum.y;
                }

                if (max.x < sum.x) {
                    max.x = sum.x;
                }

                if (max.y < sum.y) {
                    max.y = sum.y;
                }
            }
        }

        glyph.xMin = min.x;
        glyph.yMin = min.y;
        glyph.xMax = max.x;
        glyph.yMax = max.y;
        if (contourCount > 0) {
            this.readInstructions(glyph);
        }

        return glyph;
    }

    /**
     * Reads a push count and an instruction count from the glyph stream. When pushes exist, they
     * are decoded from the push stream, re-encoded as push instructions and placed ahead of
     * instructionCount raw bytes taken from the instruction stream. For example, pushes [1, 2] and
     * 3 raw bytes give a 6-byte program: one header, two values, then the three bytes.
     */
    private void readInstructions(GlyfTable.Glyph glyph) {
        int pushCount = readUnsignedPushValue(this.glyphReader);
        int instructionCount = readUnsignedPushValue(this.glyphReader);
        byte[] instructions;
        if ((pushCount & '\uffff') > 0) {
            byte[] encoded = encodePushes(this.readPushes(pushCount & '\uffff'));
            instructions = new byte[encoded.length + (instructionCount & '\uffff')];

            int i;
            for(i = 0; i < encoded.length; ++i) {
                instructions[i] = encoded[i];
            }

            for(; i < instructions.length; ++i) {
                instructions[i] = this.instructionReader.readByte();
            }
        } else {
            instructions = new byte[instructionCount & '\uffff'];

            for(int i = 0; i < (instructionCount & '\uffff'); ++i) {
                instructions[i] = this.instructionReader.readByte();
            }
        }

        glyph.instructions = instructions;
    }

    /**
     * Splits the values into consecutive chunks through a one-element cursor array that
     * encodePushChunk advances. Each call consumes at least one value, so the loop always ends.
     */
    private byte[] encodePushes(short[] values) {
        ObjectList list = new ObjectList();
        int[] index;

        for(int i = 0; i < values.length; i = index[0]) {
            index = new int[]{i};
            list.addRange((ICollectionView)SystemArray.boxing(this.encodePushChunk(index, values)));
        }

        return TypeHelper.castTo(list.toArray(TypeHelper.typeOf(byte.class)), byte[].class);
    }

    // Encodes one run of push values as a PUSHB/PUSHW or NPUSHB/NPUSHW instruction.
    private byte[] encodePushChunk(int[] index, short[] values) {
        int pushBytesOpcode = -80;
        int pushWordsOpcode = -72;
        int nPushBytesOpcode = 64;
        int nPushWordsOpcode = 65;
        boolean wordMode = false;
        // A chunk holds at most 255 values and never mixes ranges. Values 0..255 are stored as
        // single bytes and anything else as two, and a range change ends the chunk. The first
        // value always goes in, switching to word mode if it is out of byte range.
        int start = index[0];
        ObjectList list = new ObjectList(values.length * 2);

        while(index[0] < values.length && index[0] - start < 255) {
            if (!wordMode) {
                if (values[index[0]] < 0 || values[index[0]] > 255) {
                    if (start != index[0]) {
                        break;
                    }

                    wordMode = true;
                    appendShort(list, values[index[0]]);
                } else {
                    appendByte(list, (byte)values[index[0]]);
                }
            } else {
                if (values[index[0]] >= 0 && values[index[0]] <= 255) {
                    break;
                }

                appendShort(list, values[index[0]]);
            }

            ++index[0];
        }

        // Up to 8 values fold the count into the opcode, 176 + count - 1 for bytes or 184 + count
        // - 1 for words; longer chunks use the 64 or 65 opcode followed by a count byte. For [1,
        // 2, 300] the first chunk is 177, 1, 2 and the second is 184, 0x01, 0x2C.
        byte count = (byte)(index[0] - start);
        byte header;
        if (wordMode) {
            header = (byte)((count & 255) <= 8 ? 184 + (count & 255) - 1 : 65);
        } else {
            header = (byte)((count & 255) <= 8 ? 176 + (count & 255) - 1 : 64);
        }

        list.insert(0, header);
        if ((count & 255) > 8) {
            list.insert(1, count);
        }

        return TypeHelper.castTo(list.toArray(TypeHelper.typeOf(byte.class)), byte[].class);
    }

    // Repeat codes reuse the value two slots back around freshly read values.
    private short[] readPushes(int count) {
        short[] values = new short[count];
        int i = 0;

        // Reads until count values exist, throwing when the push stream runs out first. The code
        // byte is peeked without moving the reader, so an ordinary value is read whole by
        // readPushValue, while a repeat code is skipped explicitly.
        while(i < count) {
            if (this.pushReader.getPosition() < 0 || this.pushReader.getPosition() >= this.pushBytes.length) {
                throw new InvalidOperationException("Invalid length of glyph push data array");
            }

            byte code = this.pushBytes[this.pushReader.getPosition()];
            short s;
            if (code == REPEAT_2) {
                // REPEAT_2 needs two earlier values to copy and room for three more: with [7, 9]
                // and a following value 4, the array grows to [7, 9, 7, 4, 7].
                if (i < 2 || count - i < 3) {
                    throw new InvalidOperationException("Invalid glyph push data");
                }

                s = values[i - 2];
                this.pushReader.setPosition(this.pushReader.getPosition() + 1);
                values[i++] = s;
                values[i++] = readPushValue(this.pushReader);
                values[i++] = s;
            } else if (code == REPEAT_3) {
                // REPEAT_3 fills five slots, alternating the copied value with two freshly read
                // ones.
                if (i < 2 || count - i < 5) {
                    throw new InvalidOperationException("Invalid glyph push data");
                }

                s = values[i - 2];
                this.pushReader.setPosition(this.pushReader.getPosition() + 1);
                values[i++] = s;
                values[i++] = readPushValue(this.pushReader);
                values[i++] = s;
                values[i++] = readPushValue(this.pushReader);
                values[i++] = s;
            } else {
                values[i++] = readPushValue(this.pushReader);
            }
        }

        return values;
    }

    // Decodes a point delta whose bit layout is selected by the low seven bits of the flag.
    private Point2 decodePoint(byte flag, byte[] onCurve) {
        int bits = 0;
        onCurve[0] = 0;
        // A clear top flag bit marks the point as on the curve.
        if ((flag & 255 & 128) == 0) {
            onCurve[0] = (byte)(onCurve[0] & 255 | 1);
        }

        IndexCodeTable.IndexEntry entry = IndexCodeTable.getEntry(flag & 255 & 127).copy();
        // The entry's type minus one is the number of coordinate bytes that follow, packed
        // big-endian into bits.
        byte byteCount = (byte)((entry.type & 255) - 1);

        for(int k = 0; k < (byteCount & 255); ++k) {
            bits = bits << 8;
            bits |= this.glyphReader.readByte() & 255;
        }

        // The x field is the top headerBits bits and the y field the next valueBits bits; bases
        // are added and sign flags applied. For an entry with one byte, headerBits 4 and valueBits
        // 4, the byte 0x35 gives x 3 and y 5 before bases.
        int x = (bits >> ((byteCount & 255) * 8 - (entry.headerBits & 255))) & ((1 << (entry.headerBits & 255)) - 1);
        int y = (bits >> ((byteCount & 255) * 8 - (entry.headerBits & 255) - (entry.valueBits & 255))) & ((1 << (entry.valueBits & 255)) - 1);
        int dx = x + (entry.start & '\uffff');
        int dy = y + (entry.offset & '\uffff');
        if (entry.isEven) {
            dx = -dx;
        }

        if (entry.isOddHalf) {
            dy = -dy;
        }

        return new Point2((short)dx, (short)dy);
    }

    private static class GlyphFlags {
        public static final int ON_CURVE = 1;
        public static final int X_SHORT = 2;
        public static final int Y_SHORT = 4;
        public static final int REPEAT = 8;
        public static final int X_SAME = 16;
        public static final int Y_SAME = 32;

        public GlyphFlags() {
        }
    }

    /**
     * Bit values matching the literals tested in readCompositeGlyph.
     */
    private static class ComponentFlags {
        public static final int ARGS_ARE_WORDS = 1;
        public static final int HAS_SCALE = 8;
        public static final int MORE_COMPONENTS = 32;
        public static final int HAS_XY_SCALE = 64;
        public static final int HAS_TWO_BY_TWO = 128;
        public static final int HAS_INSTRUCTIONS = 256;

        public ComponentFlags() {
        }
    }

    /**
     * Header and serialized parts shared by both glyph kinds. body is kind-specific raw data, and
     * instructions defaults to an empty array, so size and writeTo work before any instructions
     * are read.
     */
    private abstract static class Glyph {
        public static final int HEADER_SIZE = 10;
        private static final byte[] EMPTY = new byte[0];
        public short contours;
        public short xMin;
        public short yMin;
        public short xMax;
        public short yMax;
        public byte[] body;
        public byte[] instructions;

        protected Glyph() {
            this.instructions = EMPTY;
        }

        /**
         * A 10-byte header, the body, a 2-byte instruction length and the instructions; this
         * matches CompositeGlyph.writeTo byte for byte.
         */
        public int size() {
            return 10 + this.body.length + 2 + this.instructions.length;
        }

        public abstract void writeTo(BigEndianWriter writer);
    }

    private static class SimpleGlyph extends Glyph {
        public int[] endPoints;
        public short[] xCoords;
        public short[] yCoords;

        public SimpleGlyph() {
        }

        @Override
        public int size() {
            // Zero contours means an empty glyph that writes nothing and takes no space in glyf.
            // Otherwise each point costs one flag byte plus two 16-bit deltas: one contour, 8
            // points and no instructions give 10 + 2 + 2 + 8 + 16 + 16 = 54 bytes.
            return this.contours > 0 ? 10 + this.endPoints.length * 2 + 2 + this.instructions.length + this.body.length + this.xCoords.length * 2 + this.yCoords.length * 2 : 0;
        }

        @Override
        public void writeTo(BigEndianWriter writer) {
            if (this.contours > 0) {
                writer.writeInt16(this.contours);
                writer.writeInt16(this.xMin);
                writer.writeInt16(this.yMin);
                writer.writeInt16(this.xMax);
                writer.writeInt16(this.yMax);

                int i;
                for(i = 0; i < this.endPoints.length; ++i) {
                    writer.writeUInt16(this.endPoints[i]);
                }

                writer.writeUInt16(this.instructions.length & '\uffff');

                for(i = 0; i < this.instructions.length; ++i) {
                    writer.writeByte(this.instructions[i]);
                }

                // The flag bytes carry no short or same-value bits, so each coordinate below is a
                // full 16-bit delta.
                for(i = 0; i < this.body.length; ++i) {
                    writer.writeByte(this.body[i]);
                }

                for(i = 0; i < this.xCoords.length; ++i) {
                    writer.writeInt16(this.xCoords[i]);
                }

                for(i = 0; i < this.yCoords.length; ++i) {
                    writer.writeInt16(this.yCoords[i]);
                }
            }

        }
    }

    private static class CompositeGlyph extends Glyph {
        public int componentCount;

        public CompositeGlyph() {
            // A contour count of -1 makes the written header mark the glyph as composite.
            this.contours = -1;
        }

        @Override
        public void writeTo(BigEndianWriter writer) {
            writer.writeInt16(this.contours);
            writer.writeInt16(this.xMin);
            writer.writeInt16(this.yMin);
            writer.writeInt16(this.xMax);
            writer.writeInt16(this.yMax);

            int i;
            for(i = 0; i < this.body.length; ++i) {
                writer.writeByte(this.body[i]);
            }

            writer.writeUInt16(this.instructions.length & '\uffff');

            for(i = 0; i < this.instructions.length; ++i) {
                writer.writeByte(this.instructions[i]);
            }

        }
    }

    /**
     * Mutable coordinate pair; decodePoint returns one, and readSimpleGlyph uses it for the
     * running sum and the box extremes.
     */
    private static class Point2 extends SerializableBase implements Cloneable {
        public short x;
        public short y;

        public Point2() {
        }

        public Point2(short x, short y) {
            this.x = x;
            this.y = y;
        }

        public static boolean equal(GlyfTable.Point2 p1, GlyfTable.Point2 p2) {
            return p1.equals(p2);
        }

        public void copyTo(GlyfTable.Point2 other) {
            other.x = this.x;
            other.y = this.y;
        }

        public GlyfTable.Point2 copy() {
            GlyfTable.Point2 copy = new GlyfTable.Point2();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsCoords(GlyfTable.Point2 other) {
            return other.x == this.x && other.y == this.y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof GlyfTable.Point2)) {
                return false;
            } else {
                GlyfTable.Point2 other = (GlyfTable.Point2)obj;
                return this.equalsCoords(other);
            }
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((GlyfTable.Point2)target);
        }
    }

    /**
     * Output of assembleTable: the glyf and loca bytes, whether loca uses 32-bit entries, the
     * bounds over all glyphs, the longest instruction program and the largest composite component
     * count. It also holds the bearing, advance and extent extremes taken with the metrics table.
     */
    public static class GlyfResult {
        public byte[] glyf;
        public byte[] loca;
        public boolean longLoca;
        public short xMax;
        public short yMax;
        public short xMin;
        public short yMin;
        public int maxInstructionSize;
        public int maxComponents;
        public short minLeftBearing;
        public short minRightBearing;
        public int advanceWidthMax;
        public short maxExtent;

        public GlyfResult() {
        }
    }
}
