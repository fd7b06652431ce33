/*
 * Static helpers that turn byte buffers into strings and back, encode length-prefixed strings,
 * compute a 32-bit checksum over a buffer range, and index an enumerable into a dictionary. The
 * methods share no state and do not call each other. The text conversions pass the per-character
 * work to Base64Encoder, StringExtensions and ByteEncoder.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.Decimal;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class ByteCodec {
    public static final int DEFAULT_SIZE = 5;

    public static String decodeString(byte[] buffer) {
        return Base64Encoder.encode(buffer);
    }

    public static String decodeWithCodec(byte[] buffer) {
        return ByteEncoder.getInstance().decode(buffer);
    }

    /**
     * Reads the buffer as 16-bit codes, high byte first, so bytes 0x00 0x41 give code 65. The
     * length must be even, because each step also reads buffer[i + 1].
     */
    public static String decodeUtf16(byte[] buffer) {
        String output = "";
        for (int i = 0, len = buffer.length; i < len; i += 2) {
            int charCode = ((buffer[i] & 0xFF) << 8) + (buffer[i + 1] & 0xFF);
            output = StringExtensions.concat(output, Base64Encoder.fromCharCode(
                    Integer.valueOf(charCode)));
        }
        return output;
    }

    /**
     * Splits each char into its high byte and then its low byte, the pairing decodeUtf16 reads
     * back; 'A' becomes 0x00, 0x41.
     */
    public static byte[] encodeUtf16(String input) {
        List < Byte > result = new List < Byte > ();
        for (int i = 0, len = input.length(); i < len; i++) {
            char aChar = input.charAt(i);
            result.addItem((byte) (aChar >> 8));
            result.addItem((byte) (aChar & 0xFF));
        }

        return ArrayUtil.unboxBytes(result.toArray(new Byte[0]));
    }

    /**
     * The output is one prefix byte followed by one byte per char. The prefix is the length for
     * strings shorter than 256 and 0xFF otherwise, and all chars are still written in either case.
     * Null or empty gives the single byte 0.
     */
    public static byte[] encodePrefixedString(String value) {
        List < Byte > result = new List < Byte > ();
        if (!StringExtensions.isNullOrEmpty(value)) {
            result.addItem(value.length() < 256 ? (byte) ((byte) value.length()) : (byte) 0xFF);
        } else {
            result.addItem((byte) 0);
        }

        for (int i = 0, len = value == null ? 0 : value.length(); i < len; i++) {
            char aChar = value.charAt(i);
            // Chars outside 7-bit ASCII become '*', so "é1" encodes as 2, '*', '1'.
            result.addItem(aChar < 128 ? (byte) aChar : (byte) '*');
        }

        return ArrayUtil.unboxBytes(result.toArray(new Byte[0]));
    }

    /**
     * Reads consecutive length-prefixed strings until the buffer ends. A prefix longer than the
     * remaining bytes simply stops at the end, and zero bytes count toward the length but are
     * dropped. Bytes 2, 'a', 0, 1, 'b' decode to "a" and "b".
     */
    public static String[] decodeStringArray(byte[] buffer) {
        List < String > result = new List < String > ();
        byte value;
        byte counter = 0;
        for (int i = 0, len = buffer.length; i < len; ) {
            counter = buffer[i++];
            String data = "";
            // The length prefix is an unsigned byte
            while (((counter--) & 0xFF) > 0) {
                if (i >= len) {
                    break;
                }

                value = buffer[i++];
                if (value != 0x00) {
                    data = StringExtensions.concat(data, Base64Encoder.fromByte(value));
                }
            }

            result.addItem(data);
        }

        return result.toArray(new String[0]);
    }

    public static long computeChecksum(byte[] buffer, long offset, long length) {
        // A length of 0 means the whole buffer. Offset and length are treated as unsigned 32-bit
        // values, and a range ending past the buffer throws.
        if ((length & 0xFFFFFFFFL) == 0L) {
            length = (buffer.length & 0xFFFFFFFFL);
        }

        if (((offset & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) & 0xFFFFFFFFL) > buffer.length) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Check sum is out of bound");
        }

        // wordCount is floor(length / 4), so length 10 gives 2 whole words and 2 tail bytes.
        Decimal wordCount = MathUtil.floor(Decimal.divide(TypeHelper.toDecimal(length, 10), TypeHelper.toDecimal(4, 9)));
        long sum = 0;

        // Sum of the whole 32-bit words, then of the remaining tail bytes
        for (int i = 0; Decimal.greaterThan(wordCount, TypeHelper.toDecimal(i, 9)); i++) {
            byte[] temp = new byte[4];
            temp[0] = buffer[(int)((offset & 0xFFFFFFFFL) + 4 * i & 0xFFFFFFFFL)];
            temp[1] = buffer[(int)(((offset & 0xFFFFFFFFL) + 4 * i & 0xFFFFFFFFL) + 1)];
            temp[2] = buffer[(int)(((offset & 0xFFFFFFFFL) + 4 * i & 0xFFFFFFFFL) + 2)];
            temp[3] = buffer[(int)(((offset & 0xFFFFFFFFL) + 4 * i & 0xFFFFFFFFL) + 3)];
            SystemArray.checkArray(SystemArray.setValueAt(temp));
            sum += TypeHelper.toLong(ByteConverter.toUInt32(temp, 0), 10);
        }

        int tailBytes = TypeHelper.toInt(Decimal.subtract(TypeHelper.toDecimal(length, 10), Decimal.multiply(wordCount, TypeHelper.toDecimal(4, 9))), 15);
        if (tailBytes != 0) {
            long index = (offset & 0xFFFFFFFFL) + ((TypeHelper.toUnsignedLong(wordCount, 15) & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            for (; tailBytes > 0; tailBytes--) {
                // Each tail byte is shifted left by 8 times the tail count still left, so three
                // tail bytes take shifts of 24, 16 and 8.
                sum += (long)(buffer[(int)(index)] & 0xFF) << (tailBytes * 8) & 0xFFFFFFFFL;
                index += 1;
            }
        }

        // Reduces the running sum modulo 2^32.
        return (sum % (0xFF_FF_FF_FFL + 1)) & 0xFF_FF_FF_FFL;
    }

    public static < T extends Object > com.aspose.drawing.system.collections.Generic.Dictionary < String, Object > toDictionary(
            com.aspose.drawing.system.collections.Generic.IGenericEnumerable < T > items) {
        com.aspose.drawing.system.collections.Generic.Dictionary < String, Object > dict =
                new com.aspose.drawing.system.collections.Generic.Dictionary < String, Object > ();
        int i = 0;
        Iterator < T > iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                T item = iterator.next();
                // Keys are the formatted indices 0, 1, 2 and so on, in iteration order. The
                // iterator is disposed if it implements Disposable.
                dict.addItem(NumberFormatter.format(i++), item);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        return dict;
    }
}
