/*
 * Reads charstring bytes through a cursor over a TokenSource, deciding whether the byte at the
 * current position is an operator or an operand and decoding it. operandType picks which of
 * intOperand, realOperand or operatorName applies. Each of those reads from position and
 * pre-increments it over any extra bytes, so position ends on the token's last byte. The
 * charStringType given at construction changes only how a 0xFF lead byte is classed. When too few
 * bytes remain for a multi-byte token, the decoders return 0 or "N/A" and leave position where it
 * was.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript.errors.PostScriptException;
import com.aspose.drawing.internal.postscript2.TokenCursor;

public class CharStringCursor extends TokenCursor
{
	/**
	 * Used only in operandType, where it is compared against 2; any other value makes a 0xFF byte
	 * an integer operand, which intOperand reads as four bytes.
	 */
	private final int charStringType;

	public CharStringCursor(TokenSource source, int charStringType)
	{
		super(source);

		this.charStringType = charStringType;
	}

	/**
	 * Returns 0 for operator bytes (0x00-0x1B and 0x1D-0x1F) and 1 for integer leads (0x1C and
	 * 0x20-0xFE). For 0xFF it returns 2 when charStringType is 2 and 1 otherwise.
	 */
	public final int operandType()
	{
        if (((source.byteAt(position)) & 0xff) == 0x1C || ((source.byteAt(position)) & 0xff) >= 0x20 && ((source.byteAt(position)) & 0xff) < 0xFF)
            return 1;
        else if (((source.byteAt(position)) & 0xff) == 0xFF)
        {
            if (charStringType == 2)
                return 2;
            else
                return 1;
        }
        else
            return 0;
	}

	/**
	 * Unsigned value of the current byte; position is not moved.
	 */
	public final int rawByte()
	{
		return (source.byteAt(position)) & 0xff;
	}

	/**
	 * Chooses the integer form by lead byte. 0x20-0xF6 map to the byte minus 139, so 0x8B gives 0.
	 * 0xF7-0xFE combine with one following byte, 0x1C reads two more bytes and 0xFF reads four. A
	 * short read returns 0 without advancing.
	 */
	public final int intOperand()
	{
        if (((source.byteAt(position)) & 0xff) == 0x1C)
        {
            if (position + 2 < source.length())
            {
                // The short cast sign-extends, so bytes 0xFF 0xFE give -2 rather than 65534. Java
                // evaluates the two pre-increments left to right, so the high byte is read first
                // and position ends on the second byte.
                int operand = ((short)((source.byteAt(++position) & 0xff) << 8 | source.byteAt(++position) & 0xff));
                return operand;
            }
        }
        else if (((source.byteAt(position)) & 0xff) <= 0xF6)
            return ((source.byteAt(position)) & 0xff) - 139;
        else if (((source.byteAt(position)) & 0xff) <= 0xFA)
        {
            if (position + 1 < source.length())
            {
                // Example: lead 0xF7 with next byte 0x00 gives 0*256+0+108 = 108; lead 0xFA with
                // 0xFF gives 3*256+255+108 = 1131.
                int operand = (((source.byteAt(position)) & 0xff) - 247) * 256 + (source.byteAt(++position) & 0xff) + 108;
                return operand;
            }
        }
        else if (((source.byteAt(position)) & 0xff) <= 0xFE)
        {
            if (position + 1 < source.length())
            {
                // This mirrors the positive range: lead 0xFB with 0x00 gives -108, and lead 0xFE
                // with 0xFF gives -(3*256)-255-108 = -1131.
                int operand = -(((source.byteAt(position)) & 0xff) - 251) * 256 - (source.byteAt(++position) & 0xff) - 108;
                return operand;
            }
        }
        else if (((source.byteAt(position)) & 0xff) == 0xFF)
        {
            if (position + 4 < source.length())
            {
                // Big-endian 32-bit value, reached only when operandType returned 1 for 0xFF
                // because charStringType is not 2.
                int operand = (source.byteAt(++position) & 0xff) << 24 |
                              (source.byteAt(++position) & 0xff) << 16 |
                              (source.byteAt(++position) & 0xff) << 8 |
                              (source.byteAt(++position) & 0xff);
                return operand;
            }
        }
        return 0;
    }

    /**
     * Decodes the 0xFF form as 16.16 fixed point: a signed 16-bit integer part plus an unsigned
     * 16-bit fraction divided by 65536. Any other lead byte, or fewer than four following bytes,
     * gives 0.
     */
    public final double realOperand()
    {
        double number = 0;
        if (((source.byteAt(position)) & 0xff) == 0xFF)
        {
            if (position + 4 < source.length())
            {
                // Example: 0xFF 0x00 0x01 0x80 0x00 gives 1 + 32768/65536 = 1.5. 0xFF 0xFF 0xFF
                // 0x80 0x00 gives -1 + 0.5 = -0.5, because only the integer part is signed.
                number = (short)((source.byteAt(++position) & 0xff) << 8 | source.byteAt(++position) & 0xff) +
                         ((source.byteAt(++position) & 0xff) << 8 | source.byteAt(++position) & 0xff) / 65536.0;
            }
        }
        return number;
    }

	/**
	 * Single-byte codes are named by the outer switch; 12 is an escape whose next byte selects
	 * from the inner switch. Unlisted codes give "N/A".
	 */
	public final String operatorName()
	{
        // Bytes above 31 are operand leads, so reaching this method with one is an error. The
        // check also means the signed byte switch below only ever sees 0-31.
        if (((source.byteAt(position)) & 0xff) > 31) throw new PostScriptException("Unexpected PS object type in PS program.");

		switch (source.byteAt(position))
        {
            case 1:
                return "hstem";
            case 3:
                return "vstem";
            case 4:
                return "vmoveto";
            case 5:
                return "rlineto";
            case 6:
                return "hlineto";
            case 7:
                return "vlineto";
            case 8:
                return "rrcurveto";
            case 10:
                return "callsubr";
            case 11:
                return "return";
            case 12:
            {
                // If the escape is the last byte, "N/A" comes back and position does not move.
                // Otherwise position moves onto the second byte, so the two-byte operator is
                // consumed as one token.
                if (position + 1 < source.length())
                {
                    position++;
                    switch ((source.byteAt(position)) & 0xff)
                    {
                        case 34:
                            return "hflex";
                        case 35:
                            return "flex";
                        case 36:
                            return "hflex1";
                        case 37:
                            return "flex1";
                        case 12:
                            return "div";
                        case 4:
                            return "or";
                        case 18:
                            return "drop";
                        case 20:
                            return "put";
                        case 21:
                            return "get";
                        case 23:
                            return "random";
                        case 24:
                            return "mul";
                        case 28:
                            return "exch";
                        case 5:
                            return "not";
                        case 29:
                            return "index";
                        case 30:
                            return "roll";
                        case 27:
                            return "dup";
                        case 15:
                            return "eq";
                        case 22:
                            return "ifelse";
                        case 3:
                            return "and";
                        case 14:
                            return "neg";
                        case 9:
                            return "abs";
                        case 10:
                            return "add";
                        case 26:
                            return "sqrt";
                        case 11:
                            return "sub";
                        default:
                            return "N/A";
                    }
                }
                return "N/A";
            }

            case 14:
                return "endchar";
            case 18:
                return "hstemhm";
            case 19:
                return "hintmask";
            case 20:
                return "cntrmask";

            case 21:
                return "rmoveto";
            case 22:
                return "hmoveto";
            case 23:
                return "vstemhm";

            case 24:
                return "rcurveline";
            case 25:
                return "rlinecurve";
            case 26:
                return "vvcurveto";
            case 27:
                return "hhcurveto";
            case 29:
                return "callgsubr";
            case 30:
                return "vhcurveto";
            case 31:
                return "hvcurveto";
            default:
                return "N/A";
        }
	}
}
