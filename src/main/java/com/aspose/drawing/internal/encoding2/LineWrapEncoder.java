/*
 * Base64-encodes a byte range once in the constructor, then hands the text out in chunks of at
 * most 76 characters through nextLine until isAtEnd. encodeLines joins those chunks with a
 * caller-given separator.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

public class LineWrapEncoder {
    private static final int LINE_LENGTH = 76;

    private final String text;
    private int offset;

    public LineWrapEncoder(byte[] buf, int offset, int length) {
        // The offset parameter only picks the source bytes; the offset field, the read position in
        // text, starts at 0.
        this.text = Base64Encoder.encode(buf, offset, length);
    }

    public static String encodeLines(byte[] buf, String newline) {
        LineWrapEncoder encoder = new LineWrapEncoder(buf, 0, buf.length);

        TextBuilder sb = new TextBuilder();

        for (; ; ) {
            sb.append(encoder.nextLine());

            // The separator goes only between lines, never after the last one: 114 bytes give 152
            // Base64 characters and two lines of 76 with one separator.
            if (encoder.isAtEnd()) {
                break;
            } else {
                sb.append(newline);
            }
        }

        return sb.toString();
    }

    public String nextLine() {
        // The last line takes whatever is left, so it may be shorter than 76 characters.
        int count = MathUtil.min(LINE_LENGTH, text.length() - offset);

        String line = StringFormatter.substring(text, offset, count);

        offset += count;

        return line;
    }

    public boolean isAtEnd() {
        return offset >= text.length();
    }
}
