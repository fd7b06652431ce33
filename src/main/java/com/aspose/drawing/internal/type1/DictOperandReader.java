/*
 * Decodes top dictionary bytes, where each token is an integer operand, a nibble-coded real
 * operand or an operator; operandType decides which decoder applies. As in the charstring cursor,
 * decoders read from position and pre-increment over extra bytes, so position ends on the token's
 * last byte. DictionaryInterpreter relies on that to copy the raw token. encodeInt builds the
 * fixed five-byte integer form that intOperand's 29 branch reads back; the offset rewriting uses
 * it.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.postscript.errors.PostScriptException;
import com.aspose.drawing.internal.postscript2.TokenCursor;
import com.aspose.drawing.internal.uri.Double;

public class DictOperandReader extends TokenCursor
{
	public DictOperandReader(TokenSource source)
	{
		super(source);
	}

	/**
	 * Always emits five bytes, lead 0x1D then the value big-endian, whatever its size, so a
	 * rewritten operand has a known length. Example: 300 becomes 1D 00 00 01 2C, and -1 becomes 1D
	 * FF FF FF FF.
	 */
	public static byte[] encodeInt(int value)
	{
        byte[] r = new byte[5];

        r[0] = 0x1D;
        r[1] = (byte)(value >> 24);
        r[2] = (byte)(value >> 16);
        r[3] = (byte)(value >> 8);
        r[4] = (byte)value;

        return r;
    }

	/**
	 * Returns 1 for integer leads 28, 29 and 32-254, and 2 for the real prefix 30. Everything else
	 * returns 0 and is left to operatorName.
	 */
	public final int operandType()
	{
        if ((source.byteAt(position) & 0xff) >= 28 && (source.byteAt(position) & 0xff) <= 29 ||
            (source.byteAt(position) & 0xff) >= 32 && (source.byteAt(position) & 0xff) <= 254)
            return 1;
        else if ((source.byteAt(position) & 0xff) == 30)
            return 2;
        return 0;
    }

    /**
     * Uses the same ranges as the charstring decoder, except that 29, not 255, introduces the
     * four-byte form. Leads 32-246 map to the byte minus 139, so 32 gives -107 and 246 gives 107.
     * A short read returns 0 without moving position.
     */
    public final int intOperand()
    {
        if ((source.byteAt(position) & 0xff) == 28)
        {
            if (position + 2 < source.length())
            {
                // The short cast sign-extends the 16-bit value, so 0x80 0x00 gives -32768.
                int operand = ((short)((source.byteAt(++position) & 0xff) << 8 | source.byteAt(++position) & 0xff));
                return operand;
            }
        }
        else if ((source.byteAt(position) & 0xff) == 29)
        {
            if (position + 4 < source.length())
            {
                int operand = (source.byteAt(++position) & 0xff) << 24 |
                              (source.byteAt(++position) & 0xff) << 16 |
                              (source.byteAt(++position) & 0xff) << 8 |
                              (source.byteAt(++position) & 0xff);
                return operand;
            }
        }
        else if ((source.byteAt(position) & 0xff) <= 246)
            return (source.byteAt(position) & 0xff) - 139;
        else if ((source.byteAt(position) & 0xff) <= 250)
        {
            if (position + 1 < source.length())
            {
                // Example: 247 with next byte 0 gives 108; 250 with 255 gives 3*256+255+108 =
                // 1131.
                int operand = ((source.byteAt(position) & 0xff) - 247) * 256 + (source.byteAt(++position) & 0xff) + 108;
                return operand;
            }
        }
        else if ((source.byteAt(position) & 0xff) <= 254)
        {
            if (position + 1 < source.length())
            {
                // Example: 251 with 0 gives -108; 254 with 255 gives -1131.
                int operand = -(((source.byteAt(position) & 0xff) - 251) * 256) - (source.byteAt(++position) & 0xff) - 108;
                return operand;
            }
        }
        return 0;
    }

    /**
     * Position first moves past the 30 prefix, then each nibble is turned into text, which is
     * parsed with the current culture. Nibble 10 appends that same culture's decimal separator, so
     * the text and the parser agree. Nibble 13 has no case and adds nothing. Position ends on the
     * byte holding the terminating 15. Example: 1E E2 A5 FF yields nibbles E, 2, A, 5, F, giving
     * "-2.5" and so -2.5.
     */
    public final double realOperand()
    {
        byte current = source.byteAt(++position);
		// While low is nonzero the high nibble of current is taken next. It flips after every
		// nibble, and a new byte is fetched each time it returns to 1, so both nibbles of a byte
		// are used before the next byte is read.
		int low = 1;

		TextBuilder sb = new TextBuilder();

		int flag = 0;

        // Each byte holds two nibbles, high nibble first; nibble 15 ends the number
        while (flag == 0)
        {
			byte nibble;

			if (low != 0)
				nibble = (byte)((current & 0xff) >> 4);
            else
            {
				nibble = (byte)((current & 0xff) & 0xF);
            }

            if ((nibble & 0xff) >= 0 && (nibble & 0xff) <= 9)
                sb.append(nibble);
            else
            {
                switch (nibble)
                {
                    case 10:
                        sb.append(Culture.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator());
                        break;
                    case 11:
                        sb.append("E");
                        break;
                    case 12:
                        sb.append("E-");
                        break;
                    case 14:
                        sb.append("-");
                        break;
                    case 15:
						flag = 1;
                        break;
                }
            }

            if (flag != 0)
                break;

            low = low == 0 ? 1 : 0;
            if (low != 0)
                current = source.byteAt(++position);
        }

		String str = sb.toString();

        // Double here is the imported uri.Double type, not java.lang.Double.
        return (Double.parse(str, Culture.getCurrentCulture()));
    }

	/**
	 * Single bytes 0-5 and 13-18 are named directly; escape 12 with the following byte selects the
	 * two-byte names, and unlisted codes give "N/A". These strings are what FontDictionaryContext
	 * looks up, so a spelling change must be made in both places.
	 */
	public final String operatorName()
	{
        // A byte above 31 is an operand lead, so treating it as an operator is an error. The check
        // also keeps the signed switch value within 0-31.
        if ((source.byteAt(position) & 0xff) > 31) throw new PostScriptException("Unexpected PS object type in PS program.");

		switch (source.byteAt(position))
        {
            case 0:
                return "version";
            case 1:
                return "Notice";
            case 2:
                return "FullName";
            case 3:
                return "FamilyName";
            case 4:
                return "Weight";
            case 5:
                return "FontBBox";
            case 13:
                return "UniqueID";
            case 14:
                return "XUID";
            case 15:
                return "charset";
            case 16:
                return "Encoding";
            case 17:
                return "CharStrings";
            case 18:
                return "Private";
            case 12:
            {
                // If 12 is the last byte, "N/A" comes back with position unchanged. Otherwise
                // position moves to the second byte, so the interpreter copies both bytes of the
                // operator.
                if (position + 1 < source.length())
                {
                    position++;
                    switch (source.byteAt(position) & 0xff)
                    {
                        case 0:
                            return "Copyright";
                        case 1:
                            return "isFixedPitch";
                        case 2:
                            return "ItalicAngle";
                        case 3:
                            return "UnderlinePosition";
                        case 4:
                            return "UnderlineThickness";
                        case 5:
                            return "PaintType";
                        case 6:
                            return "CharstringType";
                        case 7:
                            return "FontMatrix";
                        case 8:
                            return "StrokeWidth";
                        case 20:
                            return "SyntheticBase";
                        case 21:
                            return "PostScript";
                        case 22:
                            return "BaseFontName";
                        case 23:
                            return "BaseFontBlend";
                        case 30:
                            return "ROS";
                        case 31:
                            return "CIDFontVersion";
                        case 32:
                            return "CIDFontRevision";
                        case 33:
                            return "CIDFontType";
                        case 34:
                            return "CIDCount";
                        case 35:
                            return "UIDBase";
                        case 36:
                            return "FDArray";
                        case 37:
                            return "FDSelect";
                        case 38:
                            return "FontName";
                        default:
                            return "N/A";
                    }
                }
                return "N/A";
            }
            default:
                return "N/A";
        }
	}
}
