/*
 * Decodes one byte-encoded dictionary token at the position inherited from TokenCursor.
 * getOperandType classifies the first byte; getIntOperand, getRealOperand or getOperatorName then
 * decodes the token. Each decoder leaves position on the last byte it consumed, not past it, so
 * moving on to the next token is not done here. Unknown or truncated integer encodings yield 0.
 * Unknown operator codes yield "N/A", never null.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.postscript.errors.PostScriptException;
import com.aspose.drawing.internal.postscript2.TokenCursor;

public class CharStringOperandReader extends TokenCursor {
    public CharStringOperandReader(TokenSource source) {
        super(source);
    }


    /**
     * Returns 1 for the integer prefixes 28, 29 and 32-254, and 2 for the real prefix 30. It
     * returns 0, the operator case, for 0-27, 31 and 255. Position does not move.
     */
    public final int getOperandType() {
        byte firstCommandByte = source.byteAt(position);

        if ((firstCommandByte & 0xFF) >= 28 && (firstCommandByte & 0xFF) <= 29 || (firstCommandByte & 0xFF) >= 32 && (firstCommandByte & 0xFF) <= 254) {
            return 1;
        } else if ((firstCommandByte & 0xFF) == 30) {
            return 2;
        } else {
            return 0;
        }
    }


    public final int getIntOperand() {
        byte firstCommandByte = source.byteAt(position);

        // Code 28 reads the next two bytes as a big-endian value, and the cast to short supplies
        // the sign. For example, 28, 0xFF, 0x38 gives -200.
        if ((firstCommandByte & 0xFF) == 28) {
            if (position + 2 < source.getLength()) {
                int operand = (short) (((source.byteAt(++position) & 0xFF) << 8) | (source.byteAt(++position) & 0xFF));
                return operand;
            }
        } else if ((firstCommandByte & 0xFF) == 29) {
            if (position + 4 < source.getLength()) {
                int operand = (((source.byteAt(++position) & 0xFF) << 24) | ((source.byteAt(++position) & 0xFF) << 16) |
                        ((source.byteAt(++position) & 0xFF) << 8) | (source.byteAt(++position) & 0xFF));
                return operand;
            }
        } else if ((firstCommandByte & 0xFF) <= 246) {
            return (firstCommandByte & 0xFF) - 139;
        } else if ((firstCommandByte & 0xFF) <= 250) {
            if (position + 1 < source.getLength()) {
                int operand = (((firstCommandByte & 0xFF) - 247) * 256) + (source.byteAt(++position) & 0xFF) + 108;
                return operand;
            }
        } else if ((firstCommandByte & 0xFF) <= 254) {
            if (position + 1 < source.getLength()) {
                int operand = -(((firstCommandByte & 0xFF) - 251) * 256) - (source.byteAt(++position) & 0xFF) - 108;
                return operand;
            }
        }

        // if unknown command, such as reserved operator or parser fails

        return 0;
    }


    /**
     * First steps past the 30 prefix, then reads each byte high nibble first. Nibbles 0-9 are
     * digits, 10 is the separator, 11 and 12 are exponent markers, 14 is a minus sign, 13 is
     * ignored and 15 ends the number. For example, 30, 0xE2, 0xA2, 0x5F yields -2.25.
     */
    public final double getRealOperand() {
        byte firstCommandByte = source.byteAt(++position);
        boolean needBreak = false;

        TextBuilder sb = new TextBuilder();
        boolean highNibble = true;
        while (!needBreak) {
            byte nibble = highNibble ? (byte) ((firstCommandByte & 0xFF) >> 4) : (byte) (firstCommandByte & 0xFF & 0xF);

            if ((nibble & 0xFF) >= 0 && (nibble & 0xFF) <= 9) {
                sb.append(nibble);
            } else // 0-9
            {
                switch (nibble) {
                    case 10:
                        // The separator comes from the current culture because the same culture
                        // parses the text below, so the separator and the parser always agree.
                        sb.append(Culture.getCurrent().getNumberFormat().getNumberDecimalSeparator());
                        break;
                    case 11:
                        sb.append("E");
                        break;
                    case 12:
                        sb.append("E-");
                        break;
                    case 13:
                        break;

                    case 14:
                        sb.append("-");
                        break;
                    case 15:
                        needBreak = true;

                        break; // end of number
                }
            }

            // A new byte is fetched only after its low nibble has been used, and never after the
            // end nibble. This leaves position on the byte that holds nibble 15.
            if (!needBreak) {
                highNibble = !highNibble;
                if (highNibble) {
                    firstCommandByte = source.byteAt(++position);
                }
            }
        }

        double operand = com.aspose.drawing.internal.uri.Double.parse(sb.toString(), Culture.getCurrent());
        return operand;
    }

    /**
     * Maps operator codes to dictionary key names. Code 12 is an escape: position moves onto the
     * following byte, which selects the name.
     */
    public final String getOperatorName() {
        byte firstCommandByte = source.byteAt(position);

        // The unsigned test also rejects bytes 128-255, so the signed switch below only ever sees
        // 0-31. Codes without a case, such as 28-31, fall through to "N/A".
        if ((firstCommandByte & 0xFF) > 31) {
            throw new PostScriptException("Unexpected PS object type in PS program.");
        }

        switch (firstCommandByte) {
            case 6:
                return "BlueValues";

            case 7:
                return "OtherBlues";

            case 8:
                return "FamilyBlues";

            case 9:
                return "FamilyOtherBlues";

            case 10:
                return "StdHW";

            case 11:
                return "StdVW";

            // When there is no second byte, the escape returns "N/A" and position stays on the 12.
            case 12:
                if (position + 1 < source.getLength()) {
                    ++position;
                    switch (source.byteAt(position) & 0xFF) {
                        // stemsnaph
                        case 12:
                            return "StemSnapH";

                        case 13:
                            return "StemSnapV";

                        case 14:
                            return "ForceBold";

                        case 17:
                            return "LanguageGroup";

                        case 18:
                            return "ExpansionFactor";

                        case 19:
                            return "initialRandomSeed";

                        case 9:
                            return "BlueScale";

                        case 10:
                            return "BlueShift";

                        case 11:
                            return "BlueFuzz";

                        default:
                            return "N/A";
                    } // switch
                }
                return "N/A";
            case 19:
                return "Subrs";

            case 20:
                return "defaultWidthX";

            case 21:
                return "nominalWidthX";

            default:
                return "N/A";
        } // switch
    }

}
